/*
 * Opens the reading screen with the course text taken from the first question in the activity's
 * list.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.IndiceActivity;
import norrovik.bac.oeuvres.ReadTextActivity;

public class OpenCourseClickListener implements View.OnClickListener {
    public final IndiceActivity activity;

    public OpenCourseClickListener(IndiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent cours = new Intent(activity.getApplicationContext(),ReadTextActivity.class);
        // Throws IndexOutOfBoundsException if the question list is empty; the course travels under
        // the "COURS" key.
        cours.putExtra("COURS",activity.questions.get(0).course);
        activity.startActivity(cours);
    }
}
