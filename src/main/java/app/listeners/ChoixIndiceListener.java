/*
 * Opens the hint screen for the question the choice screen is on. The current rank goes as text
 * under three extra keys, along with that question's course and the discipline, query and
 * connected flag read from the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.IndiceActivity;

/**
 * Construit l'intent pour afficher l'activité d'indice, puis déclenche cette activité.
 */
public class ChoixIndiceListener implements View.OnClickListener {
    private final ChoixActivity activity;

    public ChoixIndiceListener(ChoixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), IndiceActivity.class);
        intent.putExtra("EXTRA_TEXT", activity.rank.toString());
        intent.putExtra("PASSE_RANG", activity.rank.toString());
        intent.putExtra("RANG_TEXT", activity.rank.toString());
        // The current rank is used to look up the question, so it must name an existing entry when
        // the button is pressed.
        intent.putExtra("COURS", activity.questions.get(activity.rank).course);
        intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(activity));
        intent.putExtra("REQUETE", ChoixActivity.getQuery(activity));
        intent.putExtra ("Connected", ChoixActivity.getConnected(activity));
        activity.startActivity(intent);
    }
}
