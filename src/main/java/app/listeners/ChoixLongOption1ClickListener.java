/*
 * Grades a tap on the first answer of the current quiz question against whichever choice contains
 * the "xx" marker. All state comes from the shared ChoixLong: the question list and index, the
 * answered flag, the speech texts and the two phrase indices. The handler writes back the score,
 * those indices and the two wrong-answer id lists. A correct first choice paints option 1 green,
 * speaks an encouragement and adds a point. Otherwise option 1 turns red, the correct option turns
 * green with its tick, a failure phrase is spoken and the question id goes to the list picked by
 * the wrong-answer flag.
 */
package app.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.R;

/**
 * Handles a tap on the first choice. The right answer is the option whose text contains "xx". When
 * it is option2, 3 or 4, that option is highlighted through getChoice1, 2 or 3 respectively.
 */
public class ChoixLongOption1ClickListener implements View.OnClickListener {
    /**
     * The ChoixLong given to the constructor. The handler keeps no state of its own: score, phrase
     * indices, flags and wrong-answer lists are all read from and written back to this instance,
     * so other code holding the same instance sees the changes at once.
     */
    public final ChoixLong quiz;

    /**
     * Stores the reference only. Every view is fetched through ChoixLong getters at click time, so
     * each click works on whatever views and question the activity holds at that moment.
     */
    public ChoixLongOption1ClickListener(ChoixLong quiz) {
        this.quiz = quiz;
    }

    /**
     * The View argument is never read, so the outcome is the same whichever view this listener is
     * attached to.
     */
    @Override
    public void onClick(View view) {
        // State 0 means the question is still unanswered. The state becomes 1 at the end, so
        // further taps do nothing until something resets it.
        if (ChoixLong.getAnsweredFlag(quiz) == 0) {
            // Only this branch raises the score.
            if (quiz.questions.get(quiz.questionIndex).choice1.contains("xx")) {
                // The success image goes on the shared feedback icon. The failure branches instead
                // put it on the correct option's tick and give the feedback icon the failure
                // image.
                ChoixLong.getFeedbackIcon(quiz).setImageResource(R.drawable.ok1);
                ChoixLong.getFeedbackIcon(quiz).setVisibility(View.VISIBLE);
                // Only option 1 is repainted here; the other option views keep their current
                // backgrounds.
                ChoixLong.getOption1View(quiz).setBackgroundResource(R.color.colorVertMilitaire);
                // Html.fromHtml turns the font tag into a coloured span, so the message carries
                // its own colour, set apart from the TextView text colour applied further down.
                ChoixLong.getFeedbackText(quiz).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse...</u></font>"));
                // Correct-answer phrases cycle from index 2. With 6 texts, the phrases at 2, 3 and
                // 4 are spoken; reaching 5 sends the index back to 2, so the last entry is never
                // spoken here.
                if (quiz.encouragement == ChoixLong.getSpeechTexts(quiz).length - 1) {
                    quiz.encouragement = 2;
                }
                // An out-of-range index throws here. The handler retries once with index 2, and
                // that retry is not guarded.
                try {
                    // QUEUE_FLUSH drops any speech still playing or queued, so only the newest
                    // phrase is heard when answers come quickly.
                    quiz.tts.speak(ChoixLong.getSpeechTexts(quiz)[quiz.encouragement], TextToSpeech.QUEUE_FLUSH, null);
                } catch (Exception e) {
                    // With the index forced to 2 the retry speaks entry 2, and the increment
                    // further down leaves it at 3 for the next correct answer.
                    quiz.encouragement = 2;
                    quiz.tts.speak(ChoixLong.getSpeechTexts(quiz)[quiz.encouragement], TextToSpeech.QUEUE_FLUSH, null);
                }
                // In the failure branches the score is only read for printing; a wrong answer
                // never lowers it.
                quiz.score = TextHelper.add(quiz.score, 1);
                // Console trace only; nothing reads it back. The printed value is the score after
                // the increment, so a first correct answer from 0 prints 1.
                System.out.println("********************* SCORE  ****************************************** :");
                TextHelper.printValue(TextHelper.newBuilder("SCORE :"), quiz.score, System.out);
                // Advances only after speaking, so the next correct answer uses the following
                // phrase.
                quiz.encouragement = TextHelper.add(quiz.encouragement, 1);
                // Colour and size are set on the feedback TextView after the message. No failure
                // branch resets them, so they stay on later messages unless ChoixLong changes
                // them.
                ChoixLong.getFeedbackText(quiz).setTextColor(Color.RED);
                ChoixLong.getFeedbackText(quiz).setTextSize(20);
            } else {
                // Choices 2, 3 and 4 are tested in that order, so if more than one holds "xx" the
                // lowest-numbered one is shown as correct.
                if (quiz.questions.get(quiz.questionIndex).choice2.contains("xx")) {
                    // Option 1 takes colorGrenat as the wrong pick while the correct option takes
                    // colorVertMilitaire, so both stay visible side by side.
                    ChoixLong.getOption1View(quiz).setBackgroundResource(R.color.colorGrenat);
                    ChoixLong.getOption2View(quiz).setBackgroundResource(R.color.colorVertMilitaire);
                    ChoixLong.getTick2(quiz).setImageResource(R.drawable.ok1);
                    ChoixLong.getTick2(quiz).setVisibility(View.VISIBLE);
                    ChoixLong.getFeedbackIcon(quiz).setImageResource(R.drawable.nnon1);
                    ChoixLong.getFeedbackIcon(quiz).setVisibility(View.VISIBLE);
                    ChoixLong.getFeedbackText(quiz).setText(Html.fromHtml(" <font color='#D81A60'>Fausse réponse......</u></font>"));
                    // wrongIndex picks a failure phrase from the same array as the encouragements.
                    // The wrap below keeps it at 0 or 1 once it starts below 2, and that is why
                    // encouragements restart at 2.
                    quiz.tts.speak(ChoixLong.getSpeechTexts(quiz)[quiz.wrongIndex], TextToSpeech.QUEUE_FLUSH, null);
                    // Example: 0 becomes 1, and 1 becomes 2, which the next check resets to 0, so
                    // consecutive failures alternate between texts 0 and 1.
                    quiz.wrongIndex = TextHelper.add(quiz.wrongIndex, 1);
                    if (quiz.wrongIndex == 2) {
                        quiz.wrongIndex = 0;
                    }
                    // Console trace only; the printed score is the unchanged value.
                    System.out.println("********************* SCORE  ****************************************** :");
                    TextHelper.printValue(TextHelper.newBuilder("SCORE :"), quiz.score, System.out);
                    // Slot "0" records the question id in wrongAnswer1 and slot "1" in
                    // wrongAnswer2. Any other slot records nothing.
                    if (ChoixLong.getWrongAnswerFlag(quiz).equals("0")) {
                        // Ids are joined with commas. The first id has no leading comma: "12",
                        // then "12,17".
                        if (!ChoixLong.getWrongAnswer1(quiz).isEmpty()) {
                            // No duplicate check is made: a question answered wrongly again is
                            // appended again, giving for example "12,17,12".
                            ChoixLong.setWrongAnswer1(quiz, ChoixLong.getWrongAnswer1(quiz) + "," + quiz.questions.get(quiz.questionIndex).id);
                            System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                            System.out.println(TextHelper.newBuilder("Reponse Fausse2 :").append(ChoixLong.getWrongAnswer2(quiz)).toString());
                        } else {
                            // An empty list is the only case where the id replaces the stored
                            // value instead of extending it.
                            ChoixLong.setWrongAnswer1(quiz, String.valueOf(quiz.questions.get(quiz.questionIndex).id));
                            System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(ChoixLong.getWrongAnswer1(quiz)).toString());
                        }
                    } else if (ChoixLong.getWrongAnswerFlag(quiz).equals("1")) {
                        if (ChoixLong.getWrongAnswer2(quiz).isEmpty()) {
                            // Mode "1" builds the second list in the same format and never touches
                            // wrongAnswer1.
                            ChoixLong.setWrongAnswer2(quiz, String.valueOf(quiz.questions.get(quiz.questionIndex).id));
                        } else {                            ChoixLong.setWrongAnswer2(quiz, ChoixLong.getWrongAnswer2(quiz) + "," + quiz.questions.get(quiz.questionIndex).id);
                            System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                            System.out.println(TextHelper.newBuilder("Reponse Fausse :").append(ChoixLong.getWrongAnswer1(quiz)).toString());
                        }
                    }
                } else if (quiz.questions.get(quiz.questionIndex).choice3.contains("xx")) {
                    // Same steps as the choice 2 branch, but with option 3 and its tick. The
                    // feedback text is set before the tick and icon here, which does not change
                    // what ends up on screen.
                    ChoixLong.getOption1View(quiz).setBackgroundResource(R.color.colorGrenat);
                    ChoixLong.getOption3View(quiz).setBackgroundResource(R.color.colorVertMilitaire);
                    ChoixLong.getFeedbackText(quiz).setText(Html.fromHtml(" <font color='#D81A60'>Fausse réponse......</u></font>"));
                    ChoixLong.getTick3(quiz).setImageResource(R.drawable.ok1);
                    ChoixLong.getTick3(quiz).setVisibility(View.VISIBLE);
                    ChoixLong.getFeedbackIcon(quiz).setImageResource(R.drawable.nnon1);
                    ChoixLong.getFeedbackIcon(quiz).setVisibility(View.VISIBLE);
                    // Same shared failure phrase as every other failure path, read before
                    // wrongIndex advances.
                    quiz.tts.speak(ChoixLong.getSpeechTexts(quiz)[quiz.wrongIndex], TextToSpeech.QUEUE_FLUSH, null);
                    // Cycles between wrong-answer texts 0 and 1: after 1 the increment gives 2,
                    // which wraps to 0.
                    quiz.wrongIndex = TextHelper.add(quiz.wrongIndex, 1);
                    if (quiz.wrongIndex == 2) {
                        quiz.wrongIndex = 0;
                    }
                    System.out.println("********************* SCORE  ****************************************** :");
                    TextHelper.printValue(TextHelper.newBuilder("SCORE :"), quiz.score, System.out);
                    // Same slot rule as above: "0" goes to wrongAnswer1, "1" to wrongAnswer2,
                    // comma-joined, first id bare.
                    if (!ChoixLong.getWrongAnswerFlag(quiz).equals("0")) {
                        // A flag that is neither "0" nor "1" fails both tests and records nothing,
                        // though the visual feedback above has already been applied.
                        if (ChoixLong.getWrongAnswerFlag(quiz).equals("1")) {
                            if (ChoixLong.getWrongAnswer2(quiz).isEmpty()) {
                                ChoixLong.setWrongAnswer2(quiz, String.valueOf(quiz.questions.get(quiz.questionIndex).id));
                            } else {                                ChoixLong.setWrongAnswer2(quiz, ChoixLong.getWrongAnswer2(quiz) + "," + quiz.questions.get(quiz.questionIndex).id);
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");                                TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(quiz), System.out);                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(ChoixLong.getWrongAnswer2(quiz)).toString());
                            }
                        }
                    } else if (!ChoixLong.getWrongAnswer1(quiz).isEmpty()) {
                        // Appends with a comma to the non-empty first list; for example "12" and
                        // id 30 give "12,30".
                        ChoixLong.setWrongAnswer1(quiz, ChoixLong.getWrongAnswer1(quiz) + "," + quiz.questions.get(quiz.questionIndex).id);
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.newBuilder("SCORE :"), quiz.score, System.out);                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(quiz), System.out);                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(ChoixLong.getWrongAnswer2(quiz)).toString());

                    } else {
                        // Reached when the flag is "0" and the first list is empty: the id becomes
                        // the whole list.
                        ChoixLong.setWrongAnswer1(quiz, String.valueOf(quiz.questions.get(quiz.questionIndex).id));
                    }
                } else if (quiz.questions.get(quiz.questionIndex).choice4.contains("xx")) {
                    // Reached only when choices 1 to 3 all lack the marker. If choice 4 lacks it
                    // too, no branch runs and nothing is shown or spoken.
                    ChoixLong.getOption1View(quiz).setBackgroundResource(R.color.colorGrenat);
                    ChoixLong.getOption4View(quiz).setBackgroundResource(R.color.colorVertMilitaire);
                    ChoixLong.getFeedbackText(quiz).setText(Html.fromHtml(" <font color='#D81A60'>Fausse réponse......</u></font>"));
                    ChoixLong.getTick4(quiz).setImageResource(R.drawable.ok1);
                    ChoixLong.getTick4(quiz).setVisibility(View.VISIBLE);
                    ChoixLong.getFeedbackIcon(quiz).setImageResource(R.drawable.nnon1);
                    ChoixLong.getFeedbackIcon(quiz).setVisibility(View.VISIBLE);
                    // wrongIndex lives on the shared ChoixLong, so its value carries over from
                    // earlier failures on any question.
                    quiz.tts.speak(ChoixLong.getSpeechTexts(quiz)[quiz.wrongIndex], TextToSpeech.QUEUE_FLUSH, null);
                    quiz.wrongIndex = TextHelper.add(quiz.wrongIndex, 1);
                    // Same wrap as the other failure branches: 2 resets to 0.
                    if (quiz.wrongIndex == 2) {
                        quiz.wrongIndex = 0;
                    }
                    System.out.println("********************* SCORE  ****************************************** :");
                    TextHelper.printValue(TextHelper.newBuilder("SCORE :"), quiz.score, System.out);
                    // Same slot rule as the choice 3 branch: "0" extends wrongAnswer1, "1" extends
                    // wrongAnswer2, and any other value records nothing.
                    if (!ChoixLong.getWrongAnswerFlag(quiz).equals("0")) {
                        if (ChoixLong.getWrongAnswerFlag(quiz).equals("1")) {
                            if (ChoixLong.getWrongAnswer2(quiz).isEmpty()) {
                                ChoixLong.setWrongAnswer2(quiz, String.valueOf(quiz.questions.get(quiz.questionIndex).id));
                            } else {                                ChoixLong.setWrongAnswer2(quiz, ChoixLong.getWrongAnswer2(quiz) + "," + quiz.questions.get(quiz.questionIndex).id);
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");                                TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(quiz), System.out);                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(ChoixLong.getWrongAnswer2(quiz)).toString());
                            }
                        }
                    } else if (!ChoixLong.getWrongAnswer1(quiz).isEmpty()) {
                        // Example: "4,9" and id 11 give "4,9,11".
                        ChoixLong.setWrongAnswer1(quiz, ChoixLong.getWrongAnswer1(quiz) + "," + quiz.questions.get(quiz.questionIndex).id);
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.newBuilder("SCORE :"), quiz.score, System.out);                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(quiz), System.out);                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(ChoixLong.getWrongAnswer2(quiz)).toString());

                    } else {
                        // As in the earlier empty-list cases, the id alone becomes the first list.
                        ChoixLong.setWrongAnswer1(quiz, String.valueOf(quiz.questions.get(quiz.questionIndex).id));
                    }
                }
            }
            // Set even when no option contains "xx". In that case nothing is shown, but the
            // question still counts as answered.
            ChoixLong.setAnsweredFlag(quiz, 1);
        }

    }
}
