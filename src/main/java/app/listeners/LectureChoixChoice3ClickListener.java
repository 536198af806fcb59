/*
 * Grades a tap on the third option of the question at passeRang, and on every tap also writes that
 * question's HTML text into the held TextView. Evaluation runs only while questionIndex is 0 and
 * the third option's label is not equal to the empty string; the first option whose stored text
 * contains "xx" picks the branch. A correct tap turns choice3 green, raises score and speaks an
 * encouragement message. A wrong tap turns the right row green and choice3 grenat, speaks from
 * wrongMessageIndex and appends the question id to a wrong-answer list. All counters, lists and
 * the lock live on LectureChoixActivity and are shared with the other two option listeners.
 */
package app.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.util.TextHelper;
import norrovik.bac.oeuvres.LectureChoixActivity;
import norrovik.bac.oeuvres.R;

/**
 * Handles a click on the third choice of the question at passeRang.
 */
public class LectureChoixChoice3ClickListener implements View.OnClickListener {
    /**
     * Target for the question statement, set once in the constructor and rewritten on every click.
     */
    public final TextView textView;
    public final LectureChoixActivity activity;

    /**
     * Both arguments are stored as given; textView must be non-null, because every click writes to
     * it before any check.
     */
    public LectureChoixChoice3ClickListener(LectureChoixActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // The statement is refreshed on every click, even when the guard below skips evaluation.
        textView.setText(Html
                .fromHtml(activity.questions.get(activity.passeRang.intValue()).text));

        // Evaluation happens once per question: questionIndex is set to 1 at the end, which blocks
        // further clicks.
        if (LectureChoixActivity.getQuestionIndex(activity) == 0 &&
                !LectureChoixActivity.getChoice3Text(activity).getText().equals("")) {

            // The correct option is marked with "xx"
            if (activity.questions.get(activity.passeRang).choice1.contains("xx")) {
                // Option 1 holds the answer, so it is marked green and choice 3 red. Options are
                // checked in order 1, 2, 3 and the first containing "xx" wins.
                LectureChoixActivity.getChoice1Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
                // The tapped third row turns grenat; choice2's row keeps its color.
                LectureChoixActivity.getChoice3Text(activity).setBackgroundResource(R.color.colorGrenat);

                LectureChoixActivity.getCorrectAnswerText(activity).setText(Html
                        .fromHtml(" <font color='red'>Réponse incorrecte...   </font>"));

                // Both affected rows get an icon: ok1 on the right first option, nnon1 on the
                // tapped third.
                LectureChoixActivity.getImageChoice1(activity).setImageResource(R.drawable.ok1);
                LectureChoixActivity.getImageChoice1(activity).setVisibility(View.VISIBLE);
                LectureChoixActivity.getImageChoice3(activity).setImageResource(R.drawable.nnon1);
                LectureChoixActivity.getImageChoice3(activity).setVisibility(View.VISIBLE);

                // Spoken first with QUEUE_FLUSH, so anything still playing is dropped. This is the
                // only wrong branch across the three listeners that says "Réponse incorrecte"
                // aloud before the message.
                activity.tts.speak("Réponse incorrecte",
                        TextToSpeech.QUEUE_FLUSH, null);

                // QUEUE_ADD plays this message after the one spoken just above.
                activity.tts.speak(LectureChoixActivity.getEncouragementMessages(activity)[activity.wrongMessageIndex.intValue()],
                        TextToSpeech.QUEUE_ADD, null);

                System.out.println("********************* SCORE  ****************************************** :");
                TextHelper.printValue(TextHelper.newBuilder("SCORE :"), activity.score, System.out);

                // wrongMessageIndex cycles 0, 1, 0, 1. From 1 it becomes 2 and is reset to 0, which keeps
                // it a valid index.
                activity.wrongMessageIndex = TextHelper.add(activity.wrongMessageIndex, 1);
                // Construction du conditionnel des réponses ferrones
                if (activity.wrongMessageIndex == 2) {
                    activity.wrongMessageIndex = 0;
                }
                // "0" appends to the first wrong-answer list and "1" to the second. Other values
                // record nothing.
                if (LectureChoixActivity.getWrongAnswerCondition(activity).equals("0")) {
                    // getWrongAnswer1 and the condition string must be non-null, since isEmpty and
                    // equals are called on them.
                    if (LectureChoixActivity.getWrongAnswer1(activity).isEmpty()) {

                        // The first id goes in without a comma, so the list grows as "12", then
                        // "12,15".
                        LectureChoixActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                    } else {
                        // Example: wrongAnswer1 "12" and question id 15 give "12,15". The append
                        // path logs both lists, while the first-entry path logs nothing.
                        LectureChoixActivity.setWrongAnswer1(activity, LectureChoixActivity.getWrongAnswer1(activity) + "," + String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(LectureChoixActivity.getWrongAnswer1(activity)).toString());
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(LectureChoixActivity.getWrongAnswer2(activity)).toString());
                    }
                } else if (LectureChoixActivity.getWrongAnswerCondition(activity).equals("1")) {
                    if (LectureChoixActivity.getWrongAnswer2(activity).isEmpty()) {

                        // Second list: the first id is stored alone, e.g. "4".
                        LectureChoixActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                    } else {
                        // Later ids follow a comma, e.g. "4" and id 9 give "4,9".
                        LectureChoixActivity.setWrongAnswer2(activity, LectureChoixActivity.getWrongAnswer2(activity) + "," + String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(LectureChoixActivity.getWrongAnswer1(activity)).toString());
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(LectureChoixActivity.getWrongAnswer2(activity)).toString());
                    }
                }

            } else if (activity.questions.get(activity.passeRang).choice2.contains("xx")) {
                // Option 2 holds the answer: it is marked green and choice 3 red, then the same
                // wrong-answer recording follows.
                LectureChoixActivity.getChoice2Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
                LectureChoixActivity.getChoice3Text(activity).setBackgroundResource(R.color.colorGrenat);

                // Unlike the first-option branch, only the stored message is spoken, with no
                // spoken verdict before it, and it replaces anything still playing.
                activity.tts.speak(LectureChoixActivity.getEncouragementMessages(activity)[activity.wrongMessageIndex.intValue()],
                        TextToSpeech.QUEUE_FLUSH, null);
                // The same counter step and wrap as above; the value is shared with the other
                // option listeners.
                activity.wrongMessageIndex = TextHelper.add(activity.wrongMessageIndex, 1);
                // Construction du conditionnel des réponses ferrones
                if (activity.wrongMessageIndex == 2)
                    activity.wrongMessageIndex = 0;

                // The verdict text is set after speech starts, and this branch prints no score.
                LectureChoixActivity.getCorrectAnswerText(activity).setText(Html
                        .fromHtml(" <font color='red'>Réponse incorrecte...   </font>"));

                if (LectureChoixActivity.getWrongAnswerCondition(activity).equals("0")) {
                    if (LectureChoixActivity.getWrongAnswer1(activity).isEmpty()) {
                        // Mirrors the first-option branch: same two lists, same first-entry and
                        // append rules.
                        LectureChoixActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                    } else {

                        LectureChoixActivity.setWrongAnswer1(activity, LectureChoixActivity.getWrongAnswer1(activity) + "," + String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(LectureChoixActivity.getWrongAnswer1(activity)).toString());
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(LectureChoixActivity.getWrongAnswer2(activity)).toString());
                    }
                } else if (LectureChoixActivity.getWrongAnswerCondition(activity).equals("1")) {
                    if (LectureChoixActivity.getWrongAnswer2(activity).isEmpty()) {
                        LectureChoixActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                    } else {

                        LectureChoixActivity.setWrongAnswer2(activity, LectureChoixActivity.getWrongAnswer2(activity) + "," + String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(LectureChoixActivity.getWrongAnswer1(activity)).toString());
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(LectureChoixActivity.getWrongAnswer2(activity)).toString());
                    }
                }

                // Icons come last here; choice1's row and icon are left as they were.
                LectureChoixActivity.getImageChoice2(activity).setImageResource(R.drawable.ok1);
                LectureChoixActivity.getImageChoice2(activity).setVisibility(View.VISIBLE);
                LectureChoixActivity.getImageChoice3(activity).setImageResource(R.drawable.nnon1);
                LectureChoixActivity.getImageChoice3(activity).setVisibility(View.VISIBLE);

            } else if (activity.questions.get(activity.passeRang).choice3.contains("xx")) {

                // Only here does the click count as correct. It is the only branch that raises
                // score.
                LectureChoixActivity.getChoice3Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
                // The font colour in the HTML below applies to its own text span.
                LectureChoixActivity.getCorrectAnswerText(activity).setTextColor(Color.RED);

                LectureChoixActivity.getCorrectAnswerText(activity).setText(Html
                        .fromHtml(" <font color='#85C441'>Bonne réponse...  </font>"));
                // The score is updated before speaking, so the print below already shows the new
                // value.
                activity.score = TextHelper.add(activity.score, 1);
                try {
                    // encouragement is never wrapped. Once it passes the end of the array this
                    // throws, and the catch uses index 2.
                    activity.tts.speak(LectureChoixActivity.getEncouragementMessages(activity)[activity.encouragement.intValue()],
                            TextToSpeech.QUEUE_FLUSH, null);
                }
                catch (Exception e) {
                    // Example with four messages: index 4 throws, so message 2 is spoken instead.
                    activity.encouragement = 2;
                    activity.tts.speak(LectureChoixActivity.getEncouragementMessages(activity)[activity.encouragement.intValue()],
                            TextToSpeech.QUEUE_FLUSH, null);
                }

                System.out.println("********************* SCORE  ****************************************** :");
                TextHelper.printValue(TextHelper.newBuilder("SCORE :"), activity.score, System.out);

                // After a fallback to 2 this leaves it at 3, so an out-of-range value keeps
                // falling back.
                activity.encouragement = TextHelper.add(activity.encouragement, 1);
                // Only choice3 gets an icon; a correct tap shows no nnon icon on any row.
                LectureChoixActivity.getImageChoice3(activity).setImageResource(R.drawable.ok1);
                LectureChoixActivity.getImageChoice3(activity).setVisibility(View.VISIBLE);
            }

            // Also runs when no option contains "xx". In that case the click locks the question
            // without marking anything.
            LectureChoixActivity.setQuestionIndex(activity, 1);
        }

    }
}
