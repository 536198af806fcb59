package app.listeners;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.ImgMainActivity;
import norrovik.bac.oeuvres.LectureChoixActivity;
import norrovik.bac.oeuvres.MainActivity;
import norrovik.bac.oeuvres.ScoreActivity;
import norrovik.bac.oeuvres.SelectionActivity;
import norrovik.bac.oeuvres.SelectionMultipleActivity;
import norrovik.bac.oeuvres.Voice_QuestionActivity;

import static norrovik.bac.oeuvres.ImgMainActivity.getAllAnswered;
import static norrovik.bac.oeuvres.ImgMainActivity.getAltChoice2;
import static norrovik.bac.oeuvres.ImgMainActivity.getAttempts;
import static norrovik.bac.oeuvres.ImgMainActivity.getChoice1;
import static norrovik.bac.oeuvres.ImgMainActivity.getChoice2;
import static norrovik.bac.oeuvres.ImgMainActivity.getChoice3;
import static norrovik.bac.oeuvres.ImgMainActivity.getChoiceImage1;
import static norrovik.bac.oeuvres.ImgMainActivity.getChoiceImage2;
import static norrovik.bac.oeuvres.ImgMainActivity.getChoiceImage3;
import static norrovik.bac.oeuvres.ImgMainActivity.getConnected;
import static norrovik.bac.oeuvres.ImgMainActivity.getCorrectAnswer;
import static norrovik.bac.oeuvres.ImgMainActivity.getDiscipline;
import static norrovik.bac.oeuvres.ImgMainActivity.getIndiceButton;
import static norrovik.bac.oeuvres.ImgMainActivity.getPending;
import static norrovik.bac.oeuvres.ImgMainActivity.getQuestionImage;
import static norrovik.bac.oeuvres.ImgMainActivity.getQuestionText;
import static norrovik.bac.oeuvres.ImgMainActivity.getRequest;
import static norrovik.bac.oeuvres.ImgMainActivity.getUnanswered1;
import static norrovik.bac.oeuvres.ImgMainActivity.getUnanswered2;
import static norrovik.bac.oeuvres.ImgMainActivity.getUnanswered3;
import static norrovik.bac.oeuvres.ImgMainActivity.getUnanswered5;
import static norrovik.bac.oeuvres.ImgMainActivity.getWrongAnswer1;
import static norrovik.bac.oeuvres.ImgMainActivity.getWrongAnswer2;
import static norrovik.bac.oeuvres.ImgMainActivity.getWrongAnswerCond;
import static norrovik.bac.oeuvres.ImgMainActivity.setAllAnswered;
import static norrovik.bac.oeuvres.ImgMainActivity.setAttempts;
import static norrovik.bac.oeuvres.ImgMainActivity.setRequest;
import static norrovik.bac.oeuvres.ImgMainActivity.setUnanswered1;
import static norrovik.bac.oeuvres.ImgMainActivity.setUnanswered2;
import static norrovik.bac.oeuvres.ImgMainActivity.setUnanswered3;
import static norrovik.bac.oeuvres.ImgMainActivity.setUnanswered5;

public class NextQuestionClickListener implements View.OnClickListener {

    public final ImgMainActivity activity;
    public final TextView questionView;

    public NextQuestionClickListener(final ImgMainActivity activity,final TextView questionView) {
        this.activity=activity;
        this. questionView=questionView;
    }

    @Override
    public void onClick(final View v) {
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        //Indice button clear
        getIndiceButton(activity).setVisibility(View.INVISIBLE);


        if (activity.questions.size() == 0 ) {
            final Intent intent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
            intent.putExtra("PASSE_RANG", " passe.toString()");
            intent.putExtra("COURS", activity.getIntent().getExtras().get("COURS").toString());
            intent.putExtra("Encouragement", activity.encouragement.toString());
            intent.putExtra("Score", activity.score.toString());
            intent.putExtra("TOUT_REPONDU", getAllAnswered(activity));
            intent.putExtra("fausseRep1", getWrongAnswer1(activity));
            intent.putExtra("fausseRep2", getWrongAnswer2(activity));
            intent.putExtra("condFausseRep", getWrongAnswerCond(activity));
            intent.putExtra("DISCIPLINE", getDiscipline(activity));
            intent.putExtra("Connected", getConnected(activity));
            intent.putExtra("condFausseRep", getWrongAnswerCond(activity));
            intent.putExtra("REQUETE", getRequest(activity));

            activity.startActivity(intent);
            return;
        }


        // Compter les non repondues
        if (activity.questions.size() > 0) {
            if (getAttempts(activity)==0) {
                if (getAllAnswered(activity).equals("0")) {

                    if (!getUnanswered1(activity).isEmpty()) {
                        setUnanswered1(activity, getUnanswered1(activity) + "," + activity.questions.get(activity.rank).getId());
                    } else if (getUnanswered1(activity).isEmpty()) {
                        setUnanswered1(activity, String.valueOf(activity.questions.get(activity.rank).getId()));

                    }

                } else if (getAllAnswered(activity).equals("1")) {

                    if (getUnanswered2(activity).isEmpty()) {
                        setUnanswered2(activity, String.valueOf(activity.questions.get(activity.rank).getId()));

                    } else {
                        setUnanswered2(activity, getUnanswered2(activity) + "," + activity.questions.get(activity.rank).getId());
                    }


                } else if (getAllAnswered(activity).equals("2")) {

                    if (getUnanswered3(activity).isEmpty()) {
                        setUnanswered3(activity, String.valueOf(activity.questions.get(activity.rank).getId()));

                    } else {
                        setUnanswered3(activity, getUnanswered3(activity) + "," + activity.questions.get(activity.rank).getId());
                    }


                } else if (getAllAnswered(activity).equals("3")) {


                    if (!getUnanswered1(activity).isEmpty()) {
                        setUnanswered1(activity, getUnanswered1(activity) + "," + activity.questions.get(activity.rank).getId());
                    } else if (getUnanswered1(activity).isEmpty()) {
                        setUnanswered1(activity, String.valueOf(activity.questions.get(activity.rank).getId()));

                    }

                } else if (getAllAnswered(activity).equals("4")) {

                    if (getUnanswered5(activity).isEmpty()) {
                        setUnanswered5(activity, String.valueOf(activity.questions.get(activity.rank).getId()));

                    } else {
                        setUnanswered5(activity, getUnanswered5(activity) + "," + activity.questions.get(activity.rank).getId());
                    }
                }
            }

        }

        if(activity.rank + 1 == activity.questions.size()){
            activity.rank =0;

            setRequest(activity,"");
            if(!getAllAnswered(activity).equals("0")){
                if(getAllAnswered(activity).equals("1")){
                    setAllAnswered(activity, "2");
                    setUnanswered1(activity, "");
                    setUnanswered3(activity, "");
                    if(!getUnanswered2(activity).isEmpty()){
                        setRequest(activity, (getRequest(activity)+getUnanswered2(activity)));

                        System.out.println("***************************************************************************** :");
                        System.out.println("Requete :" +getRequest(activity));
                        System.out.println("nonRepondu1 :" +getAllAnswered(activity));

                        System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :" + activity.questions.size());
                        System.out.println("nonRepondu1 :" +getUnanswered1(activity));

                        System.out.println("nonRepondu2 :" +getUnanswered2(activity));
                        System.out.println("nonRepondu3 :" +getUnanswered3(activity));
                        System.out.println("SIZE :" + activity.questions.size());
                        System.out.println("PASSE :" + activity.rank);
                        System.out.println("***************************************************************************** :");


                    }

                    else {
                        setRequest(activity,  getUnanswered2(activity));
                    }

                }else if(getAllAnswered(activity).equals("2")){
                    setAllAnswered(activity, "3");
                    setUnanswered1(activity, "");
                    setUnanswered2(activity, "");
                    if(getUnanswered3(activity).isEmpty())
                        setRequest(activity,  getUnanswered3(activity));
                    else
                        setRequest(activity, (getRequest(activity)+getUnanswered3(activity)));


                    System.out.println("***************************************************************************** :");
                    System.out.println("Requete :" +getRequest(activity));
                    System.out.println("nonRepondu1 :" +getAllAnswered(activity));
                    System.out.println("nonRepondu1 :" +getUnanswered1(activity));
                    System.out.println("nonRepondu2 :" +getUnanswered2(activity));
                    System.out.println("nonRepondu3 :" +getUnanswered3(activity));
                    System.out.println("SIZE :" + activity.questions.size());
                    System.out.println("PASSE :" + activity.rank);
                    System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :" + activity.questions.size());
                    System.out.println("***************************************************************************** :");

                }else if(getAllAnswered(activity).equals("3")){
                    setAllAnswered(activity, "1");
                    setUnanswered2(activity, "");
                    setUnanswered3(activity, "");
                    if(getUnanswered1(activity).isEmpty())
                        setRequest(activity,  getUnanswered1(activity));
                    else
                        setRequest(activity, (getRequest(activity)+getUnanswered1(activity)));

                }

            }else{
                setAllAnswered(activity, "1");
                setUnanswered2(activity, "");
                setUnanswered3(activity, "");
                if(getUnanswered1(activity).isEmpty())
                    setRequest(activity,  getUnanswered1(activity));
                else
                    setRequest(activity, (getRequest(activity)+getUnanswered1(activity)));

                System.out.println("***************************************************************************** :");

                System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :" + activity.questions.size());
                System.out.println("Requete :" +getRequest(activity));
                System.out.println("nonRepondu1 :" +getAllAnswered(activity));
                System.out.println("nonRepondu1 :" +getUnanswered1(activity));
                System.out.println("nonRepondu2 :" +getUnanswered2(activity));
                System.out.println("nonRepondu3 :" +getUnanswered3(activity));
                System.out.println("SIZE :" + activity.questions.size());
                System.out.println("PASSE :" + activity.rank);
                System.out.println("***************************************************************************** :");

            }

            activity.questions = activity.questionDatabase.getQuestionsBySql(("select * from lesquestions where id in("+getRequest(activity)+")"));


        }else {
            activity.rank = activity.rank + 1;
        }

        if(activity.questions.size()>0 ){
            final String image= activity.questions.get(activity.rank).getImage();
            final String packageName = activity.getApplicationContext().getPackageName();
            final int resourceId = activity.getResources().getIdentifier(packageName+":drawable/"+image, null, null);

            System.out.println("*********************************************************************** " );
            System.out.println("IMG ID :: " +resourceId);
            System.out.println("PACKAGE_NAME :: " +packageName);


            getQuestionImage(activity).setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), resourceId));
        }

        final Intent intent;
        if (activity.questions.size() == 0 ) {
            intent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
            intent.putExtra("PASSE_RANG", " passe.toString()");
            intent.putExtra("COURS", activity.getIntent().getExtras().get("COURS").toString());
            intent.putExtra("Encouragement", activity.encouragement.toString());
            intent.putExtra("Score", activity.score.toString());
            intent.putExtra("TOUT_REPONDU", getAllAnswered(activity));
            intent.putExtra("fausseRep1", getWrongAnswer1(activity));
            intent.putExtra("fausseRep2", getWrongAnswer2(activity));
            intent.putExtra("condFausseRep", getWrongAnswerCond(activity));
            intent.putExtra("DISCIPLINE", getDiscipline(activity));
            intent.putExtra("Connected", getConnected(activity));
            intent.putExtra("non", activity.nonAnswered);

            activity.startActivity(intent);

        }
        else if(activity.questions.size()>0 ){

            if((activity.questions.get(activity.rank).getType().equals("0"))){
                intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                intent.putExtra("PASSE_RANG",activity.rank);
                intent.putExtra("COURS", activity.questions.get(activity.rank).getCourse());
                intent.putExtra("Encouragement", activity.encouragement.toString());
                intent.putExtra("Score", activity.score.toString());
                intent.putExtra("TOUT_REPONDU", getAllAnswered(activity));
                intent.putExtra("QuestionNonRepondu", getPending(activity));

                intent.putExtra("NonRepondu1", getUnanswered1(activity));
                intent.putExtra("NonRepondu2", getUnanswered2(activity));
                intent.putExtra("NonRepondu3", getUnanswered3(activity));
                intent.putExtra("REQUETE", getRequest(activity));

                intent.putExtra("fausseRep1", getWrongAnswer1(activity));
                intent.putExtra("fausseRep2", getWrongAnswer2(activity));
                intent.putExtra("condFausseRep", getWrongAnswerCond(activity));
                intent.putExtra("DISCIPLINE", getDiscipline(activity));
                intent.putExtra("Connected", getConnected(activity));
                intent.putExtra("non", activity.nonAnswered);

                activity.startActivity(intent);

            }
            else if((activity.questions.get(activity.rank).getType().equals("1"))){

                intent = new Intent(activity.getApplicationContext(), ChoixActivity.class);
                intent.putExtra("PASSE_RANG",activity.rank.toString());
                intent.putExtra("COURS", activity.questions.get(activity.rank).getCourse());
                intent.putExtra("Encouragement", activity.encouragement.toString());
                intent.putExtra("Score", activity.score.toString());
                intent.putExtra("TOUT_REPONDU", getAllAnswered(activity));
                intent.putExtra("QuestionNonRepondu", getPending(activity));

                intent.putExtra("NonRepondu1", getUnanswered1(activity));
                intent.putExtra("NonRepondu2", getUnanswered2(activity));
                intent.putExtra("NonRepondu3", getUnanswered3(activity));
                intent.putExtra("REQUETE", getRequest(activity));

                intent.putExtra("fausseRep1", getWrongAnswer1(activity));
                intent.putExtra("fausseRep2", getWrongAnswer2(activity));
                intent.putExtra("condFausseRep", getWrongAnswerCond(activity));
                intent.putExtra("DISCIPLINE", getDiscipline(activity));
                intent.putExtra("Connected", getConnected(activity));
                intent.putExtra("non", activity.nonAnswered);

                activity.startActivity(intent);

            }

            else if((activity.questions.get(activity.rank).getType().equals("2"))){

                intent = new Intent(activity.getApplicationContext(), SelectionActivity.class);
                intent.putExtra("PASSE_RANG",activity.rank.toString());
                intent.putExtra("COURS", activity.questions.get(activity.rank).getCourse());
                intent.putExtra("Encouragement", activity.encouragement.toString());
                intent.putExtra("Score", activity.score.toString());
                intent.putExtra("TOUT_REPONDU", getAllAnswered(activity));
                intent.putExtra("QuestionNonRepondu", getPending(activity));

                intent.putExtra("NonRepondu1", getUnanswered1(activity));
                intent.putExtra("NonRepondu2", getUnanswered2(activity));
                intent.putExtra("NonRepondu3", getUnanswered3(activity));
                intent.putExtra("REQUETE", getRequest(activity));

                intent.putExtra("fausseRep1", getWrongAnswer1(activity));
                intent.putExtra("fausseRep2", getWrongAnswer2(activity));
                intent.putExtra("condFausseRep", getWrongAnswerCond(activity));
                intent.putExtra("DISCIPLINE", getDiscipline(activity));
                intent.putExtra("Connected", getConnected(activity));
                intent.putExtra("non", activity.nonAnswered);

                activity.startActivity(intent);

            }

            else if((activity.questions.get(activity.rank).getType().equals("3"))){


                intent = new Intent(activity.getApplicationContext(), SelectionMultipleActivity.class);
                intent.putExtra("PASSE_RANG",activity.rank.toString());
                intent.putExtra("COURS", activity.questions.get(activity.rank).getCourse());
                intent.putExtra("Encouragement", activity.encouragement.toString());
                intent.putExtra("Score", activity.score.toString());
                intent.putExtra("TOUT_REPONDU", getAllAnswered(activity));
                intent.putExtra("QuestionNonRepondu", getPending(activity));

                intent.putExtra("NonRepondu1", getUnanswered1(activity));
                intent.putExtra("NonRepondu2", getUnanswered2(activity));
                intent.putExtra("NonRepondu3", getUnanswered3(activity));
                intent.putExtra("REQUETE", getRequest(activity));

                intent.putExtra("fausseRep1", getWrongAnswer1(activity));
                intent.putExtra("fausseRep2", getWrongAnswer2(activity));
                intent.putExtra("condFausseRep", getWrongAnswerCond(activity));
                intent.putExtra("DISCIPLINE", getDiscipline(activity));
                intent.putExtra("Connected", getConnected(activity));
                intent.putExtra("non", activity.nonAnswered);

                activity.startActivity(intent);

            }

            else if((activity.questions.get(activity.rank).getType().equals("23"))){


                intent = new Intent(activity.getApplicationContext(), LectureChoixActivity.class);
                intent.putExtra("PASSE_RANG",activity.rank.toString());
                intent.putExtra("COURS", activity.questions.get(activity.rank).getCourse());
                intent.putExtra("Encouragement", activity.encouragement.toString());
                intent.putExtra("Score", activity.score.toString());
                intent.putExtra("TOUT_REPONDU", getAllAnswered(activity));
                intent.putExtra("QuestionNonRepondu", getPending(activity));

                intent.putExtra("NonRepondu1", getUnanswered1(activity));
                intent.putExtra("NonRepondu2", getUnanswered2(activity));
                intent.putExtra("NonRepondu3", getUnanswered3(activity));
                intent.putExtra("REQUETE", getRequest(activity));

                intent.putExtra("fausseRep1", getWrongAnswer1(activity));
                intent.putExtra("fausseRep2", getWrongAnswer2(activity));
                intent.putExtra("condFausseRep", getWrongAnswerCond(activity));
                intent.putExtra("DISCIPLINE", getDiscipline(activity));
                intent.putExtra("Connected", getConnected(activity));

                activity.startActivity(intent);

            }


            else if((activity.questions.get(activity.rank).getType().equals("5")) || activity.questions.get(activity.rank).getType().equals("4")){

                // "4" is a dictation question, shown by Voice_QuestionActivity
                intent = new Intent(activity.getApplicationContext(), activity.questions.get(activity.rank).getType().equals("4") ? Voice_QuestionActivity.class : ImgMainActivity.class);
                intent.putExtra("PASSE_RANG",activity.rank.toString());
                intent.putExtra("COURS", activity.getIntent().getExtras().get("COURS").toString());
                intent.putExtra("Encouragement", activity.encouragement.toString());
                intent.putExtra("Score", activity.score.toString());
                intent.putExtra("TOUT_REPONDU", getAllAnswered(activity));
                intent.putExtra("QuestionNonRepondu", getPending(activity));

                intent.putExtra("NonRepondu1", getUnanswered1(activity));
                intent.putExtra("NonRepondu2", getUnanswered2(activity));
                intent.putExtra("NonRepondu3", getUnanswered3(activity));
                intent.putExtra("REQUETE", getRequest(activity));

                intent.putExtra("fausseRep1", getWrongAnswer1(activity));
                intent.putExtra("fausseRep2", getWrongAnswer2(activity));
                intent.putExtra("condFausseRep", getWrongAnswerCond(activity));
                intent.putExtra("DISCIPLINE", getDiscipline(activity));
                intent.putExtra("Connected", getConnected(activity));
                intent.putExtra("non", activity.nonAnswered);

                activity.startActivity(intent);

            }

            else if( activity.rank < activity.questions.size() || (activity.questions.get(activity.rank).getType().equals("1")) ) {
                questionView.setText(activity.questions.get(activity.rank).getText()+"\n");

                getChoice1(activity).setText(activity.questions.get(activity.rank).getChoice1().replace("xx",""));
                getChoice2(activity).setText(activity.questions.get(activity.rank).getChoice2().replace("xx",""));
                getChoice3(activity).setText(activity.questions.get(activity.rank).getChoice3().replace("xx",""));
                getQuestionText(activity).setText(activity.questions.get(activity.rank).getText());

                if(activity.questions.get(activity.rank).getAnswer()!=null) {
                    activity.questions.get(activity.rank).getAnswer().trim().equals("");
                }
            }

        }

        // reset all the color back to white color
        getChoice1(activity).setBackgroundColor(Color.WHITE);
        getChoice2(activity).setBackgroundColor(Color.WHITE);
        getChoice3(activity).setBackgroundColor(Color.WHITE);

        getCorrectAnswer(activity).setText("");

        getChoiceImage1(activity).setVisibility(View.INVISIBLE);
        getChoiceImage2(activity).setVisibility(View.INVISIBLE);
        getChoiceImage3(activity).setVisibility(View.INVISIBLE);

        setAttempts(activity,0);

        if(getChoice3(activity).getText().toString().trim().isEmpty()){
            getChoice3(activity).setVisibility(View.INVISIBLE);
            getAltChoice2(activity).setVisibility(View.INVISIBLE);

        }else
        {
            getChoice3(activity).setVisibility(View.VISIBLE);

            getAltChoice2(activity).setVisibility(View.VISIBLE);

        }

        getIndiceButton(activity).setVisibility(View.INVISIBLE);

    }

}
