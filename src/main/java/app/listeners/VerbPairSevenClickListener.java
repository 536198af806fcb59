/*
 * Handles a tap on one verb button of ReadTextActivity. It renders a red verb header, the screen's
 * conjugation note and a sentence into the shared text view. It then reads that view back and
 * speaks it with the screen's tts.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.ReadTextActivity;

public class VerbPairSevenClickListener implements View.OnClickListener {
	public final ReadTextActivity activity;
	
	public VerbPairSevenClickListener( ReadTextActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onClick( View view ) {
		// The header on the next line overwrites this text, so it is never seen alone.
		ReadTextActivity.getReadText( activity ).setText( Html.fromHtml( activity.parts[ 13 ] ) );
		// Builds a header with the verb in red, then the conjugation note, then the conjugated
		// text. parts needs at least 14 entries.
		ReadTextActivity.getReadText( activity ).setText( Html.fromHtml( TextHelper.newBuilder( "Le verbe <font color='red'>" ).append( activity.parts[ 12 ] ).append( "</font> " ).append( activity.conjugationNote ).append( "  <br/>" ).append( activity.parts[ 13 ] ).toString() ) );
		// Reads back the rendered text, so the HTML tags are already gone. "(e)s" must be removed
		// before "(e)": "allé(e)s" becomes "allé", while the reverse order would leave "allés".
		// "/" is spoken as "ou bien".
		String readText = ReadTextActivity.getReadText( activity ).getText().toString().replace( "(e)s", "" ).replace( "(e)", "" ).replace( "/", " ou bien " );
		// Cuts off the reading of an earlier tap before the new one starts.
		if( activity.tts.isSpeaking() ) {activity.tts.stop();}
		// Any exception from speaking is ignored, and the click has no further effect.
		try {
			activity.tts.speak( readText, TextToSpeech.QUEUE_FLUSH, null );
		}
		catch( Exception e ) {
		}
	}
}
