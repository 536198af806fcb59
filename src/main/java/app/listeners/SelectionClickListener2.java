package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;

/**
 * Handles a click on the choice7 button: scores it, marks it, speaks feedback and records a wrong
 * question's id.
 */
public class SelectionClickListener2 implements View.OnClickListener {

    public final SelectionActivity activity;

    public SelectionClickListener2(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Only the first click on the current question is evaluated
        if(activity.getClickCount(activity).intValue()==0){
            // String.equals is case-sensitive and throws NullPointerException if choice7 is null.
            if(((Question) TextHelper.getQuestion(activity, activity.questionIndex)).choice7.equals(((Question) TextHelper.getQuestion(activity, activity.questionIndex)).correctAnswer)){
            activity.getChoice7Button(activity).setBackgroundResource(R.color.colorVertMilitaire);

            activity.getResultText(activity).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));

            activity.setScore(activity, Integer.valueOf(activity.getScore(activity).intValue() + 1));
            System.out.println("***************************************************************************** :");
            System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");

                try {
                    // An index past the end of the spoken-messages array throws here, and the
                    // catch retries with index 2.
                    activity.tts.speak(activity.getSpokenMessages(activity)[activity.getCorrectMessageIndex(activity)], TextToSpeech.QUEUE_FLUSH, null);

                } catch (Exception e) {
                    activity.setCorrectMessageIndex(activity, Integer.valueOf(2));
                    activity.tts.speak(activity.getSpokenMessages(activity)[activity.getCorrectMessageIndex(activity)], TextToSpeech.QUEUE_FLUSH, null);

                }
               // This index is never wrapped, so it keeps growing. After the fallback it is 3,
               // which can throw again next time and fall back to 2 once more.
               activity.setCorrectMessageIndex(activity, Integer.valueOf(activity.getCorrectMessageIndex(activity).intValue() + 1));

}

            else  {

                // Only this button turns red. The correct choice is turned green further down.
                activity.getChoice7Button(activity).setBackgroundResource(R.color.colorGrenat);

                activity.getResultText(activity).setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                activity.tts.speak(activity.getSpokenMessages(activity)[activity.getWrongMessageIndex(activity)], TextToSpeech.QUEUE_FLUSH, null);

                // The wrong-message index cycles 0, 1, 0, 1. From 1 it is raised to 2 and then
                // reset to 0.
                activity.setWrongMessageIndex(activity, Integer.valueOf(activity.getWrongMessageIndex(activity).intValue() + 1));
// Construction du conditionnel des réponses ferrones
                if (activity.getWrongMessageIndex(activity) == 2)
                    activity.setWrongMessageIndex(activity, 0);
                // "0" records into the first list and "1" into the second. Any other value records
                // nothing.
                if (activity.getWrongAnswerCondition(activity).equals("0")){
                    // The first id is stored without a comma, so the list reads "12", then
                    // "12,15".
                    if (activity.getWrongAnswers1(activity).isEmpty()){

                        activity.setWrongAnswers1(activity, String.valueOf(((Question) TextHelper.getQuestion(activity, activity.questionIndex)).id));
                        TextHelper.appendAndPrint(activity, TextHelper.newBuilder("Reponse Fausse1 :"), System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(activity.getWrongAnswers2(activity)).toString());
                    }else{
                        activity.setWrongAnswers1(activity, activity.getWrongAnswers1(activity) + "," + String.valueOf(((Question) TextHelper.getQuestion(activity, activity.questionIndex)).id));
                        TextHelper.appendAndPrint(activity, TextHelper.newBuilder("Reponse Fausse1 :"), System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(activity.getWrongAnswers2(activity)).toString());}
                }else if(activity.getWrongAnswerCondition(activity).equals("1")){
                    if (activity.getWrongAnswers2(activity).isEmpty()){

                        // Same comma rule as the first list: no leading comma before the first id.
                        activity.setWrongAnswers2(activity, String.valueOf(((Question) TextHelper.getQuestion(activity, activity.questionIndex)).id));}
                    else{
                        activity.setWrongAnswers2(activity, activity.getWrongAnswers2(activity) + "," + String.valueOf(((Question) TextHelper.getQuestion(activity, activity.questionIndex)).id));
                        TextHelper.appendAndPrint(activity, TextHelper.newBuilder("Reponse Fausse1 :"), System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(activity.getWrongAnswers2(activity)).toString());
                    }
                }
                 // Définir la couleur de fond en vert pour la bonne réponse
                if (((Question) TextHelper.getQuestion(activity, activity.questionIndex)).choice1.equals(((Question) TextHelper.getQuestion(activity, activity.questionIndex)).correctAnswer))
                    activity.getChoice1Button(activity).setBackgroundResource(R.color.colorVertMilitaire);

                if (((Question) TextHelper.getQuestion(activity, activity.questionIndex)).choice2 .equals(((Question) TextHelper.getQuestion(activity, activity.questionIndex)).correctAnswer))
                    activity.getChoice2Button(activity).setBackgroundResource(R.color.colorVertMilitaire);

                if (((Question) TextHelper.getQuestion(activity, activity.questionIndex)).choice3.equals(((Question) TextHelper.getQuestion(activity, activity.questionIndex)).correctAnswer))
                    activity.getChoice3Button(activity).setBackgroundResource(R.color.colorVertMilitaire);

                if (((Question) TextHelper.getQuestion(activity, activity.questionIndex)).choice4.equals(((Question) TextHelper.getQuestion(activity, activity.questionIndex)).correctAnswer))
                    activity.getChoice4Button(activity).setBackgroundResource(R.color.colorVertMilitaire);

                if (((Question) TextHelper.getQuestion(activity, activity.questionIndex)).choice6.equals(((Question) TextHelper.getQuestion(activity, activity.questionIndex)).correctAnswer))
                    activity.getChoice6Button(activity).setBackgroundResource(R.color.colorVertMilitaire);
                if (((Question) TextHelper.getQuestion(activity, activity.questionIndex)).choice5.equals(((Question) TextHelper.getQuestion(activity, activity.questionIndex)).correctAnswer))
                    activity.getChoice5Button(activity).setBackgroundResource(R.color.colorVertMilitaire);
                if (((Question) TextHelper.getQuestion(activity, activity.questionIndex)).choice8.equals(((Question) TextHelper.getQuestion(activity, activity.questionIndex)).correctAnswer))
                    activity.getChoice8Button(activity).setBackgroundResource(R.color.colorVertMilitaire);
                if (((Question) TextHelper.getQuestion(activity, activity.questionIndex)).choice9.equals(((Question) TextHelper.getQuestion(activity, activity.questionIndex)).correctAnswer))
                    activity.getChoice9Button(activity).setBackgroundResource(R.color.colorVertMilitaire);
            }
        }
        activity.getClickCount(activity);
        // Runs on every click, not just the first, so the guard above blocks later clicks on the
        // same question.
        activity.setClickCount(activity, Integer.valueOf(activity.getClickCount(activity).intValue() + 1));



    }

};
