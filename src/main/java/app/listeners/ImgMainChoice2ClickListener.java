/*
 * Scores a tap on the second answer of the current question and updates the screen, speech and
 * wrong-answer records held on the shared ImgMainActivity. It first sets the hint button's
 * visibility from the current question's hint. Then, only while the activity's attempts counter is
 * 0, it finds which of the three choices carries the "xx" mark and shows choice 2 as right or
 * wrong against it. A right pick raises score and advances encouragement. A wrong pick cycles
 * nonAnswered and appends the question id to one of two wrong-answer lists, picked by
 * wrongAnswerCond. Attempts is then set to 1, so the activity must reset it to 0 before the next
 * question can be scored.
 */
package app.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.ImgMainActivity;
import norrovik.bac.oeuvres.R;

/**
 * Click handler for the second answer choice. Only the first click on a question is scored, and
 * the choice whose text contains "xx" is taken as correct.
 */
public class ImgMainChoice2ClickListener implements View.OnClickListener {
    /**
     * The activity whose public fields (rank, questions, score, speech and the message counters)
     * and static accessors this listener reads and changes. Every click works on this shared state
     * rather than on anything held by the listener.
     */
    public final ImgMainActivity activity;

    public ImgMainChoice2ClickListener (ImgMainActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The hint button shows only when indice has non-blank text. A null, empty or
        // whitespace-only indice hides it.
        if (activity.rank< activity.questions.size()) {
            if (activity.questions.get(activity.rank).hint != null) {
                if ((!(activity.questions.get(activity.rank).hint.trim().equals(""))) ) {
                    if((!(activity.questions.get(activity.rank).hint.trim().isEmpty()))){
                        ImgMainActivity.getIndiceButton(activity).setVisibility(View.VISIBLE);
                    } else {
                        ImgMainActivity.getIndiceButton(activity).setVisibility(View.INVISIBLE);
                    }
                }
                else {
                    ImgMainActivity.getIndiceButton(activity).setVisibility(View.INVISIBLE);
                }
            } else {
                ImgMainActivity.getIndiceButton(activity).setVisibility(View.INVISIBLE);
            }
        }
        // rank is not range-checked here, so it must index an existing question whenever attempts
        // is still 0. If no choice contains "xx", none of the branches runs, yet attempts is still
        // set to 1 below.
        if (ImgMainActivity.getAttempts(activity) == 0)
        {
            // the first choice holds the correct answer, so this pick is wrong
            if (activity.questions.get(activity.rank).choice1.contains("xx"))
            {
                // Choice 1 is highlighted as the right answer and choice 2, the clicked one, as
                // wrong.
                ImgMainActivity.getChoice1(activity).setBackgroundResource(R.color.colorVertMilitaire);
                ImgMainActivity.getChoice2(activity).setBackgroundResource(R.color.colorGrenat);

                // On a wrong pick this text stays on screen, because nothing later in the branch
                // replaces it.
                ImgMainActivity.getCorrectAnswer(activity).setText(" الجواب غير صحيح..." );
                // ok1 marks choice 1 as the right answer and nnon1 marks the tapped choice 2 as
                // wrong. Both images are made visible here.
                ImgMainActivity.getChoiceImage1(activity).setImageResource(R.drawable.ok1);
                ImgMainActivity.getChoiceImage1(activity).setVisibility(View.VISIBLE);
                ImgMainActivity.getChoiceImage2(activity).setImageResource(R.drawable.nnon1);
                ImgMainActivity.getChoiceImage2(activity).setVisibility(View.VISIBLE);

                // Wrong answers speak messages 0, 1 and 2 in turn. After index 2 the counter
                // reaches 3 and wraps to 0.
                activity.speech.speak(ImgMainActivity.getEncouragementMessages(activity)[activity.nonAnswered], TextToSpeech.QUEUE_FLUSH, null);
                activity.nonAnswered++;
                if (activity.nonAnswered == 3) {
                    activity.nonAnswered = 0;
                }
                // The score is printed but not changed on a wrong answer.
                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :" + activity.score);
                // A wrongAnswerCond of "0" records the question id in wrongAnswer1 and "1" records
                // it in wrongAnswer2. Any other value records nothing. Ids build a comma-separated
                // list: with id 7 then id 12, an empty list becomes "7", then "7,12".
                if (ImgMainActivity.getWrongAnswerCond(activity).equals("0")) {
                    // For isEmpty to work, getWrongAnswer1 must return a non-null string. The
                    // first id is stored alone, so the list never starts with a comma.
                    if (ImgMainActivity.getWrongAnswer1(activity).isEmpty()) {
                        ImgMainActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(activity.rank).id));
                    } else {
                        // The two lists are printed to standard output only when an id is appended
                        // to a non-empty list.
                        ImgMainActivity.setWrongAnswer1(activity, ImgMainActivity.getWrongAnswer1(activity) + "," + activity.questions.get(activity.rank).id);
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :" +  ImgMainActivity.getWrongAnswer1(activity));
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" +  ImgMainActivity.getWrongAnswer2(activity));
                    }
                } else {
                    if (ImgMainActivity.getWrongAnswerCond(activity).equals("1")) {
                        if (ImgMainActivity.getWrongAnswer2(activity).isEmpty()) {
                            ImgMainActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(activity.rank).id));
                        } else {
                            ImgMainActivity.setWrongAnswer2(activity, ImgMainActivity.getWrongAnswer2(activity) + "," + activity.questions.get(activity.rank).id);
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            System.out.println("Reponse Fausse1 :" +  ImgMainActivity.getWrongAnswer1(activity));
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            System.out.println("Reponse Fausse 2 :" +  ImgMainActivity.getWrongAnswer2(activity));
                        }
                    }
                }
            }
            else if (activity.questions.get(activity.rank).choice2.contains("xx"))
            {
                // The array is read once and reused for the on-screen text. The speech call reads
                // it again through the accessor.
                String[] messagesArray = ImgMainActivity.getEncouragementMessages(activity);
                ImgMainActivity.getChoice2(activity).setBackgroundResource(R.color.colorVertMilitaire);
                // The second setText replaces the first, and the Html message set below replaces
                // both, so only that message remains shown.
                ImgMainActivity.getCorrectAnswer(activity).setText("Bonne réponse..." );
                ImgMainActivity.getCorrectAnswer(activity).setText(" الجواب صحيح..." );
                // The score is raised only in this branch, where choice 2 is correct.
                activity.score++;
                // Logged after the increment, so the printed score already counts this answer.
                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :" + activity.score);
                // The index is raised here and again after the message, so each correct answer
                // moves it by 2. Starting from 0, message 1 is used and 2 is stored; the next
                // correct answer uses message 3.
                activity.encouragement = activity.encouragement + 1;
                    // An index past the end of the array throws. The catch then shows entry 3
                    // without speaking it, and the index is afterwards stored as 4.
                    try {
                        // The text is shown before it is spoken, so an out-of-range index throws
                        // here and neither this setText nor the speak call below runs. fromHtml
                        // turns the bold green markup into styled text.
                        ImgMainActivity.getCorrectAnswer(this.activity).setText(Html.fromHtml("<b>  <font color='#85C441'>" + (messagesArray[activity.encouragement]) + "</font></b>"));
                        // QUEUE_FLUSH drops any utterance still queued or playing, so a quick
                        // later tap cuts off this message.
                        activity.speech.speak(ImgMainActivity.getEncouragementMessages(activity)[activity.encouragement], TextToSpeech.QUEUE_FLUSH, null);
                    } catch (Exception e) {
                        activity.encouragement = 3;
                        ImgMainActivity.getCorrectAnswer(this.activity).setText(Html.fromHtml("<b>  <font color='#85C441'>" + (messagesArray[activity.encouragement]) + "</font></b>"));
                    }
                activity.encouragement++;
                // setTextColor sets the view's default colour. The font tag in the message sets
                // its own colour for the message text.
                ImgMainActivity.getCorrectAnswer(activity).setTextColor(Color.RED);
                // With a single argument, setTextSize takes scaled sp units.
                ImgMainActivity.getCorrectAnswer(activity).setTextSize(20);
                // Only choice 2's icon is set in this branch, because no other choice is shown as
                // wrong.
                ImgMainActivity.getChoiceImage2(activity).setImageResource(R.drawable.ok1);
                ImgMainActivity.getChoiceImage2(activity).setVisibility(View.VISIBLE);
            }
            else if (activity.questions.get(activity.rank).choice3.contains("xx"))
            {
                // Choice 3 is highlighted as the right answer and the clicked choice 2 as wrong.
                ImgMainActivity.getChoice3(activity).setBackgroundResource(R.color.colorVertMilitaire);
                // Same colour pairing as the choice 1 branch: colorVertMilitaire for the right
                // answer and colorGrenat for the tap.
                ImgMainActivity.getChoice2(activity).setBackgroundResource(R.color.colorGrenat);
                ImgMainActivity.getCorrectAnswer(activity).setText(" الجواب غير صحيح..." );

                // Spoken from the same array as the encouragement messages, using the nonAnswered
                // index, which stays in 0 to 2.
                activity.speech.speak(ImgMainActivity.getEncouragementMessages(activity)[activity.nonAnswered], TextToSpeech.QUEUE_FLUSH, null);
                activity.nonAnswered++;
                if (activity.nonAnswered == 3) {
                    activity.nonAnswered = 0;
                }
                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :" + activity.score);

                // This uses the same wrongAnswerCond routing and comma-separated id list as the
                // choice 1 branch.
                if (ImgMainActivity.getWrongAnswerCond(activity).equals("0")) {
                    // Unlike the choice 1 branch, both lists are printed here whether or not the
                    // list was empty.
                    if (ImgMainActivity.getWrongAnswer1(activity).isEmpty()) {
                        ImgMainActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(activity.rank).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :" +  ImgMainActivity.getWrongAnswer1(activity));
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" +  ImgMainActivity.getWrongAnswer2(activity));
                    } else {
                        ImgMainActivity.setWrongAnswer1(activity, ImgMainActivity.getWrongAnswer1(activity) + "," + activity.questions.get(activity.rank).id);
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :" +  ImgMainActivity.getWrongAnswer1(activity));
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" +  ImgMainActivity.getWrongAnswer2(activity));
                    }
                } else {
                    if (ImgMainActivity.getWrongAnswerCond(activity).equals("1")) {
                        if (ImgMainActivity.getWrongAnswer2(activity).isEmpty()) {
                            ImgMainActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(activity.rank).id));
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            System.out.println("Reponse Fausse1 :" +  ImgMainActivity.getWrongAnswer1(activity));
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            System.out.println("Reponse Fausse 2 :" +  ImgMainActivity.getWrongAnswer2(activity));
                        } else {
                            ImgMainActivity.setWrongAnswer2(activity, ImgMainActivity.getWrongAnswer2(activity) + "," + activity.questions.get(activity.rank).id);
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            System.out.println("Reponse Fausse1 :" +  ImgMainActivity.getWrongAnswer1(activity));
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            System.out.println("Reponse Fausse 2 :" +  ImgMainActivity.getWrongAnswer2(activity));
                        }
                    }
                }
                // ok1 goes on choice 3 as the right answer and nnon1 on the tapped choice 2.
                ImgMainActivity.getChoiceImage3(activity).setImageResource(R.drawable.ok1);
                ImgMainActivity.getChoiceImage3(activity).setVisibility(View.VISIBLE);
                ImgMainActivity.getChoiceImage2(activity).setImageResource(R.drawable.nnon1);
                ImgMainActivity.getChoiceImage2(activity).setVisibility(View.VISIBLE);
            }
            // Setting attempts to 1 locks this question against further scoring.
            ImgMainActivity.setAttempts(activity, 1);
        }
    }
}
