/*
 * From the choice fragment, opens the conjugation table screen for the imperative lesson on click.
 * The lesson title goes under COURS and CONJUGAISON under DISCIPLINE. Unlike the reading
 * listeners, no connection flag is included.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixFragment;
import norrovik.bac.oeuvres.TableauConjugaisonActivity;

public class ImperatifTableauListener implements View.OnClickListener {
    private final ChoixFragment fragment;
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), TableauConjugaisonActivity.class);
        intent.putExtra("COURS", "Impératif");
        intent.putExtra("DISCIPLINE", "CONJUGAISON");
        fragment.startActivity(intent);
    }

    public ImperatifTableauListener(ChoixFragment fragment) {
        this.fragment = fragment;
    }
}
