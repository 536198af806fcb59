/*
 * Click handler on TableauConjugaisonActivity that opens PrincipalActivity when the screen's
 * connected value is "Non" and PrincipalConnect otherwise.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.PrincipalActivity;
import norrovik.bac.oeuvres.PrincipalConnect;
import norrovik.bac.oeuvres.TableauConjugaisonActivity;

public class TableauConjugaisonConnectListener implements View.OnClickListener {

    private final TableauConjugaisonActivity activity;

    public TableauConjugaisonConnectListener(TableauConjugaisonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mainIntent = new Intent(activity.getApplicationContext(), PrincipalActivity.class);
        Intent connectIntent = new Intent(activity.getApplicationContext(), PrincipalConnect.class);
        // Only the PrincipalActivity intent carries the connected value; the PrincipalConnect
        // intent gets no extras.
        mainIntent.putExtra("Connected", TableauConjugaisonActivity.getConnected(activity));
        // Any value other than "Non", such as "Oui", selects PrincipalConnect. A null value would
        // throw on equals before the second test runs.
        if (TableauConjugaisonActivity.getConnected(activity).equals("Non") || TableauConjugaisonActivity.getConnected(activity) == "Non") {
            activity.startActivity(mainIntent);
        } else {
            activity.startActivity(connectIntent);
        }
    }
}
