package app.listeners;

import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;

/**
 * Checks the chosen answer for the current question of SelectionActivity. Only the first click on
 * a question grades it; later clicks only raise nbrverifClick2.
 */
public class AnswerCheckListener2 implements View.OnClickListener {


    private final SelectionActivity activity;


    public AnswerCheckListener2(SelectionActivity activity) {


        this.activity = activity;

    }


    @SuppressWarnings("ResourceType")
    @Override
    public void onClick( View view) {


        // nbrverifClick2 goes up on every click, so grading, scoring and the wrong-answer record
        // happen once per question.
        if(activity.nbrverifClick2 == 0){
            // part10 holds the user's choice and is trimmed, but answer is compared untrimmed.
            if (!((Question) activity.questions.get(activity.Qindex)).part10.trim().equals(((Question) activity.questions.get(activity.Qindex)).answer)) {

                activity.DescriptionTextView.setText(Html.fromHtml(" <font color='red'>La r\u00e9ponse est fausse. La bonne r\u00e9ponse est en vert</font> "));
                activity.question.setBackgroundResource(R.color.colorGrenat);
                // Wrong answers speak only setContent[0] and setContent[1], alternating: tttss
                // runs 0, 1, 0, 1.
                activity.textToSpeech.speak(activity.setContent[activity.tttss], 0, null);
                activity.tttss = activity.tttss + 1;
                if(activity.tttss == 2)
                {activity.tttss = 0;}

                // verifiedClick picks which comma-separated id list the missed question joins. Any
                // value other than "0" or "1" records nothing, and repeated ids are not filtered.
                if (activity.verifiedClick.equals("0") ) {
                    // The first id goes in without a leading comma, giving for example "12" and
                    // then "12,15".
                    if (activity.verifiedClickAnswers2.isEmpty()) {

                        activity.verifiedClickAnswers2 = String.valueOf(((Question) activity.questions.get(activity.Qindex)).id);
                        System.out.println("Reponse Fausse1 :" + activity.verifiedClickAnswers2);
                    } else {
                        activity.verifiedClickAnswers2 = activity.verifiedClickAnswers2 + "," + String.valueOf(((Question) activity.questions.get(activity.Qindex)).id) ;
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");



                        System.out.println("Reponse Fausse2 :" + activity.verifiedClickAnswers);
                    }


                } else if (activity.verifiedClick.equals("1") ) {



                    if (activity.verifiedClickAnswers.isEmpty()) {

                        activity.verifiedClickAnswers = String.valueOf(((Question) activity.questions.get(activity.Qindex)).id);
                    } else {
                        activity.verifiedClickAnswers = activity.verifiedClickAnswers + "," + String.valueOf(((Question) activity.questions.get(activity.Qindex)).id) ;

                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");



                        System.out.println("Reponse Fausse :" + activity.verifiedClickAnswers2);
                    }


                }

                // highlight the choice that holds the correct answer
                if (((Question) activity.questions.get(activity.Qindex)).part4.trim().equals(((Question) activity.questions.get(activity.Qindex)).answer)) {
                    // Choices map part4 to rep1, part2 and part3 to rep2 and rep3, and part5 to
                    // part9 to rep4 to rep8. Several may turn green if they share the answer text.
                    activity.rep1.setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) activity.questions.get(activity.Qindex)).part2.equals(((Question) activity.questions.get(activity.Qindex)).answer)) {
                    activity.rep2.setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) activity.questions.get(activity.Qindex)).part3.equals(((Question) activity.questions.get(activity.Qindex)).answer)) {
                    activity.rep3.setBackgroundResource(R.color.colorVertMilitaire);
                }
                // This untrimmed test also matches an answer that itself has surrounding spaces,
                // which the trimmed test above misses.
                if (((Question) activity.questions.get(activity.Qindex)).part4.equals(((Question) activity.questions.get(activity.Qindex)).answer)) {
                    activity.rep1.setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) activity.questions.get(activity.Qindex)).part5.equals(((Question) activity.questions.get(activity.Qindex)).answer)) {
                    activity.rep4.setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) activity.questions.get(activity.Qindex)).part6.trim().equals(((Question) activity.questions.get(activity.Qindex)).answer)) {
                    activity.rep5.setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) activity.questions.get(activity.Qindex)).part7.equals(((Question) activity.questions.get(activity.Qindex)).answer)) {
                    activity.rep6.setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) activity.questions.get(activity.Qindex)).part8.equals(((Question) activity.questions.get(activity.Qindex)).answer)) {
                    activity.rep7.setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) activity.questions.get(activity.Qindex)).part9.equals(((Question) activity.questions.get(activity.Qindex)).answer)) {
                    activity.rep8.setBackgroundResource(R.color.colorVertMilitaire);
                }


            } else {
                activity.question.setBackgroundResource(R.color.colorVertMilitaire);
                activity.DescriptionTextView.setText("R\u00e9ponse correcte");

                // Correct answers cycle the spoken phrase through setContent[2] up to the
                // second-to-last entry, since 0 and 1 belong to wrong answers. With 6 entries the
                // indices spoken are 2, 3, 4, then 2 again.
                if (activity.answersCount.intValue() == activity.setContent.length - 1) {
                    activity.answersCount = 2;
                }

                activity.score = activity.score + 1;
                System.out.println("***************************************************************************** :");
                System.out.println("*****************\"Le Score est :  " + activity.score + "*********************************************** :");
                try {


                    // If answersCount is out of range, the catch restarts it at index 2. This
                    // needs at least three entries, or the retry throws out of onClick.
                    activity.textToSpeech.speak(activity.setContent[activity.answersCount.intValue()], 0, null);                }catch(Exception e) {


                    activity.answersCount = 2;
                    activity.textToSpeech.speak( activity.setContent[activity.answersCount.intValue()], 0, null);
                }


                // Advanced after speaking, so the next correct answer uses the following phrase.
                activity.answersCount = activity.answersCount.intValue() + 1;

            }

        }
        activity.nbrverifClick2 = Integer.valueOf(activity.nbrverifClick2.intValue() + 1);

    }
}
