/*
 * Grades a tap on the second option of the question at passeRang in LectureChoixActivity, using
 * the same activity-held state as the other option listeners. The first option whose stored text
 * contains "xx" decides the branch: a correct second option turns green, raises score and speaks
 * the next encouragement message. Otherwise the right row turns green, the second turns grenat, a
 * wrong-answer message is spoken and the question id joins a wrong-answer list. Counters, lists,
 * score and the questionIndex lock all live on the activity, so taps on any option of one question
 * share them.
 */
package app.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.LectureChoixActivity;
import norrovik.bac.oeuvres.R;

/**
 * Handler for the second choice. The flag containing "xx" marks the correct choice, and choice2
 * always ends up green or red.
 */
public class LectureChoixChoice2ClickListener implements View.OnClickListener {
	/**
	 * Holds all shared question state; this listener stores nothing between taps.
	 */
	public final LectureChoixActivity activity;

	/**
	 * Only the activity is kept, so each tap reads the current question and counters afresh.
	 */
	public LectureChoixChoice2ClickListener(LectureChoixActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Runs only while the question index is 0. Setting it to 1 at the end makes every later
		// click do nothing.
		if (LectureChoixActivity.getQuestionIndex(activity) == 0) {
			// Flags are tested in the order 1, 2, 3, and the first one containing "xx" wins. Each
			// tested flag must be non-null. If none matches, nothing is shown but the question is
			// still closed.
			if (activity.questions.get(activity.passeRang).choice1.contains("xx")) {
				// Green goes on the right row and grenat on the tapped row; the third row keeps
				// whatever color it had.
				LectureChoixActivity.getChoice1Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
				LectureChoixActivity.getChoice2Text(activity).setBackgroundResource(R.color.colorGrenat);
				// Unlike the correct branch, the verdict's text color and size are left untouched
				// here.
				LectureChoixActivity.getCorrectAnswerText(activity)
						.setText(Html.fromHtml(" <font color='red'>Réponse incorrecte...   </font>"));
				LectureChoixActivity.getImageChoice1(activity).setImageResource(R.drawable.ok1);
				LectureChoixActivity.getImageChoice1(activity).setVisibility(View.VISIBLE);
				LectureChoixActivity.getImageChoice2(activity).setImageResource(R.drawable.nnon1);
				LectureChoixActivity.getImageChoice2(activity).setVisibility(View.VISIBLE);
				// wrongMessageIndex alternates 0, 1, 0, and so on, so the encouragement array needs at
				// least two entries. Both wrong branches share this counter.
				activity.tts.speak(LectureChoixActivity.getEncouragementMessages(activity)[activity.wrongMessageIndex],
						TextToSpeech.QUEUE_FLUSH, null);
				// Example: index 1 speaks message 1, becomes 2 and wraps to 0, so the next wrong
				// answer on any option speaks message 0.
				activity.wrongMessageIndex = activity.wrongMessageIndex + 1;
				if (activity.wrongMessageIndex == 2) {
					activity.wrongMessageIndex = 0;
				}

				// The score printed here is unchanged, because only the choice2 branch adds to it.
				System.out.println("********************* SCORE  ****************************************** :");
				System.out.println("SCORE :" + activity.score);

				
				// "0" appends the question number to wrongAnswer1 and "1" appends it to
				// wrongAnswer2. Any other value records nothing. The lists are comma-separated
				// with no repeat check, so missing 3 and then 8 gives "3,8".
				if (LectureChoixActivity.getWrongAnswerCondition(activity).equals("0")) {
					// Reaching here means the condition string, which must be non-null for equals,
					// was "0"; getWrongAnswer1 must also be non-null for isEmpty.
					if (LectureChoixActivity.getWrongAnswer1(activity).isEmpty()) {
						LectureChoixActivity.setWrongAnswer1(activity,
								String.valueOf(activity.questions.get(activity.passeRang).id));
					} else {
						// Only the append path logs, and it prints both lists after the update.
						LectureChoixActivity.setWrongAnswer1(activity, LectureChoixActivity.getWrongAnswer1(activity)
								+ "," + String.valueOf(activity.questions.get(activity.passeRang).id));
						System.out.println(
								"********************* Reponse  FAUSSE  11 ****************************************** :");
						System.out.println("Reponse Fausse1 :" + LectureChoixActivity.getWrongAnswer1(activity));

						System.out.println(
								"********************* Reponse  FAUSSE  22 ****************************************** :");
						System.out.println("Reponse Fausse 2 :" + LectureChoixActivity.getWrongAnswer2(activity));

					}
				}

				else if (LectureChoixActivity.getWrongAnswerCondition(activity).equals("1")) {
					// Second list, same rules: the first id is stored bare, later ids follow a
					// comma.
					if (LectureChoixActivity.getWrongAnswer2(activity).isEmpty()) {
						LectureChoixActivity.setWrongAnswer2(activity, 
								String.valueOf(activity.questions.get(activity.passeRang).id));
						
					} else {
						LectureChoixActivity.setWrongAnswer2(activity, 
								LectureChoixActivity.getWrongAnswer2(activity)+","+String.valueOf(activity.questions.get(activity.passeRang).id));
						System.out.println(
								"********************* Reponse  FAUSSE  11 ****************************************** :");
						System.out.println("Reponse Fausse1 :" + LectureChoixActivity.getWrongAnswer1(activity));

						System.out.println(
								"********************* Reponse  FAUSSE  22 ****************************************** :");
						System.out.println("Reponse Fausse 2 :" + LectureChoixActivity.getWrongAnswer2(activity));

					}
				}
			
			} else if (activity.questions.get(activity.passeRang).choice2.contains("xx")) {
				// Correct pick: only choice2's row and icon change, and no nnon icon is shown on
				// any row.
				LectureChoixActivity.getChoice2Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
				LectureChoixActivity.getCorrectAnswerText(activity)
						.setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse...  </font>"));
				// Score rises only here, by plain integer addition; with score 4 this leaves 5
				// before the print below.
				activity.score = activity.score + 1;
				System.out.println("********************* SCORE  ****************************************** :");
				System.out.println("SCORE :" + activity.score);
				// If the encouragement index throws, for example past the end of the array, it is
				// reset to 2 and retried. The array therefore needs at least three entries, and
				// afterwards the index keeps growing from 3.
				try {
					// QUEUE_FLUSH cuts off any message still being spoken so the new one starts at
					// once.
					activity.tts.speak(LectureChoixActivity.getEncouragementMessages(activity)[activity.encouragement],
							TextToSpeech.QUEUE_FLUSH, null);
				} catch (Exception e) {
					activity.encouragement = 2;
					activity.tts.speak(LectureChoixActivity.getEncouragementMessages(activity)[activity.encouragement],
							TextToSpeech.QUEUE_FLUSH, null);
				}
				// Example with four messages: encouragement 3 speaks message 3 and becomes 4. The
				// next correct answer throws on index 4, falls back to 2, speaks it and leaves 3,
				// so from then on it alternates between 2 and 3.
				activity.encouragement = activity.encouragement + 1;
				// Color and size 20 are applied after the HTML verdict. None of the three option
				// listeners sets the size back, so later verdicts keep size 20.
				LectureChoixActivity.getCorrectAnswerText(activity).setTextColor(Color.RED);
				LectureChoixActivity.getCorrectAnswerText(activity).setTextSize(20);

				LectureChoixActivity.getImageChoice2(activity).setImageResource(R.drawable.ok1);
				LectureChoixActivity.getImageChoice2(activity).setVisibility(View.VISIBLE);
			}

			else if (activity.questions.get(activity.passeRang).choice3.contains("xx")) {
				// Handled like the choice1 branch, except that choice3 is shown as correct and
				// gets the ok image.
				LectureChoixActivity.getChoice3Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
				// The tapped row turns grenat and choice3 green; choice1 keeps whatever color it
				// had.
				LectureChoixActivity.getChoice2Text(activity).setBackgroundResource(R.color.colorGrenat);
				LectureChoixActivity.getCorrectAnswerText(activity)
						.setText(Html.fromHtml(" <font color='red'>Réponse incorrecte...   </font>"));
				// Shares wrongMessageIndex with the first-option branch and the other listeners,
				// so two wrong answers in a row speak messages 0 and then 1.
				activity.tts.speak(LectureChoixActivity.getEncouragementMessages(activity)[activity.wrongMessageIndex],
						TextToSpeech.QUEUE_FLUSH, null);
				activity.wrongMessageIndex = activity.wrongMessageIndex + 1;
				if (activity.wrongMessageIndex == 2) {
					activity.wrongMessageIndex = 0;
				}

				System.out.println("********************* SCORE  ****************************************** :");
				System.out.println("SCORE :" + activity.score);
				

				// Recorded exactly as in the choice1 branch.
				if (LectureChoixActivity.getWrongAnswerCondition(activity).equals("0")) {
					// In this branch every path logs both lists, including the first entry.
					if (LectureChoixActivity.getWrongAnswer1(activity).isEmpty()) {
						LectureChoixActivity.setWrongAnswer1(activity, 
								String.valueOf(activity.questions.get(activity.passeRang).id));
						System.out.println(
								"********************* Reponse  FAUSSE  11 ****************************************** :");
						System.out.println("Reponse Fausse1 :" + LectureChoixActivity.getWrongAnswer1(activity));

						System.out.println(
								"********************* Reponse  FAUSSE  22 ****************************************** :");
						System.out.println("Reponse Fausse 2 :" + LectureChoixActivity.getWrongAnswer2(activity));

					} else {
						LectureChoixActivity.setWrongAnswer1(activity, LectureChoixActivity.getWrongAnswer1(activity)
								+ "," + String.valueOf(activity.questions.get(activity.passeRang).id));
						System.out.println(
								"********************* Reponse  FAUSSE  11 ****************************************** :");
						System.out.println("Reponse Fausse1 :" + LectureChoixActivity.getWrongAnswer1(activity));

						System.out.println(
								"********************* Reponse  FAUSSE  22 ****************************************** :");
						System.out.println("Reponse Fausse 2 :" + LectureChoixActivity.getWrongAnswer2(activity));

					}
				}

				else if (LectureChoixActivity.getWrongAnswerCondition(activity).equals("1")) {
					if (LectureChoixActivity.getWrongAnswer2(activity).isEmpty()) {
						LectureChoixActivity.setWrongAnswer2(activity, 
								String.valueOf(activity.questions.get(activity.passeRang).id));
						System.out.println(
								"********************* Reponse  FAUSSE  11 ****************************************** :");
						System.out.println("Reponse Fausse1 :" + LectureChoixActivity.getWrongAnswer1(activity));

						System.out.println(
								"********************* Reponse  FAUSSE  22 ****************************************** :");
						System.out.println("Reponse Fausse 2 :" + LectureChoixActivity.getWrongAnswer2(activity));

					} else {
						LectureChoixActivity.setWrongAnswer2(activity,
								LectureChoixActivity.getWrongAnswer2(activity) + ","
										+ String.valueOf(activity.questions.get(activity.passeRang).id));
						System.out.println(
								"********************* Reponse  FAUSSE  11 ****************************************** :");
						System.out.println("Reponse Fausse1 :" + LectureChoixActivity.getWrongAnswer1(activity));

						System.out.println(
								"********************* Reponse  FAUSSE  22 ****************************************** :");
						System.out.println("Reponse Fausse 2 :" + LectureChoixActivity.getWrongAnswer2(activity));

					}
				}

				// Icons come last in this branch, after the list update; choice2 gets nnon1 as the
				// tapped wrong option.
				LectureChoixActivity.getImageChoice3(activity).setImageResource(R.drawable.ok1);
				LectureChoixActivity.getImageChoice3(activity).setVisibility(View.VISIBLE);
				LectureChoixActivity.getImageChoice2(activity).setImageResource(R.drawable.nnon1);
				LectureChoixActivity.getImageChoice2(activity).setVisibility(View.VISIBLE);
			}
			// Closes the question whichever branch ran.
			LectureChoixActivity.setQuestionIndex(activity, 1);
		}
	}
}
