package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ReadTextActivity;
import norrovik.bac.oeuvres.TableauConjugaisonActivity;

public class TableauPresent1Listener implements View.OnClickListener {

    private final TableauConjugaisonActivity activity;

    public TableauPresent1Listener(TableauConjugaisonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens ReadTextActivity on the "Présent (1)" course and passes the caller's Connected
        // value along unchanged.
        Intent principalIntent3 = new Intent(activity.getApplicationContext(), ReadTextActivity.class);
        principalIntent3.putExtra("COURS", "Présent (1)");
        principalIntent3.putExtra("Connected", TableauConjugaisonActivity.getConnected(activity));
        activity.startActivity(principalIntent3);
    }
}
