package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import c.a.a.a.a_2;
import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;

public class ChoiceAnswerClickListener implements android.view.View.OnClickListener {
    public final SelectionActivity activity;

    public ChoiceAnswerClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the first click on a question is evaluated
        if (SelectionActivity.getAnswerCount(this.activity) == 0) {
            if (!((Question) a_2.a(this.activity, this.activity.questionIndex)).choice2.equals(((Question) a_2.a(this.activity, this.activity.questionIndex)).answer)) {
                SelectionActivity.getChoice2View(this.activity).setBackgroundResource(R.color.colorGrenat);
                SelectionActivity.getResultView(this.activity).setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                this.activity.tts.speak(SelectionActivity.getMessages(this.activity)[SelectionActivity.getWrongMessageIndex(this.activity)], TextToSpeech.QUEUE_FLUSH, null);
                SelectionActivity.setWrongMessageIndex(this.activity, SelectionActivity.getWrongMessageIndex(this.activity) + 1);
                if (SelectionActivity.getWrongMessageIndex(this.activity) == 2) {
                    SelectionActivity.setWrongMessageIndex(this.activity, 0);
                }
                if (SelectionActivity.getMode(this.activity).equals("0")) {
                    if (SelectionActivity.getFirstWrongAnswers(this.activity).isEmpty()) {
                        SelectionActivity.setFirstWrongAnswers(this.activity, String.valueOf(((Question) a_2.a(this.activity, this.activity.questionIndex)).id));
                        StringBuilder builder = a_2.a("Reponse Fausse1 :");
                        a_2.a(this.activity, builder, System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + SelectionActivity.getSecondWrongAnswers(this.activity));
                    } else {
                        SelectionActivity.setFirstWrongAnswers(this.activity, SelectionActivity.getFirstWrongAnswers(this.activity) + "," + ((Question) a_2.a(this.activity, this.activity.questionIndex)).id);
                        StringBuilder builder = a_2.a("Reponse Fausse1 :");
                        a_2.a(this.activity, builder, System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + SelectionActivity.getSecondWrongAnswers(this.activity));
                    }
                } else if (SelectionActivity.getMode(this.activity).equals("1")) {
                    if (SelectionActivity.getSecondWrongAnswers(this.activity).isEmpty()) {
                        SelectionActivity.setSecondWrongAnswers(this.activity, String.valueOf(((Question) a_2.a(this.activity, this.activity.questionIndex)).id));
                    } else {
                        SelectionActivity.setSecondWrongAnswers(this.activity, SelectionActivity.getSecondWrongAnswers(this.activity) + "," + ((Question) a_2.a(this.activity, this.activity.questionIndex)).id);
                        StringBuilder builder = a_2.a("Reponse Fausse1 :");
                        a_2.a(this.activity, builder, System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + SelectionActivity.getSecondWrongAnswers(this.activity));
                    }
                }

                // Highlight the correct choice in green
                if (((Question) a_2.a(this.activity, this.activity.questionIndex)).choice1.equals(((Question) a_2.a(this.activity, this.activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice1View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);


                }
                if (((Question) a_2.a(this.activity, this.activity.questionIndex)).choice4.equals(((Question) a_2.a(this.activity, this.activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice4View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) a_2.a(this.activity, this.activity.questionIndex)).choice3.equals(((Question) a_2.a(this.activity, this.activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice3View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                }

                if (((Question) a_2.a(this.activity, this.activity.questionIndex)).choice5.equals(((Question) a_2.a(this.activity, this.activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice5View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) a_2.a(this.activity, this.activity.questionIndex)).choice6.equals(((Question) a_2.a(this.activity, this.activity.questionIndex)).answer)) {

                    SelectionActivity.getChoice6View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) a_2.a(this.activity, this.activity.questionIndex)).choice7.equals(((Question) a_2.a(this.activity, this.activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice7View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) a_2.a(this.activity, this.activity.questionIndex)).choice8.equals(((Question) a_2.a(this.activity, this.activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice8View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) a_2.a(this.activity, this.activity.questionIndex)).choice9.equals(((Question) a_2.a(this.activity, this.activity.questionIndex)).answer)) {

                    SelectionActivity.getChoice9View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                }
            } else {
                SelectionActivity.getChoice2View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                SelectionActivity.getResultView(this.activity).setText(Html.fromHtml(" <font color='#85C441'>Réponse correcte...</u></font>"));

                SelectionActivity.setScore(this.activity, SelectionActivity.getScore(this.activity) + 1);
                System.out.println("***************************************************************************** :");

                System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");


                try {

                    this.activity.tts.speak(SelectionActivity.getMessages(this.activity)[SelectionActivity.getCorrectMessageIndex(this.activity)], TextToSpeech.QUEUE_FLUSH, null);

                } catch (Exception e) {
                    SelectionActivity.setCorrectMessageIndex(this.activity, 2);
                    this.activity.tts.speak(SelectionActivity.getMessages(this.activity)[SelectionActivity.getCorrectMessageIndex(this.activity)], TextToSpeech.QUEUE_FLUSH, null);

                }

                SelectionActivity.setCorrectMessageIndex(this.activity, SelectionActivity.getCorrectMessageIndex(this.activity) + 1);
            }
        }
        SelectionActivity.getAnswerCount(this.activity);
        SelectionActivity.setAnswerCount(this.activity, SelectionActivity.getAnswerCount(this.activity) + 1);
    }
}
