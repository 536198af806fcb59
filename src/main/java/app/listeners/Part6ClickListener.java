/*
 * Click handler for the sixth lesson part. A blank part 6 view only raises a prompt. Otherwise the
 * view's text is cleaned and respelled, stored on the activity with setContent, and spoken from
 * getContent with the activity's stored pitch and rate. After speaking, all eight part views are
 * refilled from the current Question, located by currentItem in activity.lessons at the activity's
 * rang, and part 6 is rewritten last in a highlight colour.
 */
package app.listeners;

import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import app.util.TextHelper;
import norrovik.bac.oeuvres.LectureActivity;

import java.util.HashMap;

/**
 * Reads the part 6 text aloud, then redraws all eight parts from the current question with every
 * "xx" marker removed.
 */
public class Part6ClickListener implements View.OnClickListener {
	public final LectureActivity activity;
	
	/**
	 * Every later access on click goes through this reference, so the handler must be created with
	 * the activity that owns the part views and the speech engine.
	 */
	public Part6ClickListener( LectureActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onClick( View view ) {
		// Whitespace-only input counts as empty, so nothing is spoken and only a hint is shown.
		if( LectureActivity.getPart6( activity ).getText().toString().trim().equals( "" ) ) {
			// The prompt is a fixed French string, and this branch never touches tts or the views.
			Toast.makeText( activity, "Veuillez saisir le texte", Toast.LENGTH_SHORT ).show();
		}
		else {
			// Apply pitch and speech rate before speaking
			activity.tts.setPitch( (float) activity.lastSpeechRate );
			activity.tts.setSpeechRate( (float) activity.lastPitchRate );
			
			// In the chain below, replace matches plain substrings anywhere, so "sens" inside a
			// longer word also changes: "consensus" becomes "consenceus".
			HashMap<String, String> myHashAlarm = new HashMap();
			// Routes the speech to the music stream, so the media volume controls it.
			myHashAlarm.put( TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf( AudioManager.STREAM_MUSIC ) );
			// Respells words so the engine pronounces them as intended, and drops source credits
			// and footnote marks such as "(1)" before speaking. replaceAll takes a regex, but
			// these patterns hold no metacharacters, so they act as literal replacements. The
			// result is stored on the activity and spoken from there.
			LectureActivity.setContent( activity, LectureActivity.getPart6( activity ).getText().toString().replace( "Adam", "Adame" ).replace( "Libr' Éducation", "Libre éducation" ).replace( "Libr'' Éducation", "Libre éducation" ).replace( "Source: Mes apprentissages en français, Page: 62",
			                                                                                                                                                                                                                "" ).replace( "sens", "sence" ).replace( "nous pouvons tous",
			                                                                                                                                                                                                                                                                      "nous pouvons tousse" ).replace(
					"tous participer", "tousse participer" ).replaceAll( "DIR IDDIK", "Dire Iddik" ).replace( "Source: Mes apprentissages en français, Page: 62", "" ).replace( "sens", "sence" ).replace( "tous participer",
			                                                                                                                                                                                                                                                                    "tousse participer" ).replaceAll(
					"DIR IDDIK", "Dire Iddik" ).replace( " le plus", " le plu " ).replace( "plus d'un", " plusse d'un" ).toString().replace( "Nadia VERNE, Voyages et souvenirs 2014.", "" ).replace( "Source: Mes apprentissages en français, Page: 42.", "" ).replace( "(1)", "" ).replace( "(2)", "" ).replace( "ce2", "c e 2" ).replace( "[...]", "" ).replaceAll( "xx", "" ) );
			// For example, "DIR IDDIK, ce2 [...]" is spoken as "Dire Iddik, c e 2 ". QUEUE_FLUSH
			// cuts off any speech still playing, so clicking again restarts the reading instead of
			// queueing a second copy.
			activity.tts.speak( LectureActivity.getContent( activity ).toString(), TextToSpeech.QUEUE_FLUSH, myHashAlarm );
			// Each part is rewritten from the question that currentItem returns for
			// activity.lessons, with its "xx" markers removed. The lookup is repeated for every
			// part.
			TextHelper.setReplacedText( ( (Question) TextHelper.currentItem( activity.lessons, LectureActivity.getRang( activity ) ) ).part1, "xx", "", LectureActivity.getPart1( activity ) );
			TextHelper.setReplacedText( ( (Question) TextHelper.currentItem( activity.lessons, LectureActivity.getRang( activity ) ) ).part2, "xx", "", LectureActivity.getPart2( activity ) );
			TextHelper.setReplacedText( ( (Question) TextHelper.currentItem( activity.lessons, LectureActivity.getRang( activity ) ) ).part3, "xx", "", LectureActivity.getPart3( activity ) );
			TextHelper.setReplacedText( ( (Question) TextHelper.currentItem( activity.lessons, LectureActivity.getRang( activity ) ) ).part4, "xx", "", LectureActivity.getPart4( activity ) );
			TextHelper.setReplacedText( ( (Question) TextHelper.currentItem( activity.lessons, LectureActivity.getRang( activity ) ) ).part5, "xx", "", LectureActivity.getPart5( activity ) );
			// Part 6 is written plainly here and then overwritten by the coloured version below,
			// so the plain write is not what stays on screen.
			TextHelper.setReplacedText( ( (Question) TextHelper.currentItem( activity.lessons, LectureActivity.getRang( activity ) ) ).part6, "xx", "", LectureActivity.getPart6( activity ) );
			TextHelper.setReplacedText( ( (Question) TextHelper.currentItem( activity.lessons, LectureActivity.getRang( activity ) ) ).part7, "xx", "", LectureActivity.getPart7( activity ) );
			TextHelper.setReplacedText( ( (Question) TextHelper.currentItem( activity.lessons, LectureActivity.getRang( activity ) ) ).part8, "xx", "", LectureActivity.getPart8( activity ) );
			// Part 6 is shown again in colour #D81B60, replacing the text the field held when it
			// was read aloud.
			LectureActivity.getPart6( activity ).setText( Html.fromHtml( TextHelper.newBuilder( "<font color='#D81B60' >" ).append( ( (Question) TextHelper.currentItem( activity.lessons, LectureActivity.getRang( activity ) ) ).part6.replace( "xx", "" ) ).append( "</font>" ).toString() ) );
		}
	}
}
