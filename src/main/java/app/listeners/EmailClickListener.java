/*
 * Opens a mail composer when its view is clicked. The click builds a view intent for a mailto
 * address with recipient, subject and body extras, limits it to one app package, and starts it
 * from the held activity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import norrovik.bac.oeuvres.Myinformations;

public class EmailClickListener implements android.view.View.OnClickListener {
    public final Myinformations activity;

    public EmailClickListener(Myinformations activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_VIEW);
        emailIntent.setType("message/rfc822")
                .setData(Uri.parse("mailto:contact@school-app.example"))
                .putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@school-app.example"})
                .putExtra(Intent.EXTRA_SUBJECT, "Subject")
                .putExtra(Intent.EXTRA_TEXT, "My Email message")
                .setPackage("com.google.android.gm");
        // The composer is started through the stored activity, so it opens on top of that
        // activity's task.
        activity.startActivity(emailIntent);
    }
}
