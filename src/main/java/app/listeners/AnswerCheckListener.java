/*
 * Checks the typed answer to the current question on click and drives all feedback through
 * MainActivity's static accessors. A correct answer adds a point, shows the ok and good images,
 * speaks a rotating encouragement and removes the question's id from the wrong-answer list. A
 * wrong answer shows the expected answer with each character coloured, speaks one of the first two
 * phrases and records the id in one of two lists chosen by a flag. Both paths leave the input
 * enabled only while the pending count is nonzero.
 */
package app.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.TextHelper;

import norrovik.bac.oeuvres.MainActivity;
import norrovik.bac.oeuvres.R;

/**
 * Holds no state of its own, so every read and write lands on the activity given at construction.
 */
public class AnswerCheckListener implements View.OnClickListener {
    public final MainActivity activity;

    public AnswerCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty input shows a toast and returns before anything is scored or recorded; only an
        // empty string is rejected, so a field of spaces passes here.
        if (MainActivity.getAnswerField(this.activity).getText().toString().isEmpty()) {
            Toast.makeText(this.activity, "Veuillez saisir votre réponse ...", Toast.LENGTH_SHORT).show();
            return;
        }
        MainActivity.getCorrectAnswerView(this.activity).toString().replaceAll("  ", " ");
        MainActivity.getCorrectAnswerView(this.activity).toString().trim();
        String userAnswer = MainActivity.getAnswerField(this.activity).getText().toString();
        // One replaceAll pass halves each run of spaces rather than collapsing it: two spaces
        // become one, but four become two, so wider gaps still differ from the expected text.
        String userAnswerTrimmed = userAnswer.replaceAll("  ", " ").trim();
        ObjectAnimator moveYAnim;
        ObjectAnimator moveXAnim;
        AnimatorSet animSet;
        // The match ignores case but not accents or punctuation: "Allons" matches "allons", while
        // "allons!" does not. The expected text comes from the question at the current index via
        // TextHelper.currentItem.
        if (userAnswerTrimmed.equalsIgnoreCase(((Question) TextHelper.currentItem(this.activity.questions, MainActivity.getQuestionIndex(this.activity))).answer.toString().toString())) {
            try {
                MainActivity.getYesImage(this.activity).setImageResource(R.drawable.ok1);
                MainActivity.getYesImage(this.activity).setVisibility(View.VISIBLE);
                // A pending count of 0 disables the field and button once feedback is shown.
                MainActivity.getAnswerField(this.activity).setEnabled(MainActivity.getPendingCount(this.activity) != 0);
                MainActivity.getValidateButton(this.activity).setEnabled(MainActivity.getPendingCount(this.activity) != 0);
                MainActivity.getEncourageImage(this.activity).setImageResource(R.drawable.good);
                MainActivity.getEncourageImage(this.activity).setVisibility(View.VISIBLE);
                // The good image spins a full turn while moving to x = 720; the set plays rotation
                // (1500 ms) and x movement (500 ms) together and ends after 1500 ms.
                moveXAnim = ObjectAnimator.ofFloat(MainActivity.getEncourageImage(this.activity), "x", new float[]{720.0f});
                moveYAnim = ObjectAnimator.ofFloat(MainActivity.getEncourageImage(this.activity), "y", new float[]{110.0f});
                moveXAnim.setDuration(500);
                moveYAnim.setDuration(500);
                ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(MainActivity.getEncourageImage(this.activity), "rotation", new float[]{0.0f, 360.0f});
                rotateAnim.setDuration(1500);
                animSet = new AnimatorSet();
                animSet.playTogether(rotateAnim, moveXAnim);
                animSet.start();
                // When the level sits on the last phrase index it jumps back to 2, and the
                // increment at the end of this branch runs after speaking. With six phrases the
                // spoken indices cycle 2, 3, 4, 2, and so on, leaving 0 and 1 to the wrong-answer
                // path.
                if (MainActivity.getEncouragementLevel(this.activity).intValue() == MainActivity.getEncouragements(this.activity).length - 1) {
                    MainActivity.setEncouragementLevel(this.activity, Integer.valueOf(2));
                }
                MainActivity.setScore(this.activity, Integer.valueOf(MainActivity.getScore(this.activity).intValue() + 1));
                try {
                    this.activity.tts.speak(MainActivity.getEncouragements(this.activity)[MainActivity.getEncouragementLevel(this.activity).intValue()], TextToSpeech.QUEUE_FLUSH, null);
                } catch (Exception e) {
                    // If speaking fails, for instance because the level is past the array end, the
                    // level drops to 2 and that phrase is spoken instead.
                    MainActivity.setEncouragementLevel(this.activity, Integer.valueOf(2));
                    this.activity.tts.speak(MainActivity.getEncouragements(this.activity)[MainActivity.getEncouragementLevel(this.activity).intValue()], TextToSpeech.QUEUE_FLUSH, null);
                }
                // These three steps remove this question's id from the comma-separated
                // wrong-answer list. Tracing id 7: "3,7,12" loses "7," and becomes "3,12"; "12,7"
                // has no "7," but loses ",7" and becomes "12"; a lone "7" has no comma and is
                // replaced by an empty string.
                if (MainActivity.getWrongAnswer(this.activity).contains(String.valueOf(this.activity.questions.get(MainActivity.getQuestionIndex(this.activity).intValue()).id) + ",")) {
                    MainActivity.setWrongAnswer(this.activity, MainActivity.getWrongAnswer(this.activity).replace(String.valueOf(this.activity.questions.get(MainActivity.getQuestionIndex(this.activity).intValue()).id) + ",", ""));
                }
                if (MainActivity.getWrongAnswer(this.activity).contains("," + String.valueOf(this.activity.questions.get(MainActivity.getQuestionIndex(this.activity).intValue()).id))) {
                    MainActivity.setWrongAnswer(this.activity, MainActivity.getWrongAnswer(this.activity).replace("," + String.valueOf(this.activity.questions.get(MainActivity.getQuestionIndex(this.activity).intValue()).getId()), ""));
                }
                if (!MainActivity.getWrongAnswer(this.activity).contains(",")) {
                    MainActivity.setWrongAnswer(this.activity, MainActivity.getWrongAnswer(this.activity).replace(String.valueOf(this.activity.questions.get(MainActivity.getQuestionIndex(this.activity).intValue()).getId()), ""));
                }
                // The level advances after each correct answer; an exception earlier in the branch
                // skips this increment, but a score already added stays.
                MainActivity.setEncouragementLevel(this.activity, Integer.valueOf(MainActivity.getEncouragementLevel(this.activity).intValue() + 1));
                return;
            } catch (Exception e2) {
                return;
            }
        }
        // The expected answer is stored as plain text so the loop below can use its length and
        // index its characters.
        MainActivity.getCorrectAnswerView(this.activity).setText(((Question) TextHelper.currentItem(this.activity.questions, MainActivity.getQuestionIndex(this.activity))).answer.toString());
        TextView targetView;
        StringBuilder stringBuilder;
        MainActivity.getMessageView(this.activity).setText("");
        // The heading is stored as literal markup and is rendered only after the loop has appended
        // every character.
        MainActivity.getMessageView(this.activity).setText("<font color='red'>La réponse est incorrecte.</font><br/><br/>");
        MainActivity.getMessageView(this.activity).append("La bonne réponse est : ");
        // Mark each character of the expected answer: green where the input matches, red otherwise
        for (int i2 = 0; i2 < MainActivity.getCorrectAnswerView(this.activity).length(); i2++) {
            String str;
            // The comparison is lower-cased and positional against the raw field text, so one
            // missing letter shifts every later position. Expected "venir" typed as "vemir" gives
            // v, e, i, r green and n red; typed as "ven" it gives v, e, n green and i, r red.
            if (i2 < MainActivity.getAnswerField(this.activity).length()) {
                if (MainActivity.getCorrectAnswerView(this.activity).getText().toString().toLowerCase().charAt(i2) != MainActivity.getAnswerField(this.activity).getText().toString().toLowerCase().charAt(i2)) {
                    targetView = MainActivity.getMessageView(this.activity);
                    stringBuilder = TextHelper.newBuilder("<font color='red'><u><b>");
                    stringBuilder.append(MainActivity.getCorrectAnswerView(this.activity).getText().charAt(i2));
                    str = "</b></u></font>";
                } else {
                    targetView = MainActivity.getMessageView(this.activity);
                    stringBuilder = TextHelper.newBuilder("<font color='#85C441'><b>");
                    stringBuilder.append(MainActivity.getCorrectAnswerView(this.activity).getText().charAt(i2));
                    str = "</b></font>";
                }
            } else {
                targetView = MainActivity.getMessageView(this.activity);
                stringBuilder = TextHelper.newBuilder("<font color='red'><u><b>");
                stringBuilder.append(MainActivity.getCorrectAnswerView(this.activity).getText().charAt(i2));
                str = "</b></u></font>";
            }
            stringBuilder.append(str);
            targetView.append(stringBuilder.toString());
        }
        // Only now is the accumulated markup parsed into styled text.
        MainActivity.getMessageView(this.activity).setText(Html.fromHtml(MainActivity.getMessageView(this.activity).getText() + ""));
        targetView = MainActivity.getCorrectAnswerView(this.activity);
        // The correct-answer view is rewritten as formatted markup and then hidden, so the visible
        // feedback is the message view alone.
        stringBuilder = TextHelper.newBuilder("<span style='text-decoration: underline;'>La bonne réponse est </span><span> :<b>  <font color='red'>");
        stringBuilder.append(((Question) TextHelper.currentItem(this.activity.questions, MainActivity.getQuestionIndex(this.activity))).answer.toString());
        stringBuilder.append("</font></b>");
        targetView.setText(Html.fromHtml(stringBuilder.toString()));
        MainActivity.getCorrectAnswerView(this.activity).setVisibility(View.GONE);
        MainActivity.getEncourageImage(this.activity).setImageResource(R.drawable.stylo);
        MainActivity.getEncourageImage(this.activity).setVisibility(View.VISIBLE);
        // The pen image gets only the x movement, lasting 1000 ms.
        moveXAnim = ObjectAnimator.ofFloat(MainActivity.getEncourageImage(this.activity), "x", new float[]{720.0f});
        moveYAnim = ObjectAnimator.ofFloat(MainActivity.getEncourageImage(this.activity), "y", new float[]{110.0f});
        moveXAnim.setDuration(1000);
        moveYAnim.setDuration(500);
        ObjectAnimator.ofFloat(MainActivity.getEncourageImage(this.activity), "rotation", new float[]{0.0f, 360.0f}).setDuration(1500);
        animSet = new AnimatorSet();
        animSet.play(moveXAnim);
        animSet.start();
        // The wrong-message index picks the spoken phrase. It is incremented afterwards and reset at 2, so
        // it alternates between 0 and 1.
        this.activity.tts.speak(MainActivity.getEncouragements(this.activity)[MainActivity.getWrongMessageIndex(this.activity).intValue()], TextToSpeech.QUEUE_FLUSH, null);
        MainActivity.setWrongMessageIndex(this.activity, Integer.valueOf(MainActivity.getWrongMessageIndex(this.activity).intValue() + 1));
        if (MainActivity.getWrongMessageIndex(this.activity).intValue() == 2) {
            MainActivity.setWrongMessageIndex(this.activity, Integer.valueOf(0));
        }
        // The flag selects which list records the miss: "0" appends the id to the first list, "1"
        // to the second, and any other value records nothing. Ids are comma-joined, so an empty
        // list becomes "4", then "4,9".
        if (MainActivity.getWrongAnswerFlag(this.activity).equals("0")) {
            if (MainActivity.getWrongAnswer1(this.activity).isEmpty()) {
                MainActivity.setWrongAnswer1(this.activity, String.valueOf(((Question) TextHelper.currentItem(this.activity.questions, MainActivity.getQuestionIndex(this.activity))).id));
                System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(MainActivity.getWrongAnswer1(this.activity)).toString());
                System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                System.out.println(TextHelper.newBuilder("SCORE :").append(MainActivity.getScore(this.activity)).toString());
                System.out.println("Reponse Fausse 2 :" + MainActivity.getWrongAnswer2(this.activity));
            } else {
                MainActivity.setWrongAnswer1(this.activity, MainActivity.getWrongAnswer1(this.activity) + "," + String.valueOf(((Question) TextHelper.currentItem(this.activity.questions, MainActivity.getQuestionIndex(this.activity))).id));
                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                System.out.println(TextHelper.newBuilder("SCORE :").append(MainActivity.getScore(this.activity)).toString());
                System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(MainActivity.getWrongAnswer1(this.activity)).toString());
                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                System.out.println("Reponse Fausse 2 :" + MainActivity.getWrongAnswer2(this.activity));
            }
        } else if (MainActivity.getWrongAnswerFlag(this.activity).equals("1")) {
            if (MainActivity.getWrongAnswer2(this.activity).isEmpty()) {
                MainActivity.setWrongAnswer2(this.activity, String.valueOf(((Question) TextHelper.currentItem(this.activity.questions, MainActivity.getQuestionIndex(this.activity))).id));
            } else {
                MainActivity.setWrongAnswer2(this.activity, MainActivity.getWrongAnswer2(this.activity) + "," + String.valueOf(((Question) TextHelper.currentItem(this.activity.questions, MainActivity.getQuestionIndex(this.activity))).id));
                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                System.out.println(TextHelper.newBuilder("SCORE :").append(MainActivity.getScore(this.activity)).toString());
                System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(MainActivity.getWrongAnswer1(this.activity)).toString());
                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                System.out.println("Reponse Fausse 2 :" + MainActivity.getWrongAnswer2(this.activity));
            }
        }
        // Runs after the miss is recorded, so the lock follows the current pending count.
        MainActivity.getAnswerField(this.activity).setEnabled(MainActivity.getPendingCount(this.activity) != 0);
        MainActivity.getValidateButton(this.activity).setEnabled(MainActivity.getPendingCount(this.activity) != 0);
        // The no image is shown and the field and button state is set again; exceptions here are
        // ignored and leave the earlier feedback in place.
        try {
            MainActivity.getYesImage(this.activity).setImageResource(R.drawable.nnon1);
            MainActivity.getYesImage(this.activity).setVisibility(View.VISIBLE);
            MainActivity.getAnswerField(this.activity).setEnabled(MainActivity.getPendingCount(this.activity) != 0);
            MainActivity.getValidateButton(this.activity).setEnabled(MainActivity.getPendingCount(this.activity) != 0);
        } catch (Exception e3) {
        }
    }
}
