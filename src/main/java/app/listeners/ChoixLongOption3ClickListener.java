/*
 * Judges a click on the third answer option of a ChoixLong question, and does so only once per
 * question. The choice text that carries the "xx" marker decides the outcome. A marker on choice3
 * counts as correct: the option turns green, the score rises and an encouragement phrase is
 * spoken. A marker on any other choice turns that choice green, tints option 3 dark red, speaks a
 * phrase picked by wrongIndex and appends the question id to one of two wrong-answer lists. All
 * state lives on the shared ChoixLong instance and is reached through its static accessors, so the
 * answered flag, score, wrongIndex, encouragement and both lists are the same ones the option 4
 * listener reads and changes. The answered flag set at the end must be reset to 0 elsewhere before
 * another question can be judged here.
 */
package app.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.R;

/**
 * Checks the current long-form question and shows colours, icons and spoken feedback. It also
 * updates the score and logs the numbers of wrongly answered questions per choice mode.
 */
public class ChoixLongOption3ClickListener implements View.OnClickListener {
	/**
	 * The screen whose views, question list, speech engine and counters this listener reads and
	 * changes. Every change made here is stored on it, so the screen and any other listener
	 * holding the same instance see it at once.
	 */
	public final ChoixLong quiz;
	
	public ChoixLongOption3ClickListener( ChoixLong quiz ) {
		this.quiz = quiz;
	}
	
	@Override
	public void onClick( View v ) {
		// Answer state 0 means the question is still open. It is set to 1 at the end, so later
		// clicks do nothing until something sets it back to 0.
		if( ChoixLong.getAnsweredFlag( quiz ) == 0 && !ChoixLong.getOption3View( quiz ).getText().equals( "" ) ) {
			// The field carrying the "xx" marker decides the outcome; the typed text itself is
			// never compared. Fields are checked in the order choice1, choice2, choice3, choice4,
			// and the first match wins. A marker on choice1, choice2 or choice4 means a wrong
			// answer, and that choice is highlighted as the right one.
			if( quiz.questions.get( quiz.questionIndex ).choice1.contains( "xx" ) ) {
				// Option 1 gets the green background to show it was the right choice, and option
				// 3, the one clicked, gets the dark red one. The remaining options keep their
				// current backgrounds.
				ChoixLong.getOption1View( quiz ).setBackgroundResource( R.color.colorVertMilitaire );
				ChoixLong.getOption3View( quiz ).setBackgroundResource( R.color.colorGrenat );
				// Html.fromHtml turns the font tag into a coloured span, so the failure text shows
				// in that colour whatever the view's own text colour is.
				ChoixLong.getFeedbackText( quiz ).setText( Html.fromHtml( " <font color='#D81A60'>Fausse réponse......</u></font>" ) );
				// Tick 1 beside the first option shows the ok image to point at the right choice,
				// while the feedback icon shows the no image to flag the wrong answer.
				ChoixLong.getTick1( quiz ).setImageResource( R.drawable.ok1 );
				ChoixLong.getTick1( quiz ).setVisibility( View.VISIBLE );
				ChoixLong.getFeedbackIcon( quiz ).setImageResource( R.drawable.nnon1 );
				ChoixLong.getFeedbackIcon( quiz ).setVisibility( View.VISIBLE );
				// QUEUE_FLUSH drops anything still being spoken, and the varied phrase on the next
				// line is queued behind this fixed one with QUEUE_ADD. Only this branch speaks a
				// fixed phrase before the varied one.
				quiz.tts.speak( "Réponse incorecte", TextToSpeech.QUEUE_FLUSH, null );
				// wrongIndex cycles over the first two spoken phrases, going 0, 1, 0, 1 as it
				// wraps back to 0 on reaching 2.
				quiz.tts.speak( ChoixLong.getSpeechTexts( quiz )[ quiz.wrongIndex ], TextToSpeech.QUEUE_ADD, null );
				// The score is only printed here. No wrong-answer branch changes it.
				System.out.println( "********************* SCORE  ****************************************** :" );
				TextHelper.printValue( TextHelper.newBuilder( "SCORE :" ), quiz.score, System.out );
				// The phrase was picked before this increment, so the value stored now is the one
				// the next wrong answer will speak, whichever branch it comes through.
				quiz.wrongIndex = TextHelper.add( quiz.wrongIndex, 1 );
				if( quiz.wrongIndex == 2 ) {
					quiz.wrongIndex = 0;
				}
				// Choice mode "0" logs into the first list and "1" into the second; any other mode
				// logs nothing. Each list holds comma-separated question numbers with no leading
				// comma, for example "3", then "3,7".
				if( ChoixLong.getWrongAnswerFlag( quiz ).equals( "0" ) ) {
					// An empty list takes the id alone, which is how the list avoids a leading
					// comma.
					if( ChoixLong.getWrongAnswer1( quiz ).isEmpty() ) {
						ChoixLong.setWrongAnswer1( quiz, String.valueOf( quiz.questions.get( quiz.questionIndex ).id ) );
					}
					else {
						// Logging runs only on this append path, so the first id stored in a list
						// is never printed from this branch.
						ChoixLong.setWrongAnswer1( quiz, ChoixLong.getWrongAnswer1( quiz ) + "," + String.valueOf( quiz.questions.get( quiz.questionIndex ).id ) );
						System.out.println( "********************* Reponse  FAUSSE  11 ****************************************** :" );
						TextHelper.printValue( TextHelper.newBuilder( "Reponse Fausse1 :" ), ChoixLong.getWrongAnswer1( quiz ), System.out );
						System.out.println( "********************* Reponse  FAUSSE  22 ****************************************** :" );
						System.out.println( new StringBuilder().append( "Reponse Fausse 2 :" ).append( ChoixLong.getWrongAnswer2( quiz ) ).toString() );
					}
				}
				else {
					// Mode "1" writes the second list in the same way. The log lines still print
					// both lists whatever the mode.
					if( ChoixLong.getWrongAnswerFlag( quiz ).equals( "1" ) ) {
						if( ChoixLong.getWrongAnswer2( quiz ).isEmpty() ) {
							ChoixLong.setWrongAnswer2( quiz, String.valueOf( quiz.questions.get( quiz.questionIndex ).id ) );
						}
						else {
							ChoixLong.setWrongAnswer2( quiz, ChoixLong.getWrongAnswer2( quiz ) + "," + String.valueOf( quiz.questions.get( quiz.questionIndex ).id ) );
							System.out.println( "********************* Reponse  FAUSSE  11 ****************************************** :" );
							TextHelper.printValue( TextHelper.newBuilder( "Reponse Fausse1 :" ), ChoixLong.getWrongAnswer1( quiz ), System.out );
							System.out.println( "********************* Reponse  FAUSSE  22 ****************************************** :" );
							System.out.println( new StringBuilder().append( "Reponse Fausse 2 :" ).append( ChoixLong.getWrongAnswer2( quiz ) ).toString() );
						}
					}
				}
			}
			else {
				// Marker on choice2: the same handling as for choice1, applied to the second
				// choice view.
				if( quiz.questions.get( quiz.questionIndex ).choice2.contains( "xx" ) ) {
					// Option 2 goes green as the right choice and the clicked option 3 goes dark
					// red. The remaining options keep their backgrounds.
					ChoixLong.getOption2View( quiz ).setBackgroundResource( R.color.colorVertMilitaire );
					ChoixLong.getOption3View( quiz ).setBackgroundResource( R.color.colorGrenat );
					// Unlike the choice1 branch, no fixed phrase comes first: the varied phrase
					// flushes the queue and plays alone.
					quiz.tts.speak( ChoixLong.getSpeechTexts( quiz )[ quiz.wrongIndex ], TextToSpeech.QUEUE_FLUSH, null );
					quiz.wrongIndex = TextHelper.add( quiz.wrongIndex, 1 );
					if( quiz.wrongIndex == 2 ) {
						quiz.wrongIndex = 0;
					}
					ChoixLong.getFeedbackText( quiz ).setText( Html.fromHtml( " <font color='#D81A60'>Fausse réponse......</u></font>" ) );
					if( ChoixLong.getWrongAnswerFlag( quiz ).equals( "0" ) ) {
						if( ChoixLong.getWrongAnswer1( quiz ).isEmpty() ) {
							ChoixLong.setWrongAnswer1( quiz, String.valueOf( quiz.questions.get( quiz.questionIndex ).id ) );
						}
						else {
							ChoixLong.setWrongAnswer1( quiz, ChoixLong.getWrongAnswer1( quiz ) + "," + String.valueOf( quiz.questions.get( quiz.questionIndex ).id ) );
							System.out.println( "********************* Reponse  FAUSSE  11 ****************************************** :" );
							TextHelper.printValue( TextHelper.newBuilder( "Reponse Fausse1 :" ), ChoixLong.getWrongAnswer1( quiz ), System.out );
							System.out.println( "********************* Reponse  FAUSSE  22 ****************************************** :" );
							System.out.println( new StringBuilder().append( "Reponse Fausse 2 :" ).append( ChoixLong.getWrongAnswer2( quiz ) ).toString() );
						}
					}
					else {
						if( ChoixLong.getWrongAnswerFlag( quiz ).equals( "1" ) ) {
							if( ChoixLong.getWrongAnswer2( quiz ).isEmpty() ) {
								ChoixLong.setWrongAnswer2( quiz, String.valueOf( quiz.questions.get( quiz.questionIndex ).id ) );
							}
							else {
								ChoixLong.setWrongAnswer2( quiz, ChoixLong.getWrongAnswer2( quiz ) + "," + String.valueOf( quiz.questions.get( quiz.questionIndex ).id ) );
								System.out.println( "********************* Reponse  FAUSSE  11 ****************************************** :" );
								TextHelper.printValue( TextHelper.newBuilder( "Reponse Fausse1 :" ), ChoixLong.getWrongAnswer1( quiz ), System.out );
								System.out.println( "********************* Reponse  FAUSSE  22 ****************************************** :" );
								System.out.println( new StringBuilder().append( "Reponse Fausse 2 :" ).append( ChoixLong.getWrongAnswer2( quiz ) ).toString() );
							}
						}
					}
					// Tick 2 and the no icon are set after the logging here, the reverse of the
					// choice1 order, and give the same final look.
					ChoixLong.getTick2( quiz ).setImageResource( R.drawable.ok1 );
					ChoixLong.getTick2( quiz ).setVisibility( View.VISIBLE );
					ChoixLong.getFeedbackIcon( quiz ).setImageResource( R.drawable.nnon1 );
					ChoixLong.getFeedbackIcon( quiz ).setVisibility( View.VISIBLE );
				}
				else {
					// Marker on choice3: the typed answer is accepted, the input turns green and
					// the score goes up. This is the only branch that raises the score.
					if( quiz.questions.get( quiz.questionIndex ).choice3.contains( "xx" ) ) {
						// Only the clicked option changes background, and no tick is shown,
						// because the answer chosen is already the right one.
						ChoixLong.getOption3View( quiz ).setBackgroundResource( R.color.colorVertMilitaire );
						// setTextColor sets the view's default colour. The font tag in the text
						// set two lines below carries its own colour for the characters it wraps.
						ChoixLong.getFeedbackText( quiz ).setTextColor( Color.RED );
						// TextView.setTextSize with a bare float uses scaled pixels, so 20f is
						// 20sp.
						ChoixLong.getFeedbackText( quiz ).setTextSize( 20f );
						ChoixLong.getFeedbackText( quiz ).setText( Html.fromHtml( " <font color='#85C441'>Bonne réponse...</u></font>" ) );
						// The score is raised before the print below, so the log shows the new
						// value.
						quiz.score = TextHelper.add( quiz.score, 1 );
						// encouragement is never wrapped. Once it runs past the end of the answers
						// array, the lookup throws and the phrase at index 2 is spoken instead.
						// This fallback needs the array to hold at least three entries.
						try {
							// The phrase is chosen by encouragement, not by wrongIndex, so correct
							// and wrong answers advance separate positions in the same speech
							// array.
							quiz.tts.speak( ChoixLong.getSpeechTexts( quiz )[ quiz.encouragement ], TextToSpeech.QUEUE_FLUSH, null );
						}
						catch( Exception e ) {
							// The reset is written back to the shared screen, so later correct
							// answers continue from 2 rather than from the index that overflowed.
							quiz.encouragement = 2;
							quiz.tts.speak( ChoixLong.getSpeechTexts( quiz )[ quiz.encouragement ], TextToSpeech.QUEUE_FLUSH, null );
						}
						System.out.println( "********************* SCORE  ****************************************** :" );
						TextHelper.printValue( TextHelper.newBuilder( "SCORE :" ), quiz.score, System.out );
						// The index is advanced only after speaking. A fallback to 2 therefore
						// leaves the next correct answer at 3, and with four phrases the answer
						// after that overflows and falls back to 2 again.
						quiz.encouragement = TextHelper.add( quiz.encouragement, 1 );
						// On success the feedback icon shows the ok image in place of the no image
						// used by the wrong branches.
						ChoixLong.getFeedbackIcon( quiz ).setImageResource( R.drawable.ok1 );
						ChoixLong.getFeedbackIcon( quiz ).setVisibility( View.VISIBLE );
					}
					else {
						// Marker on choice4: the same handling as the other wrong branches,
						// applied to the third choice view.
						if( quiz.questions.get( quiz.questionIndex ).choice4.contains( "xx" ) ) {
							// Option 4 is the one marked green here, and tick 4 beside it is shown
							// further down.
							ChoixLong.getOption4View( quiz ).setBackgroundResource( R.color.colorVertMilitaire );
							ChoixLong.getOption3View( quiz ).setBackgroundResource( R.color.colorGrenat );
							// This failure text differs from the other branches only by the space
							// before the dots.
							ChoixLong.getFeedbackText( quiz ).setText( Html.fromHtml( " <font color='#D81A60'>Fausse réponse ......</u></font>" ) );
							quiz.tts.speak( ChoixLong.getSpeechTexts( quiz )[ quiz.wrongIndex ], TextToSpeech.QUEUE_FLUSH, null );
							quiz.wrongIndex = TextHelper.add( quiz.wrongIndex, 1 );
							if( quiz.wrongIndex == 2 ) {
								quiz.wrongIndex = 0;
							}
							// As in the choice1 branch, the score is printed without being
							// changed.
							System.out.println( "********************* SCORE  ****************************************** :" );
							TextHelper.printValue( TextHelper.newBuilder( "SCORE :" ), quiz.score, System.out );
							// Unlike the other wrong branches, this one logs both lists even when
							// the first id goes into an empty list, so every wrong answer reaching
							// this branch is printed.
							if( ChoixLong.getWrongAnswerFlag( quiz ).equals( "0" ) ) {
								if( ChoixLong.getWrongAnswer1( quiz ).isEmpty() ) {
									ChoixLong.setWrongAnswer1( quiz, String.valueOf( quiz.questions.get( quiz.questionIndex ).id ) );
									System.out.println( "********************* Reponse  FAUSSE  11 ****************************************** :" );
									TextHelper.printValue( TextHelper.newBuilder( "Reponse Fausse1 :" ), ChoixLong.getWrongAnswer1( quiz ), System.out );
									System.out.println( "********************* Reponse  FAUSSE  22 ****************************************** :" );
									System.out.println( new StringBuilder().append( "Reponse Fausse 2 :" ).append( ChoixLong.getWrongAnswer2( quiz ) ).toString() );
								}
								else {
									ChoixLong.setWrongAnswer1( quiz, ChoixLong.getWrongAnswer1( quiz ) + "," + String.valueOf( quiz.questions.get( quiz.questionIndex ).id ) );
									System.out.println( "********************* Reponse  FAUSSE  11 ****************************************** :" );
									TextHelper.printValue( TextHelper.newBuilder( "Reponse Fausse1 :" ), ChoixLong.getWrongAnswer1( quiz ), System.out );
									System.out.println( "********************* Reponse  FAUSSE  22 ****************************************** :" );
									System.out.println( new StringBuilder().append( "Reponse Fausse 2 :" ).append( ChoixLong.getWrongAnswer2( quiz ) ).toString() );
								}
							}
							else {
								if( ChoixLong.getWrongAnswerFlag( quiz ).equals( "1" ) ) {
									if( ChoixLong.getWrongAnswer2( quiz ).isEmpty() ) {
										ChoixLong.setWrongAnswer2( quiz, String.valueOf( quiz.questions.get( quiz.questionIndex ).id ) );
										System.out.println( "********************* Reponse  FAUSSE  11 ****************************************** :" );
										TextHelper.printValue( TextHelper.newBuilder( "Reponse Fausse1 :" ), ChoixLong.getWrongAnswer1( quiz ), System.out );
										System.out.println( "********************* Reponse  FAUSSE  22 ****************************************** :" );
										System.out.println( new StringBuilder().append( "Reponse Fausse 2 :" ).append( ChoixLong.getWrongAnswer2( quiz ) ).toString() );
									}
									else {
										ChoixLong.setWrongAnswer2( quiz, ChoixLong.getWrongAnswer2( quiz ) + "," + String.valueOf( quiz.questions.get( quiz.questionIndex ).id ) );
										System.out.println( "********************* Reponse  FAUSSE  11 ****************************************** :" );
										TextHelper.printValue( TextHelper.newBuilder( "Reponse Fausse1 :" ), ChoixLong.getWrongAnswer1( quiz ), System.out );
										System.out.println( "********************* Reponse  FAUSSE  22 ****************************************** :" );
										System.out.println( new StringBuilder().append( "Reponse Fausse 2 :" ).append( ChoixLong.getWrongAnswer2( quiz ) ).toString() );
									}
								}
							}
							// Tick 4 marks the fourth option as the right one, and the no icon
							// flags the clicked answer as wrong.
							ChoixLong.getTick4( quiz ).setImageResource( R.drawable.ok1 );
							ChoixLong.getTick4( quiz ).setVisibility( View.VISIBLE );
							ChoixLong.getFeedbackIcon( quiz ).setImageResource( R.drawable.nnon1 );
							ChoixLong.getFeedbackIcon( quiz ).setVisibility( View.VISIBLE );
						}
					}
				}
			}
			// Closes the question whatever the outcome, including when no field carries a marker.
			ChoixLong.setAnsweredFlag( quiz, 1 );
		}
	}
}
