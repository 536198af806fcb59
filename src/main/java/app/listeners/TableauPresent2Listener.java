package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ReadTextActivity;
import norrovik.bac.oeuvres.TableauConjugaisonActivity;

public class TableauPresent2Listener implements View.OnClickListener {

    private final TableauConjugaisonActivity activity;

    public TableauPresent2Listener(TableauConjugaisonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens ReadTextActivity on the "Présent (2)" course and passes the caller's Connected
        // value along unchanged.
        Intent principalIntent4 = new Intent(activity.getApplicationContext(), ReadTextActivity.class);
        principalIntent4.putExtra("COURS", "Présent (2)");
        principalIntent4.putExtra("Connected", TableauConjugaisonActivity.getConnected(activity));
        activity.startActivity(principalIntent4);
    }
}
