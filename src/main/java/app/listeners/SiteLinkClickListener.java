/*
 * Click handler for the informations screen that opens a fixed web address in whichever app
 * handles a view intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import norrovik.bac.oeuvres.Myinformations;

/**
 * Opens the web site named by the site link text of Myinformations.
 */
public class SiteLinkClickListener implements View.OnClickListener {
    public final Myinformations informations;

    public SiteLinkClickListener(Myinformations informations) {
        this.informations = informations;
    }

    @Override
    public void onClick(View v) {
        // The address is a constant and is not read from any view.
        Intent siteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.edupack.example"));
        informations.startActivity(siteIntent);
    }
}
