package app.listeners;

import android.content.Intent;

import c.b.b.a.a.b_2;
import c.b.b.a.a.d_2;
import c.b.b.a.a.h_2;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.Grammaire;
import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.LexiqueActivity;

public class DisciplineNavigationTask extends b_2 {

    public final ChoixActivity activity;

    public DisciplineNavigationTask(ChoixActivity activity2) {
        activity = activity2;
    }

    @Override
    public void a() {
        h_2 interstitialAd = ChoixActivity.getInterstitialAd(activity);
        d_2 request = new d_2.a_2().a();
        interstitialAd.a.a(request.a);
        Intent i;
        // The == check short-circuits for the identical literal, and equals covers other
        // instances. A null discipline throws at the equals call.
        if ((ChoixActivity.getDiscipline(activity) == "CONJUGAISON") || ChoixActivity.getDiscipline(activity).equals(("CONJUGAISON"))) {
            i = new Intent(activity.getApplicationContext(), IndexActivity.class);
            i.putExtra("DISCIPLINE", "CONJUGAISON");
        } else if ((ChoixActivity.getDiscipline(activity) == "GRAMMAIRE") || ChoixActivity.getDiscipline(activity).equals("GRAMMAIRE")) {
            i = new Intent(activity.getApplicationContext(), Grammaire.class);
        } else if ((ChoixActivity.getDiscipline(activity) == "LEXIQUE") || ChoixActivity.getDiscipline(activity).equals("LEXIQUE")) {
            i = new Intent(activity.getApplicationContext(), LexiqueActivity.class);
        } else {
            // An unrecognised discipline returns without starting any activity.
            return;
        }
		
		// The Connected flag is forwarded for every recognised discipline.
		i.putExtra("Connected", ChoixActivity.getConnected(activity));
		activity.startActivity(i);
    } 
}
