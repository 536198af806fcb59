/*
 * Opens IndiceActivity when the hint button is clicked, copying the current question index and the
 * quiz state held by MainActivity into the intent's extras. Every value is read through
 * MainActivity's static accessors at click time, so the hint screen sees the state as it stands
 * when the button is tapped.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.IndiceActivity;
import norrovik.bac.oeuvres.MainActivity;

/**
 * Écouteur de l'événement "clic sur le bouton 'indices'".
 */
public class MainIndiceListener implements View.OnClickListener {
    /**
     * Kept for the listener's whole lifetime, and every extra is read from it when the click
     * happens, not when the listener is built.
     */
    public final MainActivity mainActivity;

    public MainIndiceListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // The question index goes out as a string under three keys: EXTRA_TEXT, PASSE_RANG and
        // RANG_TEXT. getQuestionIndex must not return null, since toString is called on it. COURS
        // is forwarded unchanged from the intent that started mainActivity.
        Intent intent = new Intent(mainActivity.getApplicationContext(), IndiceActivity.class);
        intent.putExtra("EXTRA_TEXT", MainActivity.getQuestionIndex(mainActivity).toString());
        intent.putExtra("PASSE_RANG", MainActivity.getQuestionIndex(mainActivity).toString());
        intent.putExtra("RANG_TEXT", MainActivity.getQuestionIndex(mainActivity).toString());
        intent.putExtra("COURS", mainActivity.getIntent().getStringExtra("COURS"));
        // The wrong-answer values and flag, discipline, query and Connected travel with the
        // intent, so the hint screen receives the same state MainActivity holds.
        intent.putExtra("fausseRep1", MainActivity.getWrongAnswer1(mainActivity));
        intent.putExtra("fausseRep2", MainActivity.getWrongAnswer2(mainActivity));
        intent.putExtra("condFausseRep", MainActivity.getWrongAnswerFlag(mainActivity));
        intent.putExtra("DISCIPLINE", MainActivity.getDiscipline(mainActivity));
        intent.putExtra("REQUETE", MainActivity.getRequestQuery(mainActivity));
        intent.putExtra("Connected", MainActivity.getConnected(mainActivity));
        /** lancer Indice Activity **/
        mainActivity.startActivity(intent);
    }
}
