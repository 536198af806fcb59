/*
 * Click handler that opens the conjugation table activity from a fragment, passing the lesson and
 * discipline as string extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.AdmobFragment;
import norrovik.bac.oeuvres.TableauConjugaisonActivity;

public class ConjugationOpenListener implements View.OnClickListener {
	public final AdmobFragment fragment;
	
	public ConjugationOpenListener( AdmobFragment fragment ) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick( View v ) {
		// Uses the fragment's context, which is null while the fragment is detached.
		Intent intent = new Intent( fragment.getContext(), TableauConjugaisonActivity.class );
		intent.putExtra( "COURS", "Impératif" );
		intent.putExtra( "DISCIPLINE", "CONJUGAISON" );
		fragment.startActivity( intent );
	}
}
