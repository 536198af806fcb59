package app.listeners;

import norrovik.bac.oeuvres.ScoreActivity;

public class ScoreEventListener implements c.b.b.a.a.e.c_2 {


    /**
     * The given activity is not stored, and the callback below ignores its result.
     */
    public ScoreEventListener(ScoreActivity scoreActivity){

    }

    @Override
    public void a(c.b.b.a.a.e.b_2 result) {
    }
}
