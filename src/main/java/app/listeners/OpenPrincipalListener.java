/*
 * Click handler that opens the principal screen from the lecture index screen by building an
 * explicit intent and starting it through the stored activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LectureIndexActivity;
import norrovik.bac.oeuvres.PrincipalActivity;

public class OpenPrincipalListener implements View.OnClickListener{

    public final LectureIndexActivity activity;

    public OpenPrincipalListener(LectureIndexActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The application context only names the target class; starting from the activity places
        // the new screen in that activity's task.
        Intent intent= new Intent(activity.getApplicationContext(), PrincipalActivity.class);
        activity.startActivity(intent);
    }
}
