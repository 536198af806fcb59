package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.helpers.TextHelper;
import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.ImgMainActivity;
import norrovik.bac.oeuvres.LectureChoixActivity;
import norrovik.bac.oeuvres.LectureMainActivity;
import norrovik.bac.oeuvres.ScoreActivity;
import norrovik.bac.oeuvres.SelectionActivity;
import norrovik.bac.oeuvres.SelectionMultipleActivity;
import norrovik.bac.oeuvres.Voice_QuestionActivity;

/**
 * Handles the "next" click of the reading choice quiz. It stores the current question's answer
 * value in the list for the current round. On the last question it rebuilds the question list from
 * the ids gathered in that round. It then opens the screen for the next question's type, or the
 * score screen when no questions remain.
 */
public class LectureChoixClickListener implements View.OnClickListener {

    public final LectureChoixActivity activity;
    public final TextView questionView;

    public LectureChoixClickListener(LectureChoixActivity activity,
                                     TextView questionView) {
        this.activity = activity;
        this.questionView = questionView;
    }

    @Override
    public void onClick(View v) {
        /******************************* Page aprreciation****************************************/
        if (activity.questions.size() == 0) {

            // An empty list on entry starts the score screen, but there is no return, so the rest
            // of onClick still runs after it.
            Intent reponseIntent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
            reponseIntent.putExtra("PASSE_RANG", " passe.toString()");
            TextHelper.startScreen(activity, "COURS", reponseIntent, "COURS");

            reponseIntent.putExtra("Encouragement", activity.encouragement.toString());
            reponseIntent.putExtra("Score", activity.score.toString());
            reponseIntent.putExtra("TOUT_REPONDU", activity.getAllAnswered());
            reponseIntent.putExtra("fausseRep1", activity.getWrongAnswer1());
            reponseIntent.putExtra("fausseRep2", activity.getWrongAnswer2());
            reponseIntent.putExtra("condFausseRep", activity.getWrongAnswerCondition());

            reponseIntent.putExtra("DISCIPLINE", activity.getDiscipline());
            reponseIntent.putExtra("condFausseRep", activity.getWrongAnswerCondition());
            reponseIntent.putExtra("Lecture", "Lecture");
            activity.startActivity(reponseIntent);
        }
/****************************nombre de rep possible + n mauvaise réponses********************************************/
        if (activity.questions.size() > 0) {

            // Recording happens only while the question index is 0. The index is reset to 0 at the
            // end of every click, so the current question is recorded at most once per click.
            if (activity.getQuestionIndex() == 0) {
                // The round counter is a String. "0" and "3" fill list 1, "1" fills list 2, "2"
                // fills list 3 and "4" fills list 5. An empty list takes the bare answer value.
                // Otherwise the list plus a comma goes to TextHelper.appendTo, so values build up
                // comma-separated, as the id in(...) query below needs.
                if (activity.getAllAnswered().equals("0")) {

                    if (!activity.getUnanswered1().isEmpty()) {
                        activity.setUnanswered1(TextHelper.appendTo(activity.questions.get(activity.passeRang), new StringBuilder().append(activity.getUnanswered1()).append(",")));
                    } else {
                        activity.setUnanswered1(String.valueOf(activity.questions.get(activity.passeRang).getAnswer()));
                    }
                } else if (activity.getAllAnswered().equals("1")) {

                    if (activity.getUnanswered2().isEmpty()) {

                        activity.setUnanswered2(String.valueOf(activity.questions.get(activity.passeRang).getAnswer()));
                    } else {
                        activity.setUnanswered2(TextHelper.appendTo(activity.questions.get(activity.passeRang), new StringBuilder().append(activity.getUnanswered2()).append(",")));
                    }
                } else if (activity.getAllAnswered().equals("2")) {

                    if (activity.getUnanswered3().isEmpty()) {

                        activity.setUnanswered3(String.valueOf(activity.questions.get(activity.passeRang).getAnswer()));
                    } else   {
                        activity.setUnanswered3(TextHelper.appendTo(activity.questions.get(activity.passeRang), new StringBuilder().append(activity.getUnanswered3()).append(",")));
                    }

                } else if (activity.getAllAnswered().equals("3")) {
                    if (!activity.getUnanswered1().isEmpty()) {
                        activity.setUnanswered1(TextHelper.appendTo(activity.questions.get(activity.passeRang), new StringBuilder().append(activity.getUnanswered1()).append(",")));
                    } else {
                        activity.setUnanswered1(String.valueOf(activity.questions.get(activity.passeRang).getAnswer()));
                    }
                } else if (activity.getAllAnswered().equals("4")) {
                    if (activity.getUnanswered5().isEmpty()) {
                        activity.setUnanswered5(String.valueOf(activity.questions.get(activity.passeRang).getAnswer()));
                    } else {
                        activity.setUnanswered5(TextHelper.appendTo(activity.questions.get(activity.passeRang), new StringBuilder().append(activity.getUnanswered5()).append(",")));
                    }
                }
            }
        }
/****************************QUAND ON ATTEINT LE DERNIER ELEMENT DE LA LISTE LE RANG PASSE==0*****************************************/
        if (activity.passeRang + 1 == activity.questions.size()) {
            // On the last question the rank wraps to 0. The request ids are then rebuilt from the
            // list of the round just ended, before the question list is reloaded from them.
            activity.passeRang = 0;
            // Cleared first so the reload query holds ids from one list only.
            activity.setRequestIds("");
            // Rounds rotate "0" → "1", "1" → "2", "2" → "3", "3" → "1". Each move clears the other
            // lists and takes its ids from the list filled during the round that just ended. A
            // counter of "4" matches no branch, so the ids stay empty.
            if (!activity.getAllAnswered().equals("0")) {
                if (activity.getAllAnswered().equals("1")) {
                    // Moving to round "2": lists 1 and 3 are emptied for the new pass, and list 2
                    // supplies the ids.
                    activity.setAllAnswered("2");
                    activity.setUnanswered1("");

                    activity.setUnanswered3("");
                    if (!activity.getUnanswered2().isEmpty()) {

                        activity.setRequestIds(activity.getRequestIds() + activity.getUnanswered2());

                        System.out.println("***************************************************************************** :");
                        System.out.println(TextHelper.newBuilder("Requete :").append(activity.getRequestIds()).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(activity.getAllAnswered()).toString());
                        TextHelper.printList(activity.questions, TextHelper.newBuilder("SIZZZZZZZZZZZZe   APPPPPPPPRES :"), System.out);
                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(activity.getUnanswered1()).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(activity.getUnanswered2()).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(activity.getUnanswered3()).toString());
                        TextHelper.printList(activity.questions, TextHelper.newBuilder("SIZE :"), System.out);
                        System.out.println("PASSE :" + activity.passeRang);

                        System.out.println("***************************************************************************** :");
                    } else {
                        activity.setRequestIds(activity.getUnanswered2());
                    }
                } else if (activity.getAllAnswered().equals("2")) {
                    // Moving to round "3": lists 1 and 2 are emptied, and list 3 supplies the ids.
                    activity.setAllAnswered("3");
                    activity.setUnanswered1("");
                    activity.setUnanswered2("");

                    if (activity.getUnanswered3().isEmpty()) {
                        activity.setRequestIds(activity.getUnanswered3());
                    } else {
                        activity.setRequestIds(activity.getRequestIds() + activity.getUnanswered3());
                    }
                    System.out.println("***************************************************************************** :");
                    System.out.println(TextHelper.newBuilder("Requete :").append(activity.getRequestIds()).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(activity.getAllAnswered()).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(activity.getUnanswered1()).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(activity.getUnanswered2()).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(activity.getUnanswered3()).toString());
                    TextHelper.printList(activity.questions, TextHelper.newBuilder("SIZE :"), System.out);
                    TextHelper.printWithValue(TextHelper.newBuilder("PASSE :"), activity.passeRang, System.out);
                    System.out.println(TextHelper.newBuilder("SIZZZZZZZZZZZZe   APPPPPPPPRES :").append(activity.questions.size()).toString());
                    System.out.println("***************************************************************************** :");
                } else if (activity.getAllAnswered().equals("3")) {
                    // Moving back to round "1": lists 2 and 3 are emptied, and list 1, filled
                    // during round "3", supplies the ids.
                    activity.setAllAnswered("1");
                    activity.setUnanswered2("");

                    activity.setUnanswered3("");
                    if (activity.getUnanswered1().isEmpty()) {
                        activity.setRequestIds(activity.getUnanswered1());
                    } else {
                        activity.setRequestIds(activity.getRequestIds() + activity.getUnanswered1());
                    }
                }


            } else {
                activity.setAllAnswered("1");//c'est la compteur des fausses réponses
                activity.setUnanswered2("");
                activity.setUnanswered3("");
                if (activity.getUnanswered1().isEmpty()) {
                    activity.setRequestIds(activity.getUnanswered1());

                } else {
                    activity.setRequestIds(activity.getRequestIds() + activity.getUnanswered1());
                }

                System.out.println("***************************************************************************** :");
                TextHelper.printList(activity.questions, TextHelper.newBuilder("SIZZZZZZZZZZZZe   APPPPPPPPRES :"), System.out);
                System.out.println(TextHelper.newBuilder("Requete :").append(activity.getRequestIds()).toString());
                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(activity.getAllAnswered()).toString());
                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(activity.getUnanswered1()).toString());
                System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(activity.getUnanswered2()).toString());
                System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(activity.getUnanswered3()).toString());
                TextHelper.printList(activity.questions, TextHelper.newBuilder("SIZE :"), System.out);
                System.out.println("PASSE :" + activity.passeRang);
                System.out.println("***************************************************************************** :");
            }
// récupérer les questions non repondues, à partir des ids enregistrés
            activity.questions = activity.questionRepository.findQuestions(TextHelper.newBuilder("select * from lesquestions where id in(").append(activity.getRequestIds()).append(")").toString());
        } else {
            // Not the last question, so step to the next one in the same list.
            activity.passeRang = TextHelper.add(activity.passeRang, 1);
        }

        if (activity.questions.size() == 0) {

            // No questions left, so the score screen gets the session totals and the round
            // counter.
            Intent reponseIntent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
            reponseIntent.putExtra("PASSE_RANG", " passe.toString()");
            reponseIntent.putExtra("COURS", "Prudence, prudence !!");
            reponseIntent.putExtra("Encouragement", activity.encouragement.toString());
            reponseIntent.putExtra("Score", activity.score.toString());
            reponseIntent.putExtra("TOUT_REPONDU", activity.getAllAnswered());
            reponseIntent.putExtra("fausseRep1", activity.getWrongAnswer1());
            reponseIntent.putExtra("fausseRep2", activity.getWrongAnswer2());
            reponseIntent.putExtra("condFausseRep", activity.getWrongAnswerCondition());

            reponseIntent.putExtra("DISCIPLINE", activity.getDiscipline());

            reponseIntent.putExtra("Lecture", "Lecture");
            activity.startActivity(reponseIntent);


        } else {

            if (activity.questions.size() > 0) {
                // stays null when the question is shown in place instead of opening a screen
                Intent i = null;
                // The question type String picks the screen, and types "1" and "23" both reopen
                // this activity. Any other type leaves the intent null and is drawn in place.
                if (activity.questions.get(activity.passeRang).getType().equals("0")) {

                    i = new Intent(activity.getApplicationContext(), LectureMainActivity.class);
                    // Only here the rank goes as passeRang itself rather than as its String, so
                    // the receiving screen has to read it with the matching type.
                    i.putExtra("PASSE_RANG", activity.passeRang);

                } else if (activity.questions.get(activity.passeRang).getType().equals("1")) {

                    i = new Intent(activity.getApplicationContext(), LectureChoixActivity.class);
                    i.putExtra("PASSE_RANG", activity.passeRang.toString());

                } else if (activity.questions.get(activity.passeRang).getType().equals("2")) {

                    i = new Intent(activity.getApplicationContext(), SelectionActivity.class);
                    i.putExtra("PASSE_RANG", activity.passeRang.toString());

                } else if (activity.questions.get(activity.passeRang).getType().equals("11")) {

                    i = new Intent(activity.getApplicationContext(), ChoixLong.class);
                    i.putExtra("PASSE_RANG", activity.passeRang.toString());

                } else if (activity.questions.get(activity.passeRang).getType().equals("3")) {

                    i = new Intent(activity.getApplicationContext(), SelectionMultipleActivity.class);
                    i.putExtra("PASSE_RANG", activity.passeRang.toString());

                } else if (activity.questions.get(activity.passeRang).getType().equals("4")) {

                    i = new Intent(activity.getApplicationContext(), Voice_QuestionActivity.class);
                    i.putExtra("PASSE_RANG", activity.passeRang.toString());

                } else if (activity.questions.get(activity.passeRang).getType().equals("6")) {

                    i = new Intent(activity.getApplicationContext(), ImgMainActivity.class);
                    i.putExtra("PASSE_RANG", activity.passeRang.toString());

                } else if (activity.questions.get(activity.passeRang).getType().equals("23")) {

                    i = new Intent(activity.getApplicationContext(), LectureChoixActivity.class);
                    i.putExtra("PASSE_RANG", activity.passeRang.toString());

                } else {
                    // Unlisted types reuse this activity's own title and choice views instead of
                    // opening a screen.
                    if (activity.passeRang < activity.questions.size() || activity.questions.get(activity.passeRang).getType().equals("1")) {

                        questionView.setText(activity.questions.get(activity.passeRang).getTitle() + "\n");

                        // Choices are shown with every "xx" removed.
                        activity.getChoice1Text().setText(activity.questions.get(activity.passeRang).getChoice1().replace("xx", ""));
                        activity.getChoice2Text().setText(activity.questions.get(activity.passeRang).getChoice2().replace("xx", ""));
                        activity.getChoice3Text().setText(activity.questions.get(activity.passeRang).getChoice3().replace("xx", ""));

                        if (activity.questions.get(activity.passeRang).getHint() != null) {
                            activity.questions.get(activity.passeRang).getHint().trim().equals("");
                        }
                    }
                }
                // Every opened screen gets the round state (counter, the three lists and the
                // request ids) so the same cycle can continue there.
                if (i != null) {
                    // COURS comes from the question being opened, and the other extras come from
                    // the activity.
                    i.putExtra("COURS", activity.questions.get(activity.passeRang).getCourse());
                    i.putExtra("Encouragement", activity.encouragement.toString());
                    i.putExtra("Score", activity.score.toString());

                    i.putExtra("TOUT_REPONDU", activity.getAllAnswered());
                    i.putExtra("QuestionNonRepondu", activity.getPendingText());
                    i.putExtra("NonRepondu1", activity.getUnanswered1());
                    i.putExtra("NonRepondu2", activity.getUnanswered2());
                    i.putExtra("NonRepondu3", activity.getUnanswered3());
                    i.putExtra("REQUETE", activity.getRequestIds());

                    i.putExtra("fausseRep1", activity.getWrongAnswer1());
                    i.putExtra("fausseRep2", activity.getWrongAnswer2());
                    i.putExtra("condFausseRep", activity.getWrongAnswerCondition());

                    i.putExtra("DISCIPLINE", activity.getDiscipline());

                    activity.startActivity(i);
                }
            }

        }


/********************************************************************************************/
/**************************Remettre all back a zero et choice3 en Invisible**************/
/******************************************************************************************/
        activity.getChoice1Text().setBackgroundColor(Color.WHITE);
        activity.getChoice2Text().setBackgroundColor(Color.WHITE);
        activity.getChoice3Text().setBackgroundColor(Color.WHITE);
        activity.getCorrectAnswerText().setText("");

        activity.getImageChoice1().setVisibility(View.INVISIBLE);
        activity.getImageChoice2().setVisibility(View.INVISIBLE);
        activity.getImageChoice3().setVisibility(View.INVISIBLE);

        // Resetting to 0 turns recording back on at the top of the next click.
        activity.setQuestionIndex(0);
        if (activity.getChoice3Text().getText().toString().trim().isEmpty()) {

            activity.getChoice3Text().setVisibility(View.INVISIBLE);
            activity.getChoice2Label().setVisibility(View.INVISIBLE);

        } else {
            activity.getChoice3Text().setVisibility(View.VISIBLE);
            activity.getChoice2Label().setVisibility(View.VISIBLE);
        }
        // This check runs after the one above, so an empty third choice always ends up GONE rather
        // than INVISIBLE and gives up its layout space.
        if (activity.getChoice3Text().getText().toString().trim().isEmpty()) {

            activity.getChoice3Text().setVisibility(View.GONE);
            activity.getChoice2Label().setVisibility(View.GONE);
        } else {
            activity.getChoice3Text().setVisibility(View.VISIBLE);
            activity.getChoice2Label().setVisibility(View.VISIBLE);
        }

    }
}
