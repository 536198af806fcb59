/*
 * Grades one multiple-choice question when the check button is clicked, reading and writing all
 * its state on the SelectionMultipleActivity it was built with. Ten option blocks each compare the
 * user's choice (state 1) with the question's marked choices, colour or underline the option
 * views, and note any mistake in the local reponse string. All option states are then set to 4.
 * The result picks the feedback: either an error message, a spoken phrase and the question id
 * added to a wrong-answer list, or a success message, a spoken encouragement and one more point of
 * score.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionMultipleActivity;

public class SelectionAnswerCheckListener implements View.OnClickListener {

    /**
     * The activity whose questions, questionIndex and textToSpeech fields, and whose
     * accessor-reached state, are read and changed on every click.
     */
    public final SelectionMultipleActivity activity;

    public SelectionAnswerCheckListener(SelectionMultipleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An option counts as chosen when its state is 1, and if none is, the click is ignored.
        // Grading ends by setting every state to 4, so a second click on the same question does
        // nothing until some option state is 1 again.
        if (SelectionMultipleActivity.getOption1State(activity) == 1 || SelectionMultipleActivity.getOption2State(activity) == 1 ||
                SelectionMultipleActivity.getOption3State(activity) == 1 || SelectionMultipleActivity.getOption4State(activity) == 1 ||
                SelectionMultipleActivity.getOption5State(activity) == 1 || SelectionMultipleActivity.getOption6State(activity) == 1 ||
                SelectionMultipleActivity.getOption7State(activity) == 1 || SelectionMultipleActivity.getOption8State(activity) == 1 ||
                SelectionMultipleActivity.getOption9State(activity) == 1 || SelectionMultipleActivity.getOption10State(activity) == 1) {
            // Empty means no mistake so far. Only the option 1 block writes "vrai", and it runs
            // first, so any later "faux" still replaces it. For example, with choices 2 and 5
            // marked, choosing 2 and 5 leaves reponse empty and the answer is correct. Choosing
            // only 2 misses option 5 and sets "faux".
            String reponse = "";
            // Options containing "xx" are the correct ones
            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice1.contains("xx")) {
                if (SelectionMultipleActivity.getOption1State(activity) == 1) {   //verification
                    // Marked and chosen: the text turns white and underlined on the green
                    // background.
                    SelectionMultipleActivity.getOption1View(activity).setText(Html.fromHtml("<font color='#ffffff'><u>" + SelectionMultipleActivity.getOption1View(activity).getText().toString() + "</u></font>"));
                    SelectionMultipleActivity.getOption1View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                    // The final test looks only for "faux", so this value and an empty string lead
                    // to the same outcome.
                    reponse = "vrai";

                } else {
                    // Marked but not chosen: the option is only underlined, which reveals the
                    // right answer, and the whole answer counts as wrong.
                    SelectionMultipleActivity.getOption1View(activity).setText(Html.fromHtml("<u>" + SelectionMultipleActivity.getOption1View(activity).getText().toString() + "</u>"));
                    reponse = "faux";

                }
            } else {
                // Unmarked but chosen: the background turns to the garnet colour and the answer
                // counts as wrong.
                if (SelectionMultipleActivity.getOption1State(activity) == 1) {
                    SelectionMultipleActivity.getOption1View(activity).setBackgroundResource(R.color.colorGrenat);
                    reponse = "faux";
                }
            }


            // Same three cases as option 1, except that a marked, chosen option leaves reponse
            // unchanged instead of writing "vrai".
            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice2.contains("xx")) {
                if (SelectionMultipleActivity.getOption2State(activity) == 1) {   //verification

                    SelectionMultipleActivity.getOption2View(activity).setText(Html.fromHtml("<font color='#ffffff'><u>" + SelectionMultipleActivity.getOption2View(activity).getText().toString() + "</u></font>"));
                    SelectionMultipleActivity.getOption2View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                } else {
                    SelectionMultipleActivity.getOption2View(activity).setText(Html.fromHtml("<u>" + SelectionMultipleActivity.getOption2View(activity).getText().toString() + "</u>"));
                    reponse = "faux";
                }
            } else {
                if (SelectionMultipleActivity.getOption2State(activity) == 1) {
                    SelectionMultipleActivity.getOption2View(activity).setBackgroundResource(R.color.colorGrenat);
                    reponse = "faux";
                }
            }


            // From option 3 on, the background is set before the text in the marked, chosen case.
            // The order does not change the result, since each call touches a different property.
            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice3.contains("xx")) {
                if (SelectionMultipleActivity.getOption3State(activity) == 1) {   //verification

                    SelectionMultipleActivity.getOption3View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                    SelectionMultipleActivity.getOption3View(activity).setText(Html.fromHtml("<font color='#ffffff'><u>" + SelectionMultipleActivity.getOption3View(activity).getText().toString() + "</u></font>"));

                } else {
                    SelectionMultipleActivity.getOption3View(activity).setText(Html.fromHtml("<u>" + SelectionMultipleActivity.getOption3View(activity).getText().toString() + "</u>"));
                    reponse = "faux";
                }
            } else {
                if (SelectionMultipleActivity.getOption3State(activity) == 1) {
                    SelectionMultipleActivity.getOption3View(activity).setBackgroundResource(R.color.colorGrenat);
                    reponse = "faux";
                }
            }


            // Options 4 to 10 repeat the option 3 layout, so only missed marked options and chosen
            // unmarked ones affect the outcome.
            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice4.contains("xx")) {
                if (SelectionMultipleActivity.getOption4State(activity) == 1) {   //verification

                    SelectionMultipleActivity.getOption4View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                    SelectionMultipleActivity.getOption4View(activity).setText(Html.fromHtml("<font color='#ffffff'><u>" + SelectionMultipleActivity.getOption4View(activity).getText().toString() + "</u></font>"));
                } else {
                    SelectionMultipleActivity.getOption4View(activity).setText(Html.fromHtml("<u>" + SelectionMultipleActivity.getOption4View(activity).getText().toString() + "</u>"));
                    reponse = "faux";
                }
            } else {
                if (SelectionMultipleActivity.getOption4State(activity) == 1) {
                    SelectionMultipleActivity.getOption4View(activity).setBackgroundResource(R.color.colorGrenat);
                    reponse = "faux";
                }
            }


            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice5.contains("xx")) {
                if (SelectionMultipleActivity.getOption5State(activity) == 1) {   //verification

                    SelectionMultipleActivity.getOption5View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                    SelectionMultipleActivity.getOption5View(activity).setText(Html.fromHtml("<font color='#ffffff'><u>" + SelectionMultipleActivity.getOption5View(activity).getText().toString() + "</u></font>"));

                } else {
                    // The new text is the view's current text wrapped in HTML tags, so the
                    // underline is added to whatever the view shows at this moment.
                    SelectionMultipleActivity.getOption5View(activity).setText(Html.fromHtml("<u>" + SelectionMultipleActivity.getOption5View(activity).getText().toString() + "</u>"));
                    reponse = "faux";
                }
            } else {
                if (SelectionMultipleActivity.getOption5State(activity) == 1) {
                    SelectionMultipleActivity.getOption5View(activity).setBackgroundResource(R.color.colorGrenat);
                    reponse = "faux";
                }
            }


            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice6.contains("xx")) {
                if (SelectionMultipleActivity.getOption6State(activity) == 1) {   //verification

                    SelectionMultipleActivity.getOption6View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                    SelectionMultipleActivity.getOption6View(activity).setText(Html.fromHtml("<font color='#ffffff'><u>" + SelectionMultipleActivity.getOption6View(activity).getText().toString() + "</u></font>"));

                } else {
                    SelectionMultipleActivity.getOption6View(activity).setText(Html.fromHtml("<u>" + SelectionMultipleActivity.getOption6View(activity).getText().toString() + "</u>"));
                    reponse = "faux";
                }
            } else {
                if (SelectionMultipleActivity.getOption6State(activity) == 1) {
                    SelectionMultipleActivity.getOption6View(activity).setBackgroundResource(R.color.colorGrenat);
                    reponse = "faux";
                }
            }


            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice7.contains("xx")) {
                if (SelectionMultipleActivity.getOption7State(activity) == 1) {   //verification

                    SelectionMultipleActivity.getOption7View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                    SelectionMultipleActivity.getOption7View(activity).setText(Html.fromHtml("<font color='#ffffff'><u>" + SelectionMultipleActivity.getOption7View(activity).getText().toString() + "</u></font>"));
                } else {
                    SelectionMultipleActivity.getOption7View(activity).setText(Html.fromHtml("<u>" + SelectionMultipleActivity.getOption7View(activity).getText().toString() + "</u>"));
                    reponse = "faux";
                }
            } else {
                if (SelectionMultipleActivity.getOption7State(activity) == 1) {
                    SelectionMultipleActivity.getOption7View(activity).setBackgroundResource(R.color.colorGrenat);
                    reponse = "faux";
                }
            }


            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice8.contains("xx")) {
                if (SelectionMultipleActivity.getOption8State(activity) == 1) {   //verification

                    SelectionMultipleActivity.getOption8View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                    SelectionMultipleActivity.getOption8View(activity).setText(Html.fromHtml("<font color='#ffffff'><u>" + SelectionMultipleActivity.getOption8View(activity).getText().toString() + "</u></font>"));
                } else {
                    SelectionMultipleActivity.getOption8View(activity).setText(Html.fromHtml("<u>" + SelectionMultipleActivity.getOption8View(activity).getText().toString() + "</u>"));
                    reponse = "faux";
                }
            } else {
                if (SelectionMultipleActivity.getOption8State(activity) == 1) {
                    SelectionMultipleActivity.getOption8View(activity).setBackgroundResource(R.color.colorGrenat);
                    reponse = "faux";
                }
            }


            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice9.contains("xx")) {
                if (SelectionMultipleActivity.getOption9State(activity) == 1) {   //verification

                    SelectionMultipleActivity.getOption9View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                    SelectionMultipleActivity.getOption9View(activity).setText(Html.fromHtml("<font color='#ffffff'><u>" + SelectionMultipleActivity.getOption9View(activity).getText().toString() + "</u></font>"));

                } else {
                    SelectionMultipleActivity.getOption9View(activity).setText(Html.fromHtml("<u>" + SelectionMultipleActivity.getOption9View(activity).getText().toString() + "</u>"));
                    reponse = "faux";
                }
            } else {
                if (SelectionMultipleActivity.getOption9State(activity) == 1) {
                    SelectionMultipleActivity.getOption9View(activity).setBackgroundResource(R.color.colorGrenat);
                    reponse = "faux";
                }
            }


            // Option 10 is the last block; after it, reponse holds "faux" if any of the ten
            // options was missed or wrongly chosen.
            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice10.contains("xx")) {
                if (SelectionMultipleActivity.getOption10State(activity) == 1) {   //verification

                    SelectionMultipleActivity.getOption10View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                    SelectionMultipleActivity.getOption10View(activity).setText(Html.fromHtml("<font color='#ffffff'><u>" + SelectionMultipleActivity.getOption10View(activity).getText().toString() + "</u></font>"));
                } else {
                    SelectionMultipleActivity.getOption10View(activity).setText(Html.fromHtml("<u>" + SelectionMultipleActivity.getOption10View(activity).getText().toString() + "</u>"));
                    reponse = "faux";

                }
            } else {
                if (SelectionMultipleActivity.getOption10State(activity) == 1) {
                    SelectionMultipleActivity.getOption10View(activity).setBackgroundResource(R.color.colorGrenat);
                    reponse = "faux";

                }
            }

            // State 4 is not 1, so these assignments lock the question against regrading by the
            // guard at the top. They run whether the answer was right or wrong.
            SelectionMultipleActivity.setOption1State(activity, 4);
            SelectionMultipleActivity.setOption2State(activity, 4);
            SelectionMultipleActivity.setOption3State(activity, 4);
            SelectionMultipleActivity.setOption4State(activity, 4);
            SelectionMultipleActivity.setOption5State(activity, 4);
            SelectionMultipleActivity.setOption6State(activity, 4);
            SelectionMultipleActivity.setOption7State(activity, 4);
            SelectionMultipleActivity.setOption8State(activity, 4);
            SelectionMultipleActivity.setOption9State(activity, 4);
            SelectionMultipleActivity.setOption10State(activity, 4);

            // A single "faux" from any block makes the whole answer wrong; no partial credit is
            // given.
            if (reponse.contains("faux")) {

                SelectionMultipleActivity.getResultView(activity).setText("");
                // The message says the right answer is underlined, which matches the underline
                // applied to marked options the user missed.
                SelectionMultipleActivity.getResultView(activity).setText(Html.fromHtml(" <font color='#D81A60'>Réponse incorrecte...<br/>" + "La bonne réponse est soulignée" + "</u></font>"));
                // QUEUE_FLUSH drops any speech still playing or queued before this phrase, which
                // is taken from the speech array at the wrong-answer index.
                activity.textToSpeech.speak(SelectionMultipleActivity.getSpeechPhrases(activity)[SelectionMultipleActivity.getWrongPhraseIndex(activity)], TextToSpeech.QUEUE_FLUSH, null);
                // The index moves on after speaking and wraps at 2, so wrong answers alternate
                // between phrases 0 and 1. From 0 it speaks phrase 0 and moves to 1; next time it
                // speaks phrase 1, reaches 2 and goes back to 0.
                SelectionMultipleActivity.setWrongPhraseIndex(activity, SelectionMultipleActivity.getWrongPhraseIndex(activity) + 1);
                if (SelectionMultipleActivity.getWrongPhraseIndex(activity) == 2) {
                    SelectionMultipleActivity.setWrongPhraseIndex(activity, 0);

                }
                // The score is only printed here; it rises only on a correct answer.
                System.out.println("SCORE :" + SelectionMultipleActivity.getScore(activity));
                System.out.println("SCORE :" + SelectionMultipleActivity.getScore(activity));
                // condFausseRep picks which list receives the id of the wrongly answered question:
                // "0" for fausseRep1 and "1" for fausseRep2. Any other value records nothing.
                if (SelectionMultipleActivity.getCondFausseRep(activity).equals("0")) {
                    // The lists are comma-separated ids with no leading comma. An empty list takes
                    // the id alone, and a non-empty one gets a comma and the id, so ids 7 then 12
                    // give "7,12".
                    if (SelectionMultipleActivity.getFausseRep1(activity).isEmpty()) {
                        SelectionMultipleActivity.setFausseRep1(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("SCORE :" + SelectionMultipleActivity.getScore(activity));
                        System.out.println("Reponse Fausse1 :" + SelectionMultipleActivity.getFausseRep1(activity));
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + SelectionMultipleActivity.getFausseRep2(activity));
                    } else {
                        // Nothing here checks whether the id is already in the list, so a repeated
                        // wrong answer to the same question adds it again.
                        SelectionMultipleActivity.setFausseRep1(activity, SelectionMultipleActivity.getFausseRep1(activity) + "," + String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :" + SelectionMultipleActivity.getFausseRep1(activity));
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + SelectionMultipleActivity.getFausseRep2(activity));

                    }
                } else if (SelectionMultipleActivity.getCondFausseRep(activity).equals("1")) {
                    // The same empty-versus-append rule as for fausseRep1, applied to the second
                    // list.
                    if (SelectionMultipleActivity.getFausseRep2(activity).isEmpty()) {
                        SelectionMultipleActivity.setFausseRep2(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :" + SelectionMultipleActivity.getFausseRep1(activity));
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + SelectionMultipleActivity.getFausseRep2(activity));
                    } else {
                        SelectionMultipleActivity.setFausseRep2(activity, SelectionMultipleActivity.getFausseRep2(activity) + "," + String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :" + SelectionMultipleActivity.getFausseRep1(activity));
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + SelectionMultipleActivity.getFausseRep2(activity));

                    }
                }

            } else {
                // No mistake was found, so a green success message replaces the result text.
                SelectionMultipleActivity.getResultView(activity).setText(Html.fromHtml(" <font color='#85C441'>Réponse correcte...</u></font>"));

                // When encouragement reaches the last index of the speech array, it wraps back to
                // 2, skipping indices 0 and 1, which the wrong-answer branch uses. With six
                // phrases and a start at 2, correct answers speak 2, 3 and 4, then wrap from 5 to
                // 2, so the last phrase is not reached this way.
                if (SelectionMultipleActivity.getEncouragement(activity) == SelectionMultipleActivity.getSpeechPhrases(activity).length - 1) {
                    SelectionMultipleActivity.setEncouragement(activity, 2);

                }

                // The phrase is spoken before encouragement moves on, so each correct answer
                // speaks the current index and leaves the next one ready.
                activity.textToSpeech.speak(SelectionMultipleActivity.getSpeechPhrases(activity)[SelectionMultipleActivity.getEncouragement(activity)], TextToSpeech.QUEUE_FLUSH, null);
                // This is the only place the score grows: one point per correctly answered
                // question.
                SelectionMultipleActivity.setScore(activity, SelectionMultipleActivity.getScore(activity) + 1);
                SelectionMultipleActivity.setEncouragement(activity, SelectionMultipleActivity.getEncouragement(activity) + 1);
                System.out.println("SCORE :" + SelectionMultipleActivity.getScore(activity));
                System.out.println("***************************************************************************** :");
                System.out.println("SCORE :" + SelectionMultipleActivity.getScore(activity));
                System.out.println("*****************\"Le Score est :  " + SelectionMultipleActivity.getScore(activity) + "*********************************************** :");

            }

        }
    }
}
