/*
 * Click handler for the Grammaire screen that opens MainActivity. It passes a fixed course title,
 * the GRAMMAIRE discipline and the current connection flag as extras, then writes a debug log
 * line.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import norrovik.bac.oeuvres.Grammaire;
import norrovik.bac.oeuvres.MainActivity;

public class GrammaireMainListener implements View.OnClickListener {
    public final Grammaire grammaire;

    public GrammaireMainListener(Grammaire grammaire) {
        this.grammaire = grammaire;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(grammaire.getApplicationContext(), MainActivity.class);
        // The extra keys match those in GrammaireLongListener, and only the COURS value differs
        // between the two.
        intent.putExtra("COURS", "Le C.O.D et le C.O.I");
        intent.putExtra("DISCIPLINE", "GRAMMAIRE");
        intent.putExtra("Connected", grammaire.getConnected(grammaire));
        grammaire.startActivity(intent);
        // Logged under the tag TAG after the launch has been requested.
        Log.d("TAG", "The interstitial wasn't loaded yet.");
    }
}
