/*
 * Click handler that opens ChoixActivity from the Grammaire screen, passing fixed course and
 * discipline extras plus that screen's connected state.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.Grammaire;

public class GrammarMenuListener implements View.OnClickListener {

    public final Grammaire grammaire;

    public GrammarMenuListener(Grammaire grammaire) { this.grammaire=grammaire;}

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(grammaire.getApplicationContext(), ChoixActivity.class);
        intent.putExtra("COURS", "Biographie Anouilh");
        intent.putExtra("DISCIPLINE", "GRAMMAIRE");
        // The connected state is read at each click, not when the listener is built, so later
        // changes reach the next screen.
        intent.putExtra("Connected", grammaire.getConnected(grammaire));
        grammaire.startActivity(intent);
    }
}
