package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import c.a.a.a.a_2;
import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;

public class TextAnswerClickListener implements android.view.View.OnClickListener {
    public final SelectionActivity activity;

    public TextAnswerClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the first click on a question is evaluated
        if (SelectionActivity.getAnswerCount(activity) == 0) {
            if (!((Question) a_2.a(activity, activity.questionIndex)).choice1.trim().equals(((Question) a_2.a(activity, activity.questionIndex)).answer)) {
                SelectionActivity.getResultView(activity).setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                SelectionActivity.getChoice1View(activity).setBackgroundResource(R.color.colorGrenat);
                activity.tts.speak(SelectionActivity.getMessages(activity)[SelectionActivity.getWrongMessageIndex(activity)], TextToSpeech.QUEUE_FLUSH, null);
                SelectionActivity.setWrongMessageIndex(activity, SelectionActivity.getWrongMessageIndex(activity) + 1);
                if (SelectionActivity.getWrongMessageIndex(activity) == 2) {
                    SelectionActivity.setWrongMessageIndex(activity, 0);
                }
                if (SelectionActivity.getMode(activity).equals("0")) {
                    if (SelectionActivity.getFirstWrongAnswers(activity).isEmpty()) {
                        SelectionActivity.setFirstWrongAnswers(activity, String.valueOf(((Question) a_2.a(activity, activity.questionIndex)).id));
                        StringBuilder builder = a_2.a("Reponse Fausse1 :");
                        a_2.a(activity, builder, System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + SelectionActivity.getSecondWrongAnswers(activity));
                    } else {
                        SelectionActivity.setFirstWrongAnswers(activity, SelectionActivity.getFirstWrongAnswers(activity) + "," + ((Question) a_2.a(activity, activity.questionIndex)).id);
                        StringBuilder builder = a_2.a("Reponse Fausse1 :");
                        a_2.a(activity, builder, System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + SelectionActivity.getSecondWrongAnswers(activity));
                    }

                } else {
                    if (SelectionActivity.getMode(activity).equals("1")) {
                        if (SelectionActivity.getSecondWrongAnswers(activity).isEmpty()) {
                            SelectionActivity.setSecondWrongAnswers(activity, String.valueOf(((Question) a_2.a(activity, activity.questionIndex)).id));
                        } else {
                            SelectionActivity.setSecondWrongAnswers(activity, SelectionActivity.getSecondWrongAnswers(activity) + "," + ((Question) a_2.a(activity, activity.questionIndex)).id);
                            StringBuilder builder = a_2.a("Reponse Fausse1 :");
                            a_2.a(activity, builder, System.out);
                            System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                            System.out.println("Reponse Fausse 2 :" + SelectionActivity.getSecondWrongAnswers(activity));
                        }
                    }
                }

                // Highlight the correct choice in green
                if (((Question) a_2.a(activity, activity.questionIndex)).choice4.trim().equals(((Question) a_2.a(activity, activity.questionIndex)).answer)) {

                    SelectionActivity.getChoice4View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question) a_2.a(activity, activity.questionIndex)).choice2.equals(((Question) a_2.a(activity, activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice2View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question) a_2.a(activity, activity.questionIndex)).choice3.equals(((Question) a_2.a(activity, activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice3View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question) a_2.a(activity, activity.questionIndex)).choice4.equals(((Question) a_2.a(activity, activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice4View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }


                if (((Question) a_2.a(activity, activity.questionIndex)).choice5.equals(((Question) a_2.a(activity, activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice5View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question) a_2.a(activity, activity.questionIndex)).choice6.trim().equals(((Question) a_2.a(activity, activity.questionIndex)).answer)) {


                    SelectionActivity.getChoice6View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question) a_2.a(activity, activity.questionIndex)).choice7.equals(((Question) a_2.a(activity, activity.questionIndex)).answer)) {

                    SelectionActivity.getChoice7View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question) a_2.a(activity, activity.questionIndex)).choice8.equals(((Question) a_2.a(activity, activity.questionIndex)).answer)) {

                    SelectionActivity.getChoice8View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }

                if (((Question) a_2.a(activity, activity.questionIndex)).choice9.equals(((Question) a_2.a(activity, activity.questionIndex)).answer)) {

                    SelectionActivity.getChoice9View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
            } else {

                SelectionActivity.getChoice1View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                SelectionActivity.getResultView(activity).setText(Html.fromHtml(" <font color='#85C441'>Réponse correcte...</u></font>"));

                SelectionActivity.setScore(activity, SelectionActivity.getScore(activity) + 1);
                System.out.println("***************************************************************************** :");
                System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");
                try {
                    activity.tts.speak(SelectionActivity.getMessages(activity)[SelectionActivity.getCorrectMessageIndex(activity)], TextToSpeech.QUEUE_FLUSH, null);
                } catch (Exception e) {
                    SelectionActivity.setCorrectMessageIndex(activity, 2);
                    activity.tts.speak(SelectionActivity.getMessages(activity)[SelectionActivity.getCorrectMessageIndex(activity)], TextToSpeech.QUEUE_FLUSH, null);
                }
                SelectionActivity.setCorrectMessageIndex(activity, SelectionActivity.getCorrectMessageIndex(activity) + 1);


            }

        }
        SelectionActivity.getAnswerCount(activity);
        SelectionActivity.setAnswerCount(activity, SelectionActivity.getAnswerCount(activity) + 1);

    }
}
