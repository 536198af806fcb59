package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;

/**
 * Checks the chosen answer for the current question of SelectionActivity. Only the first click on
 * a question grades it; later clicks only raise clickCount.
 */
public class AnswerCheckListener2 implements View.OnClickListener {


    private final SelectionActivity activity;


    public AnswerCheckListener2(SelectionActivity activity) {


        this.activity = activity;

    }


    @SuppressWarnings("ResourceType")
    @Override
    public void onClick( View view) {


        // clickCount goes up on every click, so grading, scoring and the wrong-answer record
        // happen once per question.
        if(activity.clickCount == 0){
            // choice9 (the tapped choice) is trimmed, but answer is compared untrimmed.
            if (!activity.questions.get(activity.questionIndex).choice9.trim().equals(activity.questions.get(activity.questionIndex).answer)) {

                activity.resultView.setText(Html.fromHtml(" <font color='red'>La r\u00e9ponse est fausse. La bonne r\u00e9ponse est en vert</font> "));
                activity.choice9View.setBackgroundResource(R.color.colorGrenat);
                // Wrong answers speak only messages[0] and messages[1], alternating: wrongMessageIndex
                // runs 0, 1, 0, 1.
                activity.tts.speak(activity.messages[activity.wrongMessageIndex], TextToSpeech.QUEUE_FLUSH, null);
                activity.wrongMessageIndex = activity.wrongMessageIndex + 1;
                if(activity.wrongMessageIndex == 2)
                {activity.wrongMessageIndex = 0;}

                // fausseRepCondition picks which comma-separated id list the missed question joins. Any
                // value other than "0" or "1" records nothing, and repeated ids are not filtered.
                if (activity.fausseRepCondition.equals("0") ) {
                    // The first id goes in without a leading comma, giving for example "12" and
                    // then "12,15".
                    if (activity.wrongAnswer1.isEmpty()) {

                        activity.wrongAnswer1 = String.valueOf(activity.questions.get(activity.questionIndex).id);
                        System.out.println("Reponse Fausse1 :" + activity.wrongAnswer1);
                    } else {
                        activity.wrongAnswer1 = activity.wrongAnswer1 + "," + String.valueOf(activity.questions.get(activity.questionIndex).id) ;
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");



                        System.out.println("Reponse Fausse2 :" + activity.wrongAnswer2);
                    }


                } else if (activity.fausseRepCondition.equals("1") ) {



                    if (activity.wrongAnswer2.isEmpty()) {

                        activity.wrongAnswer2 = String.valueOf(activity.questions.get(activity.questionIndex).id);
                    } else {
                        activity.wrongAnswer2 = activity.wrongAnswer2 + "," + String.valueOf(activity.questions.get(activity.questionIndex).id) ;

                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");



                        System.out.println("Reponse Fausse :" + activity.wrongAnswer1);
                    }


                }

                // highlight the choice that holds the correct answer
                if (activity.questions.get(activity.questionIndex).choice3.trim().equals(activity.questions.get(activity.questionIndex).answer)) {
                    // Every choice equal to the answer turns green; several may if they share the
                    // answer text.
                    activity.choice3View.setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (activity.questions.get(activity.questionIndex).choice1.equals(activity.questions.get(activity.questionIndex).answer)) {
                    activity.choice1View.setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (activity.questions.get(activity.questionIndex).choice2.equals(activity.questions.get(activity.questionIndex).answer)) {
                    activity.choice2View.setBackgroundResource(R.color.colorVertMilitaire);
                }
                // This untrimmed test also matches an answer that itself has surrounding spaces,
                // which the trimmed test above misses.
                if (activity.questions.get(activity.questionIndex).choice3.equals(activity.questions.get(activity.questionIndex).answer)) {
                    activity.choice3View.setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (activity.questions.get(activity.questionIndex).choice4.equals(activity.questions.get(activity.questionIndex).answer)) {
                    activity.choice4View.setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (activity.questions.get(activity.questionIndex).choice5.trim().equals(activity.questions.get(activity.questionIndex).answer)) {
                    activity.choice5View.setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (activity.questions.get(activity.questionIndex).choice6.equals(activity.questions.get(activity.questionIndex).answer)) {
                    activity.choice6View.setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (activity.questions.get(activity.questionIndex).choice7.equals(activity.questions.get(activity.questionIndex).answer)) {
                    activity.choice7View.setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (activity.questions.get(activity.questionIndex).choice8.equals(activity.questions.get(activity.questionIndex).answer)) {
                    activity.choice8View.setBackgroundResource(R.color.colorVertMilitaire);
                }


            } else {
                activity.choice9View.setBackgroundResource(R.color.colorVertMilitaire);
                activity.resultView.setText("R\u00e9ponse correcte");

                // Correct answers cycle the spoken phrase through setContent[2] up to the
                // second-to-last entry, since 0 and 1 belong to wrong answers. With 6 entries the
                // indices spoken are 2, 3, 4, then 2 again.
                if (activity.encouragement.intValue() == activity.messages.length - 1) {
                    activity.encouragement = 2;
                }

                activity.score = activity.score + 1;
                System.out.println("***************************************************************************** :");
                System.out.println("*****************\"Le Score est :  " + activity.score + "*********************************************** :");
                try {


                    // If encouragement is out of range, the catch restarts it at index 2. This
                    // needs at least three entries, or the retry throws out of onClick.
                    activity.tts.speak(activity.messages[activity.encouragement.intValue()], TextToSpeech.QUEUE_FLUSH, null);                }catch(Exception e) {


                    activity.encouragement = 2;
                    activity.tts.speak( activity.messages[activity.encouragement.intValue()], TextToSpeech.QUEUE_FLUSH, null);
                }


                // Advanced after speaking, so the next correct answer uses the following phrase.
                activity.encouragement = activity.encouragement.intValue() + 1;

            }

        }
        activity.clickCount = Integer.valueOf(activity.clickCount.intValue() + 1);

    }
}
