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
public class AnswerClickListener implements View.OnClickListener {
    public final ChoixLong quiz;

    public AnswerClickListener(ChoixLong quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onClick(View view) {
        // State 0 means the question is still unanswered. The state becomes 1 at the end, so
        // further taps do nothing until something resets it.
        if (ChoixLong.getState(quiz) == 0) {
            // Only this branch raises the score.
            if (quiz.questions.get(quiz.index).option1.contains("xx")) {
                ChoixLong.getFeedbackIcon(quiz).setImageResource(R.drawable.ok1);
                ChoixLong.getFeedbackIcon(quiz).setVisibility(View.VISIBLE);
                ChoixLong.getQuestionLayout(quiz).setBackgroundResource(R.color.colorVertMilitaire);
                ChoixLong.getFeedbackText(quiz).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse...</u></font>"));
                // Correct-answer phrases cycle from index 2. With 6 texts, the phrases at 2, 3 and
                // 4 are spoken; reaching 5 sends the index back to 2, so the last entry is never
                // spoken here.
                if (quiz.speechIndex == ChoixLong.getSpeechTexts(quiz).length - 1) {
                    quiz.speechIndex = 2;
                }
                // An out-of-range index throws here. The handler retries once with index 2, and
                // that retry is not guarded.
                try {
                    quiz.tts.speak(ChoixLong.getSpeechTexts(quiz)[quiz.speechIndex], TextToSpeech.QUEUE_FLUSH, null);
                } catch (Exception e) {
                    quiz.speechIndex = 2;
                    quiz.tts.speak(ChoixLong.getSpeechTexts(quiz)[quiz.speechIndex], TextToSpeech.QUEUE_FLUSH, null);
                }
                quiz.score = TextHelper.add(quiz.score, 1);
                System.out.println("********************* SCORE  ****************************************** :");
                TextHelper.printValue(TextHelper.buildText("SCORE :"), quiz.score, System.out);
                // Advances only after speaking, so the next correct answer uses the following
                // phrase.
                quiz.speechIndex = TextHelper.add(quiz.speechIndex, 1);
                ChoixLong.getFeedbackText(quiz).setTextColor(Color.RED);
                ChoixLong.getFeedbackText(quiz).setTextSize(20);
            } else {
                if (quiz.questions.get(quiz.index).option2.contains("xx")) {
                    ChoixLong.getQuestionLayout(quiz).setBackgroundResource(R.color.colorGrenat);
                    ChoixLong.getChoice1Layout(quiz).setBackgroundResource(R.color.colorVertMilitaire);
                    ChoixLong.getChoice1Icon(quiz).setImageResource(R.drawable.ok1);
                    ChoixLong.getChoice1Icon(quiz).setVisibility(View.VISIBLE);
                    ChoixLong.getFeedbackIcon(quiz).setImageResource(R.drawable.nnon1);
                    ChoixLong.getFeedbackIcon(quiz).setVisibility(View.VISIBLE);
                    ChoixLong.getFeedbackText(quiz).setText(Html.fromHtml(" <font color='#D81A60'>Fausse réponse......</u></font>"));
                    quiz.tts.speak(ChoixLong.getSpeechTexts(quiz)[quiz.wrongSpeechIndex], TextToSpeech.QUEUE_FLUSH, null);
                    if (quiz.wrongSpeechIndex == 2) {
                        quiz.wrongSpeechIndex = 0;
                    }
                    System.out.println("********************* SCORE  ****************************************** :");
                    TextHelper.printValue(TextHelper.buildText("SCORE :"), quiz.score, System.out);
                    // Slot "0" records the question id in wrongAnswers1 and slot "1" in
                    // wrongAnswers2. Any other slot records nothing.
                    if (ChoixLong.getSlot(quiz).equals("0")) {
                        // Ids are joined with commas. The first id has no leading comma: "12",
                        // then "12,17".
                        if (!ChoixLong.getWrongAnswers1(quiz).isEmpty()) {
                            ChoixLong.setWrongAnswers1(quiz, ChoixLong.getWrongAnswers1(quiz) + "," + quiz.questions.get(quiz.index).id);
                            System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                            System.out.println(TextHelper.buildText("Reponse Fausse2 :").append(ChoixLong.getWrongAnswers2(quiz)).toString());
                        } else {
                            ChoixLong.setWrongAnswers1(quiz, String.valueOf(quiz.questions.get(quiz.index).id));
                            System.out.println(TextHelper.buildText("Reponse Fausse1 :").append(ChoixLong.getWrongAnswers1(quiz)).toString());
                        }
                    } else if (ChoixLong.getSlot(quiz).equals("1")) {
                        if (ChoixLong.getWrongAnswers2(quiz).isEmpty()) {
                            ChoixLong.setWrongAnswers2(quiz, String.valueOf(quiz.questions.get(quiz.index).id));
                        } else {                            ChoixLong.setWrongAnswers2(quiz, ChoixLong.getWrongAnswers2(quiz) + "," + quiz.questions.get(quiz.index).id);
                            System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                            System.out.println(TextHelper.buildText("Reponse Fausse :").append(ChoixLong.getWrongAnswers1(quiz)).toString());
                        }
                    }
                } else if (quiz.questions.get(quiz.index).option3.contains("xx")) {
                    ChoixLong.getQuestionLayout(quiz).setBackgroundResource(R.color.colorGrenat);
                    ChoixLong.getChoice2Layout(quiz).setBackgroundResource(R.color.colorVertMilitaire);
                    ChoixLong.getFeedbackText(quiz).setText(Html.fromHtml(" <font color='#D81A60'>Fausse réponse......</u></font>"));
                    ChoixLong.getChoice2Icon(quiz).setImageResource(R.drawable.ok1);
                    ChoixLong.getChoice2Icon(quiz).setVisibility(View.VISIBLE);
                    ChoixLong.getFeedbackIcon(quiz).setImageResource(R.drawable.nnon1);
                    ChoixLong.getFeedbackIcon(quiz).setVisibility(View.VISIBLE);
                    quiz.tts.speak(ChoixLong.getSpeechTexts(quiz)[quiz.wrongSpeechIndex], TextToSpeech.QUEUE_FLUSH, null);
                    // Cycles between wrong-answer texts 0 and 1: after 1 the increment gives 2,
                    // which wraps to 0.
                    quiz.wrongSpeechIndex = TextHelper.add(quiz.wrongSpeechIndex, 1);
                    if (quiz.wrongSpeechIndex == 2) {
                        quiz.wrongSpeechIndex = 0;
                    }
                    System.out.println("********************* SCORE  ****************************************** :");
                    TextHelper.printValue(TextHelper.buildText("SCORE :"), quiz.score, System.out);
                    // Same slot rule as above: "0" goes to wrongAnswers1, "1" to wrongAnswers2,
                    // comma-joined, first id bare.
                    if (!ChoixLong.getSlot(quiz).equals("0")) {
                        if (ChoixLong.getSlot(quiz).equals("1")) {
                            if (ChoixLong.getWrongAnswers2(quiz).isEmpty()) {
                                ChoixLong.setWrongAnswers2(quiz, String.valueOf(quiz.questions.get(quiz.index).id));
                            } else {                                ChoixLong.setWrongAnswers2(quiz, ChoixLong.getWrongAnswers2(quiz) + "," + quiz.questions.get(quiz.index).id);
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");                                TextHelper.printAnswer(quiz, TextHelper.buildText("Reponse Fausse1 :"), System.out);                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(ChoixLong.getWrongAnswers2(quiz)).toString());
                            }
                        }
                    } else if (!ChoixLong.getWrongAnswers1(quiz).isEmpty()) {
                        ChoixLong.setWrongAnswers1(quiz, ChoixLong.getWrongAnswers1(quiz) + "," + quiz.questions.get(quiz.index).id);
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.buildText("SCORE :"), quiz.score, System.out);                        TextHelper.printAnswer(quiz, TextHelper.buildText("Reponse Fausse1 :"), System.out);                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(ChoixLong.getWrongAnswers2(quiz)).toString());

                    } else {
                        ChoixLong.setWrongAnswers1(quiz, String.valueOf(quiz.questions.get(quiz.index).id));
                    }
                } else if (quiz.questions.get(quiz.index).option4.contains("xx")) {
                    ChoixLong.getQuestionLayout(quiz).setBackgroundResource(R.color.colorGrenat);
                    ChoixLong.getChoice3Layout(quiz).setBackgroundResource(R.color.colorVertMilitaire);
                    ChoixLong.getFeedbackText(quiz).setText(Html.fromHtml(" <font color='#D81A60'>Fausse réponse......</u></font>"));
                    ChoixLong.getChoice3Icon(quiz).setImageResource(R.drawable.ok1);
                    ChoixLong.getChoice3Icon(quiz).setVisibility(View.VISIBLE);
                    ChoixLong.getFeedbackIcon(quiz).setImageResource(R.drawable.nnon1);
                    ChoixLong.getFeedbackIcon(quiz).setVisibility(View.VISIBLE);
                    quiz.tts.speak(ChoixLong.getSpeechTexts(quiz)[quiz.wrongSpeechIndex], TextToSpeech.QUEUE_FLUSH, null);
                    quiz.wrongSpeechIndex = TextHelper.add(quiz.wrongSpeechIndex, 1);
                    if (quiz.wrongSpeechIndex == 2) {
                        quiz.wrongSpeechIndex = 0;
                    }
                    System.out.println("********************* SCORE  ****************************************** :");
                    TextHelper.printValue(TextHelper.buildText("SCORE :"), quiz.score, System.out);
                    if (!ChoixLong.getSlot(quiz).equals("0")) {
                        if (ChoixLong.getSlot(quiz).equals("1")) {
                            if (ChoixLong.getWrongAnswers2(quiz).isEmpty()) {
                                ChoixLong.setWrongAnswers2(quiz, String.valueOf(quiz.questions.get(quiz.index).id));
                            } else {                                ChoixLong.setWrongAnswers2(quiz, ChoixLong.getWrongAnswers2(quiz) + "," + quiz.questions.get(quiz.index).id);
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");                                TextHelper.printAnswer(quiz, TextHelper.buildText("Reponse Fausse1 :"), System.out);                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(ChoixLong.getWrongAnswers2(quiz)).toString());
                            }
                        }
                    } else if (!ChoixLong.getWrongAnswers1(quiz).isEmpty()) {
                        ChoixLong.setWrongAnswers1(quiz, ChoixLong.getWrongAnswers1(quiz) + "," + quiz.questions.get(quiz.index).id);
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.buildText("SCORE :"), quiz.score, System.out);                        TextHelper.printAnswer(quiz, TextHelper.buildText("Reponse Fausse1 :"), System.out);                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(ChoixLong.getWrongAnswers2(quiz)).toString());

                    } else {
                        ChoixLong.setWrongAnswers1(quiz, String.valueOf(quiz.questions.get(quiz.index).id));
                    }
                }
            }
            // Set even when no option contains "xx". In that case nothing is shown, but the
            // question still counts as answered.
            ChoixLong.setState(quiz, 1);
        }

    }
}
