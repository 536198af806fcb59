/*
 * Periodic UI poll for MainActivity: each run reads the question index through the activity's
 * static accessor, shows it in a short toast, sets the header view visible or invisible, and then
 * reschedules itself on the activity's handler. One post of an instance starts the loop, and only
 * removing it from that handler stops it. Because it touches views and shows toasts directly, that
 * handler has to run on the main thread.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.MainActivity;

/**
 * Every five seconds, shows the activity's question index in a toast and shows or hides the header
 * view according to that index.
 */
public class HeaderVisibilityRunnable implements Runnable {
    /**
     * Supplies the index, the header view and the handler, and stays referenced for as long as the
     * loop keeps reposting this instance.
     */
    public final MainActivity mainActivity;
    /**
     * Building the runnable does not schedule it, so the first run needs an explicit post.
     */
    public HeaderVisibilityRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * getQuestionIndex is called again for each comparison, so every check reads the value current
     * at that moment.
     */
    @Override
    public void run() {


        // The header is visible only for indices 2–4, 8, 9, 12–14 and 18–20; every other index
        // hides it. The toast appears in every case.
        if(MainActivity.getQuestionIndex(mainActivity) == 2 || MainActivity.getQuestionIndex(mainActivity) == 3 ||
                MainActivity.getQuestionIndex(mainActivity) == 4 ){

            Toast.makeText(mainActivity,"le passe est :     "+MainActivity.getQuestionIndex(mainActivity),Toast.LENGTH_SHORT).show();
            MainActivity.getHeaderView(mainActivity).setVisibility(View.VISIBLE); // on refait apparaître l'ecran
        }

        else  {

            if(MainActivity.getQuestionIndex(mainActivity) == 8 || MainActivity.getQuestionIndex(mainActivity) == 9 ||
                    MainActivity.getQuestionIndex(mainActivity) == 12 || MainActivity.getQuestionIndex(mainActivity) == 13 ||
                    MainActivity.getQuestionIndex(mainActivity) == 14 ){

                Toast.makeText(mainActivity,"le passe est :     "+MainActivity.getQuestionIndex(mainActivity),Toast.LENGTH_SHORT).show();
                MainActivity.getHeaderView(mainActivity).setVisibility(View.VISIBLE); // on refait apparaître l'ecran
            }

            else  {
                if(MainActivity.getQuestionIndex(mainActivity) == 18 || MainActivity.getQuestionIndex(mainActivity) == 19 ||
                        MainActivity.getQuestionIndex(mainActivity) == 20 ){

                    Toast.makeText(mainActivity,"le passe est :     "+MainActivity.getQuestionIndex(mainActivity),Toast.LENGTH_SHORT).show();
                    MainActivity.getHeaderView(mainActivity).setVisibility(View.VISIBLE); // on refait apparaître l'ecran
                }

                else  {
                    // Index 5, for example, fails all three groups and lands here.
                    MainActivity.getHeaderView(mainActivity).setVisibility(View.INVISIBLE); // on cache l'ecran
                    Toast.makeText(mainActivity,"le passe est :     "+MainActivity.getQuestionIndex(mainActivity),Toast.LENGTH_SHORT).show();

                }
            }
        }

        // Re-posts itself with a delay of 5 * 1000 = 5000 ms, so it keeps repeating for as long as
        // nothing removes it from the handler.
        MainActivity.getHandler(mainActivity).postDelayed(this, 5 * 1000);
    }
}
