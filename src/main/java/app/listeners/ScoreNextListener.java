/*
 * Decides where to go after a score screen. It reloads the activity's questions from the database
 * using the stored list of wrong-answer ids, then opens the screen that matches the first
 * question's type code. Each target gets the same extras: course, encouragement, score, the id
 * list, the other wrong-answer values and the connected user. An unknown type code leaves the user
 * on the score screen. Any exception inside the try, such as no questions coming back, sends the
 * user to IndexActivity instead.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.ImgMainActivity;
import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.MainActivity;
import norrovik.bac.oeuvres.ScoreActivity;
import norrovik.bac.oeuvres.SelectionActivity;
import norrovik.bac.oeuvres.SelectionMultipleActivity;
import norrovik.bac.oeuvres.Voice_QuestionActivity;

public class ScoreNextListener implements View.OnClickListener{
    public final ScoreActivity scoreActivity;

    public ScoreNextListener(ScoreActivity scoreActivity) {
        this.scoreActivity = scoreActivity;
    }


    @Override
    public void onClick(View view) {
        // This overwrites scoreActivity.questions before dispatch. The ids are spliced straight
        // into the IN list, so getWrongAnswer must yield a comma-separated list such as "3,7,12".
        // This line runs before the try, so a failure here does not lead to the IndexActivity
        // fallback.
        scoreActivity.questions=scoreActivity.database.getQuestionsBySql("select * from lesquestions where id in("+ScoreActivity.getWrongAnswer(scoreActivity)+")");
        // Console logging only; the three values printed are the ones passed below as REQUETE,
        // fausseRep1 and fausseRep2.
        System.out.println("********************* Requete ******************************************"+ " :");
        System.out.println("Reponse Fausse1 :"+ScoreActivity.getWrongAnswer(scoreActivity)+"");
        System.out.println("********************* Reponse  FAUSSE  1 ******************************************"+ " :");
        System.out.println("Reponse Fausse1 :"+ScoreActivity.getWrongAnswer1(scoreActivity)+"");
        System.out.println("********************* Reponse  FAUSSE  2 ******************************************"+ " :");
        System.out.println("Reponse Fausse 2 :"+ScoreActivity.getWrongAnswer2(scoreActivity)+"");


        // Catches any exception from the branches below, including an empty question list or a
        // missing COURS extra, and reroutes to IndexActivity.
        try
        {  Intent startConnected;
            // Only the first question's type picks the screen. get(0) throws when the query
            // returned no rows, and that lands in the catch.
            if (scoreActivity.questions.get(0).getType().equals("0")) {
                // Type "0" opens MainActivity.
                startConnected = new Intent(scoreActivity.getApplicationContext(), MainActivity.class);
                // PASSE_RANG is "0" on every branch here, while LectureAudioListener sends "1".
                startConnected.putExtra("PASSE_RANG", "0");
                // Requires that the score activity was started with a COURS extra. If getExtras()
                // or get() yields null, this call throws into the catch.
                startConnected.putExtra("COURS", scoreActivity.getIntent().getExtras().get("COURS").toString());
                startConnected.putExtra("Encouragement", ScoreActivity.getEncouragement(scoreActivity).toString());
                startConnected.putExtra("Score", ScoreActivity.getScore(scoreActivity).toString());
                // REQUETE carries the same id list that built the query at the top of onClick.
                startConnected.putExtra("REQUETE", ScoreActivity.getWrongAnswer(scoreActivity));

                startConnected.putExtra("fausseRep1", ScoreActivity.getWrongAnswer1(scoreActivity));
                startConnected.putExtra("fausseRep2", ScoreActivity.getWrongAnswer2(scoreActivity));
                // The same four wrong-answer extras appear on every branch, so adding one means
                // editing all six branches.
                startConnected.putExtra("condFausseRep", ScoreActivity.getWrongAnswerCondition(scoreActivity));

            } else if (scoreActivity.questions.get(0).getType().equals("1")) {
                // Codes are compared with equals, so "11" does not fall into this "1" branch and
                // instead reaches the ChoixLong branch below.
                startConnected = new Intent(scoreActivity.getApplicationContext(), ChoixActivity.class);
                startConnected.putExtra("PASSE_RANG", "0");
                startConnected.putExtra("COURS", scoreActivity.getIntent().getExtras().get("COURS").toString());
                startConnected.putExtra("Encouragement", ScoreActivity.getEncouragement(scoreActivity).toString());
                startConnected.putExtra("Score", ScoreActivity.getScore(scoreActivity).toString());
                startConnected.putExtra("REQUETE", ScoreActivity.getWrongAnswer(scoreActivity));

                startConnected.putExtra("fausseRep1", ScoreActivity.getWrongAnswer1(scoreActivity));
                startConnected.putExtra("fausseRep2", ScoreActivity.getWrongAnswer2(scoreActivity));
                startConnected.putExtra("condFausseRep", ScoreActivity.getWrongAnswerCondition(scoreActivity));

            } else if(scoreActivity.questions.get(0).getType().equals("11")){
                // Type "11" opens ChoixLong.
                startConnected = new Intent(scoreActivity.getApplicationContext(), ChoixLong.class);
                startConnected.putExtra("PASSE_RANG", "0");
                startConnected.putExtra("COURS", scoreActivity.getIntent().getExtras().get("COURS").toString());
                startConnected.putExtra("Encouragement", ScoreActivity.getEncouragement(scoreActivity).toString());
                startConnected.putExtra("Score", ScoreActivity.getScore(scoreActivity).toString());
                startConnected.putExtra("REQUETE", ScoreActivity.getWrongAnswer(scoreActivity));

                startConnected.putExtra("fausseRep1", ScoreActivity.getWrongAnswer1(scoreActivity));
                startConnected.putExtra("fausseRep2", ScoreActivity.getWrongAnswer2(scoreActivity));
                startConnected.putExtra("condFausseRep", ScoreActivity.getWrongAnswerCondition(scoreActivity));

            } else if(scoreActivity.questions.get(0).getType().equals("2")){
                // Type "2" opens SelectionActivity.
                startConnected = new Intent(scoreActivity.getApplicationContext(), SelectionActivity.class);
                startConnected.putExtra("PASSE_RANG", "0");
                startConnected.putExtra("COURS", scoreActivity.getIntent().getExtras().get("COURS").toString());
                startConnected.putExtra("Encouragement", ScoreActivity.getEncouragement(scoreActivity).toString());
                startConnected.putExtra("Score", ScoreActivity.getScore(scoreActivity).toString());
                startConnected.putExtra("REQUETE", ScoreActivity.getWrongAnswer(scoreActivity));

                startConnected.putExtra("fausseRep1", ScoreActivity.getWrongAnswer1(scoreActivity));
                startConnected.putExtra("fausseRep2", ScoreActivity.getWrongAnswer2(scoreActivity));
                startConnected.putExtra("condFausseRep", ScoreActivity.getWrongAnswerCondition(scoreActivity));

            }else if(scoreActivity.questions.get(0).getType().equals("3")){
                // Type "3" opens SelectionMultipleActivity.
                startConnected = new Intent(scoreActivity.getApplicationContext(), SelectionMultipleActivity.class);
                startConnected.putExtra("PASSE_RANG", "0");
                startConnected.putExtra("COURS", scoreActivity.getIntent().getExtras().get("COURS").toString());
                startConnected.putExtra("Encouragement", ScoreActivity.getEncouragement(scoreActivity).toString());
                startConnected.putExtra("Score", ScoreActivity.getScore(scoreActivity).toString());
                startConnected.putExtra("REQUETE", ScoreActivity.getWrongAnswer(scoreActivity));

                startConnected.putExtra("fausseRep1", ScoreActivity.getWrongAnswer1(scoreActivity));
                startConnected.putExtra("fausseRep2", ScoreActivity.getWrongAnswer2(scoreActivity));
                startConnected.putExtra("condFausseRep", ScoreActivity.getWrongAnswerCondition(scoreActivity));

            }else if(scoreActivity.questions.get(0).getType().equals("4") || scoreActivity.questions.get(0).getType().equals("5")){
                // "5" is an image question, shown by ImgMainActivity
                startConnected = new Intent(scoreActivity.getApplicationContext(), scoreActivity.questions.get(0).getType().equals("5") ? ImgMainActivity.class : Voice_QuestionActivity.class);
                // Codes "4" and "5" share one branch and differ only in the target class; "4"
                // opens Voice_QuestionActivity.
                startConnected.putExtra("PASSE_RANG", "0");
                startConnected.putExtra("COURS", scoreActivity.getIntent().getExtras().get("COURS").toString());
                startConnected.putExtra("Encouragement", ScoreActivity.getEncouragement(scoreActivity).toString());
                startConnected.putExtra("Score", ScoreActivity.getScore(scoreActivity).toString());
                startConnected.putExtra("REQUETE", ScoreActivity.getWrongAnswer(scoreActivity));
                startConnected.putExtra("fausseRep1", ScoreActivity.getWrongAnswer1(scoreActivity));
                startConnected.putExtra("fausseRep2", ScoreActivity.getWrongAnswer2(scoreActivity));
                startConnected.putExtra("condFausseRep", ScoreActivity.getWrongAnswerCondition(scoreActivity));
            } else {  return; // on sort du click ......
            }

            // Reached only when a branch has assigned startConnected. An unmatched code returns
            // earlier, so no activity starts and the score screen stays.
            startConnected.putExtra("Connected", ScoreActivity.getConnectedUser(scoreActivity));

            scoreActivity.startActivity(startConnected);
        }
        catch(Exception e)
        {
            // The fallback screen receives only the Connected extra, with no course or score.
            Intent startIndex = new Intent(scoreActivity.getApplicationContext(),IndexActivity.class);
            startIndex.putExtra("Connected", ScoreActivity.getConnectedUser(scoreActivity));

            scoreActivity.startActivity(startIndex);
        }
    }
} //fin de listener
