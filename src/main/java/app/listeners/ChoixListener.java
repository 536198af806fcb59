package app.listeners;

import c.b.b.a.a.e.b_2;
import c.b.b.a.a.e.c_2;

import norrovik.bac.oeuvres.ChoixActivity;

public class ChoixListener implements c_2 {
	
	/**
	 * The activity argument is not stored, so this listener keeps no state.
	 */
	public ChoixListener(ChoixActivity choixActivity) {
	}

	@Override
	public void a(b_2 status) {
		// Nothing to do when the callback fires.
	}
}
