/*
 * Navigates from the LecturePontActivity screen to PrincipalActivity on click. The intent is built
 * from the application context and carries no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LecturePontActivity;
import norrovik.bac.oeuvres.PrincipalActivity;

public class PrincipalNavListener implements View.OnClickListener {
    private final LecturePontActivity activity;
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), PrincipalActivity.class);
        activity.startActivity(intent);
    }
    public PrincipalNavListener(LecturePontActivity activity) {
        this.activity = activity;
    }
}
