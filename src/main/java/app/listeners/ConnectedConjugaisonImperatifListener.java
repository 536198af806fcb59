/*
 * On click, starts the conjugation table screen for the "Impératif" course of discipline
 * "CONJUGAISON". The user is always marked as connected with a fixed "Oui" rather than a flag read
 * from the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixConnected;
import norrovik.bac.oeuvres.TableauConjugaisonActivity;

public class ConnectedConjugaisonImperatifListener implements View.OnClickListener {
    private final ChoixConnected activity;

    public ConnectedConjugaisonImperatifListener(ChoixConnected activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getContext(), TableauConjugaisonActivity.class);
            intent.putExtra("COURS", "Impératif");
            intent.putExtra("DISCIPLINE", "CONJUGAISON");
            intent.putExtra("Connected", "Oui");
            activity.startActivity(intent);
    }
}
