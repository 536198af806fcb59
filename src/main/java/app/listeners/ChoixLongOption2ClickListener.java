/*
 * Grades a tap on the second answer of the current quiz question, using the state held by the
 * shared ChoixLong. When choice 2 is correct it paints option 2 green, adds a point and speaks the
 * next encouragement phrase. Otherwise it paints option 2 as wrong, paints the correct option
 * green with its tick, speaks a failure phrase and appends the question id to the wrong-answer
 * list picked by the wrong-answer flag. One speech-text array serves both outcomes: encouragements
 * read from entry 2 upward, failures read entries 0 and 1.
 */
package app.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.R;

import app.util.TextHelper;

/**
 * Click handler for the quiz answers. The clicked view is never read: the outcome depends only on
 * which of the four choices of the current question holds the "xx" marker, and button 2 is the one
 * scored as right or painted as wrong.
 */
public class ChoixLongOption2ClickListener implements View.OnClickListener {

    /**
     * Activity holding the views, question list, indices, score and flags that this handler reads
     * and writes; the handler itself keeps no state between clicks.
     */
    public final ChoixLong quizActivity;

    /**
     * Stores the reference only. Views and the current question are fetched from ChoixLong on each
     * click, never cached here.
     */
    public ChoixLongOption2ClickListener(ChoixLong quizActivity) {
        this.quizActivity = quizActivity;
    }

    /**
     * Works only while the click state is 0, and sets it to 1 at the end of every pass, even when
     * no choice holds "xx". Later clicks on the same question do nothing until the state goes back
     * to 0.
     */
    @Override
    public void onClick(View view) {

        // au mome une fois click on nn peut plus click une autre fois cette méthode doit traiter une seule fois
        if (ChoixLong.getAnsweredFlag(quizActivity).intValue() == 0) {

            // The correct choice is the one whose text contains "xx". The choices are tested in
            // order 1 to 4 and the first match wins, so if two choices hold the marker, only the
            // lower one counts.
            if (quizActivity.questions.get(quizActivity.questionIndex).choice1.contains("xx")) {
                // couleur

                ChoixLong.getOption1View(quizActivity).setBackgroundResource(R.color.colorVertMilitaire);

                // Button 2 is marked wrong in every branch except the one where choice 2 is
                // correct. The correct button is painted green next to it.
                ChoixLong.getOption2View(quizActivity).setBackgroundResource(R.color.colorGrenat);

                // indiquer le résultat
                ChoixLong.getFeedbackText(quizActivity).setText(Html.fromHtml(" <font color='#D81A60'>" + "Fausse réponse......" + "</u></font>"));
                // image
                ChoixLong.getTick1(quizActivity).setImageResource(R.drawable.ok1);
                // Each failure branch shows the tick on its own correct-choice view (getTick1,
                // getTick3, getTick4), while getFeedbackIcon shows the failure image.
                ChoixLong.getTick1(quizActivity).setVisibility(View.VISIBLE);
                // Every failure branch gives the shared feedback icon this same failure image;
                // only the success branch gives it ok1.
                ChoixLong.getFeedbackIcon(quizActivity).setImageResource(R.drawable.nnon1);
                ChoixLong.getFeedbackIcon(quizActivity).setVisibility(View.VISIBLE);
                // encouragement
                quizActivity.tts.speak(ChoixLong.getSpeechTexts(quizActivity)[quizActivity.wrongIndex.intValue()], TextToSpeech.QUEUE_FLUSH, null);
                // The index moves on only after the phrase is spoken, so the next failure reads
                // the following phrase.
                quizActivity.wrongIndex = TextHelper.add(quizActivity.wrongIndex, 1);
                // Once the failure index reaches 2 it restarts at 0. Failure speech then only
                // reads entries 0 and 1 of the speech texts, provided the index started below 2.
                if (quizActivity.wrongIndex == 2) {
                    quizActivity.wrongIndex = 0;
                }
                // Console trace only. Nothing in the quiz state depends on these prints.
                System.out.println("********************* SCORE  ****************************************** :");
                TextHelper.printValue(TextHelper.newBuilder("SCORE :"), quizActivity.score, System.out);
                // Only modes "0" and "1" record the wrong question, each in its own list. Any
                // other mode value leaves both lists unchanged.
                if(ChoixLong.getWrongAnswerFlag(quizActivity).equals("0")) {
                    if(ChoixLong.getWrongAnswer1(quizActivity).isEmpty()) {
                        // The first id is written without a separator so the list never starts
                        // with a comma. Example: "" becomes "12", then "12,7". The same id is
                        // appended again if the question is answered wrongly a second time.
                        ChoixLong.setWrongAnswer1(quizActivity, String.valueOf(quizActivity.questions.get(quizActivity.questionIndex.intValue()).id));
                    } else {
                        ChoixLong.setWrongAnswer1(quizActivity, ChoixLong.getWrongAnswer1(quizActivity)+","+String.valueOf(quizActivity.questions.get(quizActivity.questionIndex.intValue()).id));
                        // Console trace of both lists; nothing reads it back.
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(quizActivity), System.out);
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" +   ChoixLong.getWrongAnswer2(quizActivity));
                    }
                } else if(ChoixLong.getWrongAnswerFlag(quizActivity).equals("1")) {

                    // Same comma-joined id list as mode "0", kept apart in the second list.
                    if(ChoixLong.getWrongAnswer2(quizActivity).isEmpty()) {
                        // An empty second list takes the id alone, so it starts as "7" rather than
                        // ",7".
                        ChoixLong.setWrongAnswer2(quizActivity, String.valueOf(quizActivity.questions.get(quizActivity.questionIndex.intValue()).id));
                    } else {
                        // Example: "7" with id 3 becomes "7,3".
                        ChoixLong.setWrongAnswer2(quizActivity, ChoixLong.getWrongAnswer2(quizActivity)+","+String.valueOf(quizActivity.questions.get(quizActivity.questionIndex.intValue()).id));
                        // The trace prints both lists even though only the second one changed in
                        // mode "1".
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(quizActivity), System.out);
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" +   ChoixLong.getWrongAnswer2(quizActivity));
                    }
                }

            } else if (quizActivity.questions.get(quizActivity.questionIndex).choice2.contains("xx")) {

                // couleur
                ChoixLong.getOption2View(quizActivity).setBackgroundResource(R.color.colorVertMilitaire);
                // texte
                ChoixLong.getFeedbackText(quizActivity).setText(Html.fromHtml(" <font color='#85C441'>" + "Bonne réponse..." + "</u></font>"));

                // increment score
                quizActivity.score = TextHelper.add(quizActivity.score, 1);
                // The score has already been increased when printed, so starting from 0 the first
                // correct answer prints 1.
                System.out.println("********************* SCORE  ****************************************** :");
                TextHelper.printValue(TextHelper.newBuilder("SCORE :"), quizActivity.score, System.out);
                // The encouragement index keeps moving after each correct answer, so it can run
                // past the end of the speech texts. The catch restarts it at 2, which keeps
                // entries 0 and 1 for failures.
                try {
                    // The score was raised before this call. If the retry in the catch also
                    // throws, the point stays counted while encouragement and the answered flag
                    // keep their old values, so the question stays open to another tap. Example
                    // with 5 texts: indices 2, 3 and 4 speak normally, 5 throws and the catch
                    // speaks entry 2.
                    quizActivity.tts.speak(ChoixLong.getSpeechTexts(quizActivity)[quizActivity.encouragement.intValue()], TextToSpeech.QUEUE_FLUSH, null);
                } catch ( Exception e) {
                    // The retry is outside any catch, so it still throws if the speech texts have
                    // 2 entries or fewer.
                    quizActivity.encouragement = 2;
                    quizActivity.tts.speak(ChoixLong.getSpeechTexts(quizActivity)[quizActivity.encouragement.intValue()], TextToSpeech.QUEUE_FLUSH, null);
                }

                // Moves the index on only after speaking, so the next correct answer uses the next
                // phrase.
                quizActivity.encouragement = TextHelper.add(quizActivity.encouragement, 1);
                // Red and size 20 are applied to the feedback TextView after the message is set.
                // The failure branches never reset them, so they carry over to later messages
                // unless ChoixLong changes them.
                ChoixLong.getFeedbackText(quizActivity).setTextColor(Color.RED);
                ChoixLong.getFeedbackText(quizActivity).setTextSize(20);
                // Only this branch gives the feedback icon ok1; the option ticks are left as they
                // were.
                ChoixLong.getFeedbackIcon(quizActivity).setImageResource(R.drawable.ok1);
                ChoixLong.getFeedbackIcon(quizActivity).setVisibility(View.VISIBLE);

            } else if (quizActivity.questions.get(quizActivity.questionIndex).choice3.contains("xx")) {
                // couleur

                ChoixLong.getOption3View(quizActivity).setBackgroundResource(R.color.colorVertMilitaire);

                // Option 2 takes colorGrenat as the wrong pick, while option 3, the correct one,
                // took colorVertMilitaire just above.
                ChoixLong.getOption2View(quizActivity).setBackgroundResource(R.color.colorGrenat);

                // indiquer le résultat
                ChoixLong.getFeedbackText(quizActivity).setText(Html.fromHtml(" <font color='#D81A60'>" + "Fausse réponse......" + "</u></font>"));
                // encouragement
                quizActivity.tts.speak(ChoixLong.getSpeechTexts(quizActivity)[quizActivity.wrongIndex.intValue()], TextToSpeech.QUEUE_FLUSH, null);
                // Same wrap from 2 to 0 as in the choice 1 branch.
                quizActivity.wrongIndex = TextHelper.add(quizActivity.wrongIndex, 1);
                // With wrongIndex at 1 before this failure, it reaches 2 here and restarts at 0,
                // so the next failure speaks entry 0.
                if (quizActivity.wrongIndex == 2) {
                    quizActivity.wrongIndex = 0;
                }
                // Console trace; the printed score is unchanged by a wrong answer.
                System.out.println("********************* SCORE  ****************************************** :");
                TextHelper.printValue(TextHelper.newBuilder("SCORE :"), quizActivity.score, System.out);

                // Same per-mode wrong-id recording as in the choice 1 branch.
                if(ChoixLong.getWrongAnswerFlag(quizActivity).equals("0")) {
                    // In this branch the empty-list case also prints both lists; the stored value
                    // is the same as in the choice 1 branch.
                    if(ChoixLong.getWrongAnswer1(quizActivity).isEmpty()) {
                        // The id alone becomes the first list, with no leading comma.
                        ChoixLong.setWrongAnswer1(quizActivity, String.valueOf(quizActivity.questions.get(quizActivity.questionIndex.intValue()).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(quizActivity), System.out);
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" +   ChoixLong.getWrongAnswer2(quizActivity));

                    } else {
                        // Appends a comma and the id to the existing first list; for example "12"
                        // and id 9 give "12,9".
                        ChoixLong.setWrongAnswer1(quizActivity, ChoixLong.getWrongAnswer1(quizActivity)+","+String.valueOf(quizActivity.questions.get(quizActivity.questionIndex.intValue()).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(quizActivity), System.out);
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" +   ChoixLong.getWrongAnswer2(quizActivity));
                    }
                } else if(ChoixLong.getWrongAnswerFlag(quizActivity).equals("1")) {

                    // Mode "1" fills only wrongAnswer2; wrongAnswer1 is printed but not changed.
                    if(ChoixLong.getWrongAnswer2(quizActivity).isEmpty()) {
                        ChoixLong.setWrongAnswer2(quizActivity, String.valueOf(quizActivity.questions.get(quizActivity.questionIndex.intValue()).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(quizActivity), System.out);
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" +   ChoixLong.getWrongAnswer2(quizActivity));
                    } else {
                        // Example: "5" with id 8 becomes "5,8".
                        ChoixLong.setWrongAnswer2(quizActivity, ChoixLong.getWrongAnswer2(quizActivity)+","+String.valueOf(quizActivity.questions.get(quizActivity.questionIndex.intValue()).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(quizActivity), System.out);
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" +   ChoixLong.getWrongAnswer2(quizActivity));
                    }
                }
                // image
                ChoixLong.getTick3(quizActivity).setImageResource(R.drawable.ok1);

                // The tick on option 3 appears after the id is recorded, whereas the choice 1
                // branch shows its tick before speaking; either order gives the same final screen.
                ChoixLong.getTick3(quizActivity).setVisibility(View.VISIBLE);

                // Same failure image on the shared feedback icon as in the other failure branches.
                ChoixLong.getFeedbackIcon(quizActivity).setImageResource(R.drawable.nnon1);
                ChoixLong.getFeedbackIcon(quizActivity).setVisibility(View.VISIBLE);

            } else if (quizActivity.questions.get(quizActivity.questionIndex).choice4.contains("xx")) {

                // couleur
                ChoixLong.getOption4View(quizActivity).setBackgroundResource(R.color.colorVertMilitaire);

                // Option 2 is marked wrong next to option 4, which is painted correct just above.
                ChoixLong.getOption2View(quizActivity).setBackgroundResource(R.color.colorGrenat);

                // indiquer le résultat
                ChoixLong.getFeedbackText(quizActivity).setText(Html.fromHtml(" <font color='#D81A60'>" + "Fausse réponse......" + "</u></font>"));
                // encouragement
                quizActivity.tts.speak(ChoixLong.getSpeechTexts(quizActivity)[quizActivity.wrongIndex.intValue()], TextToSpeech.QUEUE_FLUSH, null);
                // Same wrap from 2 to 0 as in the other failure branches.
                quizActivity.wrongIndex = TextHelper.add(quizActivity.wrongIndex, 1);
                if (quizActivity.wrongIndex == 2) {
                    quizActivity.wrongIndex = 0;
                }
                System.out.println("********************* SCORE  ****************************************** :");
                TextHelper.printValue(TextHelper.newBuilder("SCORE :"), quizActivity.score, System.out);

                // Same per-mode wrong-id recording as in the other failure branches.
                if(ChoixLong.getWrongAnswerFlag(quizActivity).equals("0")) {
                    // Mode "0": the first id is stored bare and later ones are appended after a
                    // comma, with no duplicate check.
                    if(ChoixLong.getWrongAnswer1(quizActivity).isEmpty()) {
                        ChoixLong.setWrongAnswer1(quizActivity, String.valueOf(quizActivity.questions.get(quizActivity.questionIndex.intValue()).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(quizActivity), System.out);
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" +   ChoixLong.getWrongAnswer2(quizActivity));

                    } else {
                        // Example: "3,6" and id 10 give "3,6,10".
                        ChoixLong.setWrongAnswer1(quizActivity, ChoixLong.getWrongAnswer1(quizActivity)+","+String.valueOf(quizActivity.questions.get(quizActivity.questionIndex.intValue()).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(quizActivity), System.out);
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" +   ChoixLong.getWrongAnswer2(quizActivity));
                    }
                } else if(ChoixLong.getWrongAnswerFlag(quizActivity).equals("1")) {

                    // Mode "1" writes only the second list, in the same format.
                    if(ChoixLong.getWrongAnswer2(quizActivity).isEmpty()) {
                        ChoixLong.setWrongAnswer2(quizActivity, String.valueOf(quizActivity.questions.get(quizActivity.questionIndex.intValue()).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(quizActivity), System.out);
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" +   ChoixLong.getWrongAnswer2(quizActivity));
                    } else {
                        ChoixLong.setWrongAnswer2(quizActivity, ChoixLong.getWrongAnswer2(quizActivity)+","+String.valueOf(quizActivity.questions.get(quizActivity.questionIndex.intValue()).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(quizActivity), System.out);
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" +   ChoixLong.getWrongAnswer2(quizActivity));
                    }
                }

                // image
                ChoixLong.getTick4(quizActivity).setImageResource(R.drawable.ok1);

                // The tick on option 4 becomes visible only here, after its ok1 image was set just
                // above.
                ChoixLong.getTick4(quizActivity).setVisibility(View.VISIBLE);

                ChoixLong.getFeedbackIcon(quizActivity).setImageResource(R.drawable.nnon1);
                // The if-chain ends here. When no choice holds "xx", none of the branches ran, yet
                // the flag below is still set, so the question closes with no feedback shown.
                ChoixLong.getFeedbackIcon(quizActivity).setVisibility(View.VISIBLE);
            }

            // pour contrôller le click
            ChoixLong.setAnsweredFlag(quizActivity, Integer.valueOf(1));
        }
    }
}
