/*
 * Opens the system share sheet on click with a plain-text message that presents the app and links
 * to its store page, plus a subject line. The user can send it through any app that accepts
 * ACTION_SEND text.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LecturePontActivity;

public class ShareAppClickListener implements View.OnClickListener {
    private final LecturePontActivity activity;
    public void onClick(View view) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String sendMessage ="Application d'apprentissage du français \n\n"+ "https://play.google.com/store/apps/details?id=norrovik.bac.oeuvres";
            String shareSub = "Une application intéressante";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            //putExtra pour injecter le contenu de partage
            sendIntent.putExtra(Intent.EXTRA_TEXT,sendMessage);
            // Wrapping the intent in createChooser makes the system show the picker, titled with
            // this label, every time instead of reusing a remembered default app.
            activity.startActivity(Intent.createChooser(sendIntent, "Partager ..."));
    }

    public ShareAppClickListener(LecturePontActivity activity) {
        this.activity = activity;
    }
}
