package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureMainActivity;
import norrovik.bac.oeuvres.R;

/**
 * Listen to user answer
 */
public class LectureAnswerListener implements View.OnClickListener {

    private final LectureMainActivity activity;

    public LectureAnswerListener(LectureMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Only an empty field is rejected here. A field holding just spaces goes on to be compared
        // and scored.
        if (activity.getAnswerField().getText().toString().isEmpty()) {
            Toast.makeText(activity, "Veuillez saisir votre réponse ...", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.getCorrectAnswerView().toString().replaceAll("  ", " ");
        activity.getCorrectAnswerView().toString().trim();

        // One replaceAll pass does not collapse long runs: "a   b" with three spaces becomes "a
        // b" with two, then the ends are trimmed.
        String answer2 = activity.getAnswerField().getText().toString().replaceAll("  ", " ").trim();

        // The comparison ignores case. The stored answer is used as is, so its spacing must match
        // the normalised input.
        if (answer2.equalsIgnoreCase(activity.questions.get(activity.getQuestionIndex()).answer.toString().toString())) {
                    // An exception anywhere below ends this branch silently, and later steps such
                    // as the score update do not happen.
                    try {
                        activity.getYesImage().setImageResource(R.drawable.ok1);
                        activity.getYesImage().setVisibility(View.VISIBLE);
                        // The field and the button stay enabled only while the counter is
                        // non-zero.
                        activity.getAnswerField().setEnabled((activity.getCounter()) != 0);
                        activity.getValidateButton().setEnabled((activity.getCounter()) != 0);
                        // At the last encouragement the level returns to 2, so correct answers
                        // cycle through entries 2 onward. Entries 0 and 1 are left to wrong
                        // answers.
                        if(activity.getEncouragementLevel() == activity.getEncouragements().length-1)
                        {
                            activity.setEncouragementLevel(2);
                        }
                        activity.setScore(activity.getScore()+1);
                        // If speaking fails, the level resets to 2 and speech is retried once. A
                        // second failure reaches the outer catch.
                        try {
                            activity.tts.speak(activity.getEncouragements()[activity.getEncouragementLevel()], TextToSpeech.QUEUE_FLUSH, null);
                        } catch (Exception e) {
                            activity.setEncouragementLevel(2);
                            activity.tts.speak(activity.getEncouragements()[activity.getEncouragementLevel()], TextToSpeech.QUEUE_FLUSH, null);
                        }
                        if (activity.getExtraText().contains(String.valueOf(activity.questions.get(activity.getQuestionIndex()).id)+",")) {
                            activity.getExtraText().replace(String.valueOf(activity.questions.get(activity.getQuestionIndex()).id)+",", "");
                        }
                        if (activity.getExtraText().contains(","+String.valueOf(activity.questions.get(activity.getQuestionIndex()).id))) {
                            activity.getExtraText().replace(String.valueOf(activity.questions.get(activity.getQuestionIndex()).id)+",", "");
                        }
                        if (!activity.getExtraText().contains(",")) {
                            activity.getExtraText().replace(String.valueOf(activity.questions.get(activity.getQuestionIndex()).id), "");
                        }
                        // The level advances after speaking, and the wrap check applies before the
                        // next correct answer.
                        activity.setEncouragementLevel(activity.getEncouragementLevel() + 1);
                    } catch (Exception e) {
                    }

        } else {
            // This must be set before the loop, because the loop reads its length and characters
            // from this view.
            activity.getCorrectAnswerView().setText(activity.questions.get(activity.getQuestionIndex()).answer.toString());
            activity.getMessageView().setText("");
            activity.getMessageView().setText("<font color='red'>La réponse est incorrecte.</font><br/><br/>");
            activity.getMessageView().append("La bonne réponse est : ");
            // Build the correction as raw HTML, rendered once after the loop
            for (int i = 0; i < activity.getCorrectAnswerView().length(); i++) {
                // Expected characters past the end of the input are always marked wrong.
                if (i < activity.getAnswerField().length()) {
                    // Only the expected text is lowercased. An expected "a" therefore counts as a
                    // mismatch when "A" is typed.
                    if (activity.getCorrectAnswerView().getText().toString().toLowerCase().charAt(i) == activity.getAnswerField().getText().charAt(i)) {
                        activity.getMessageView().append("<font color='#85C441'><b>"+activity.getCorrectAnswerView().getText().charAt(i) + "</b></font>");
                    } else {
                        activity.getMessageView().append("<font color='red'><u><b>" + activity.getCorrectAnswerView().getText().charAt(i) + "</b></u></font>");
                    }
                } else {
                    activity.getMessageView().append("<font color='red'><u><b>" + activity.getCorrectAnswerView().getText().charAt(i) + "<b/></u></font>");
                }
            }
            activity.getMessageView().setText(Html.fromHtml(activity.getMessageView().getText() + ""));
            activity.getCorrectAnswerView().setText(Html.fromHtml("<span style='text-decoration: underline;'>La bonne réponse est </span><span> :<b>  <font color='red'>" + activity.questions.get(activity.getQuestionIndex()).answer.toString() + "</font></b>"));
            activity.getCorrectAnswerView().setVisibility(View.GONE);
            // The attempt count cycles 0, 1, 0, so wrong answers alternate between the first two
            // encouragements.
            activity.tts.speak(activity.getEncouragements()[activity.getAttemptCount()], 0, null);
            activity.setAttemptCount(activity.getAttemptCount()+1);
            if(activity.getAttemptCount() == 2)
            {
                activity.setAttemptCount(0);
            }
            // Wrong ids go comma-joined into list 1 when the condition is "0", or into list 2 when
            // it is "1", e.g. "3" then "3,7". Any other value records nothing.
            if (activity.getWrongAnswerCond().equals("0")) {
                if (activity.getWrongAnswer1().isEmpty()) {
                    activity.setWrongAnswer1(String.valueOf(activity.questions.get(activity.getQuestionIndex()).id));
                    System.out.println("Reponse Fausse1 :"+activity.getWrongAnswer1());
                    System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                    System.out.println("SCORE :"+activity.getScore());
                    System.out.println("Reponse Fausse 2 :"+activity.getWrongAnswer2());


                } else {
                    activity.setWrongAnswer1(activity.getWrongAnswer1() + "," + String.valueOf(activity.questions.get(activity.getQuestionIndex()).id));
                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                    System.out.println("SCORE :"+activity.getScore());
                    System.out.println("Reponse Fausse1 :"+activity.getWrongAnswer1());
                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                    System.out.println("Reponse Fausse 2 :"+activity.getWrongAnswer2());
                }
            } else if (activity.getWrongAnswerCond().equals("1")) {
                if (activity.getWrongAnswer2().isEmpty()) {
                    activity.setWrongAnswer2(String.valueOf(activity.questions.get(activity.getQuestionIndex()).id));

                } else {
                    activity.setWrongAnswer2(activity.getWrongAnswer2() + "," + String.valueOf(activity.questions.get(activity.getQuestionIndex()).id));
                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                    System.out.println("SCORE :"+activity.getScore());
                    System.out.println("Reponse Fausse1 :"+activity.getWrongAnswer1());
                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                    System.out.println("Reponse Fausse 2 :"+activity.getWrongAnswer2());
                }
            }

                    // When the counter is 0, input and validation end disabled, and this is set
                    // again inside the try below.
                    activity.getAnswerField().setEnabled((activity.getCounter()) != 0);
                    activity.getValidateButton().setEnabled((activity.getCounter()) != 0);
                    try {
                        activity.getYesImage().setImageResource(R.drawable.nnon1);
                        activity.getYesImage().setVisibility(View.VISIBLE);
                        activity.getAnswerField().setEnabled((activity.getCounter()) != 0);
                        activity.getValidateButton().setEnabled((activity.getCounter()) != 0);
                    } catch (Exception e) {
                    }

        }
    }
}
