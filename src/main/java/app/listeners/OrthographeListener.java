package app.listeners;

import norrovik.bac.oeuvres.OrthographeActivity;

public class OrthographeListener implements c.b.b.a.a.e.c_2 {

	/**
	 * The activity argument is not stored; this listener keeps no state.
	 */
	public OrthographeListener(OrthographeActivity orthographeActivity){

	}

	/**
	 * Does nothing with the received argument.
	 */
	@Override
	public void a(c.b.b.a.a.e.b_2 ad) {
	}

}
