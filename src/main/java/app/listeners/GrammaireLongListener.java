/*
 * Click handler for the Grammaire screen that opens ChoixLong. It passes a fixed course title, the
 * GRAMMAIRE discipline and the screen's connection state as intent extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.Grammaire;

public class GrammaireLongListener implements View.OnClickListener {
    public final Grammaire grammaire;

    public GrammaireLongListener(Grammaire grammaire) {
        this.grammaire = grammaire;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(grammaire.getApplicationContext(), ChoixLong.class);
        intent.putExtra("COURS", "Antigone et la nourrice");
        intent.putExtra("DISCIPLINE", "GRAMMAIRE");
        // The Connected value is read on each click, so it reflects the Grammaire state at tap
        // time.
        intent.putExtra("Connected", grammaire.getConnected(grammaire));
        grammaire.startActivity(intent);
    }
}
