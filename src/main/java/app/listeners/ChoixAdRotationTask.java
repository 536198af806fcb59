/*
 * Runs every 5000 ms through the activity's handler. Each run shows a short toast with the
 * activity's current rank. It then shows the header text when the rank is one of 2, 3, 4, 8, 9,
 * 12, 13, 14, 18, 19 or 20, and hides it for any other rank. Finally it posts itself again.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.ChoixActivity;

/**
 * Exécute la tâche de sélection de la pub à afficher selon le rang courant. Déclenché par un handler.
 */
public class ChoixAdRotationTask implements Runnable {
    private final ChoixActivity activity;

    public ChoixAdRotationTask(ChoixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // For example, rank 5 matches none of the listed values, so the header is hidden; rank 9
        // is listed, so the else branch shows it.
        if (activity.rank != 2 && activity.rank != 3 && activity.rank != 4 &&
                activity.rank != 8 && activity.rank != 9 &&
                activity.rank != 12 && activity.rank != 13 && activity.rank != 14 &&
                activity.rank != 18&& activity.rank != 19&& activity.rank != 20) {

            ChoixActivity.getHeaderText(activity).setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "C 'est pour la PUBLICITE    " + activity.rank,
                    Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(activity, "C 'est pour la PUBLICITE    " + activity.rank,
                    Toast.LENGTH_SHORT).show();
            ChoixActivity.getHeaderText(activity).setVisibility(View.VISIBLE);
        }
        // Posting this same instance again at the end of each run keeps the loop going; nothing in
        // this class stops it.
        ChoixActivity.getHandler(activity).postDelayed(this, 5000);
    }
}
