/*
 * Advances a ChoixActivity quiz when the next button is clicked. Ids of skipped questions are
 * gathered into comma-separated lists on the activity, chosen by the current round value. When the
 * last question of a round is passed, the round value moves on, one list becomes the SQL id filter
 * and the question list is reloaded from the database. The new current question then decides what
 * happens: another screen is started with the whole quiz state as extras, the score screen opens
 * when no question is left, or the question is drawn on this screen. The choice views are then
 * reset and the counter set to 0, which the next click reads to decide whether the question was
 * left unanswered.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.ImgMainActivity;
import norrovik.bac.oeuvres.MainActivity;
import norrovik.bac.oeuvres.Myinformations;
import norrovik.bac.oeuvres.ScoreActivity;
import norrovik.bac.oeuvres.SelectionActivity;
import norrovik.bac.oeuvres.SelectionMultipleActivity;
import norrovik.bac.oeuvres.Voice_QuestionActivity;

/**
 * Handles the click that moves past the current multiple-choice question. It records the question
 * as unanswered if nothing was chosen, then steps forward or starts a new round. After that it
 * either ends on the score screen, opens the screen that matches the next question's type, or
 * shows the next question here.
 */
public class ChoixNextClickListener implements View.OnClickListener {

	/**
	 * The quiz screen. rank, questions, score, encouragement and dbHelper are used directly and
	 * everything else goes through ChoixActivity's static accessors. rank and questions are
	 * reassigned here, so the screen sees the new position and list at once.
	 */
	public final ChoixActivity activity;
	/**
	 * Receives the next question's text only when that question is drawn on this same screen.
	 */
	public final TextView questionView;

	public ChoixNextClickListener(ChoixActivity activity, TextView questionView) {
		this.activity = activity;
		this.questionView = questionView;
	}

	@Override
	public void onClick(View view) {

		// At rank 1000, when the connection flag is "Non", the click opens Myinformations instead
		// of advancing, and the whole quiz state is handed over as extras.
		if (activity.rank == 1000	&& ChoixActivity.getConnected(activity).equals("Non")
				|| activity.rank == 1000 && ChoixActivity.getConnected(activity) == "Non") {

			// This path starts Myinformations and skips everything else in the method. The rank is
			// not advanced and no view is reset, so this screen keeps the current question as it
			// is.
			Intent intent = new Intent(activity.getApplicationContext(),
					Myinformations.class);
			// PASSE_RANG here carries a fixed text rather than the rank. Only the intents below
			// that open question screens send the rank itself.
			intent.putExtra("PASSE_RANG", " passe.toString()");
			// COURS is passed on from the intent that opened this screen. The question-screen
			// intents below take it from the next question instead.
			intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
			intent.putExtra("Encouragement", activity.encouragement.toString());
			intent.putExtra("Score", activity.score.toString());
			intent.putExtra("TOUT_REPONDU", ChoixActivity.getAllAnswered(activity));
			intent.putExtra("fausseRep1", ChoixActivity.getWrongAnswer1(activity));
			intent.putExtra("fausseRep2", ChoixActivity.getWrongAnswer2(activity));
			intent.putExtra("condFausseRep", ChoixActivity.getFausseRepCondition(activity));
			intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(activity));
			intent.putExtra("condFausseRep", ChoixActivity.getFausseRepCondition(activity));
			intent.putExtra("Connected", ChoixActivity.getConnected(activity));
			activity.startActivity(intent);

		}

		else {

			// An empty question list opens the score screen and nothing below runs.
			if (activity.questions.size() == 0) {
				// Without the return after this, the code below would still run. With an empty
				// list it would reach the later score-screen block and start the score screen a
				// second time.
				Intent intent = new Intent(activity.getApplicationContext(),
						ScoreActivity.class);
				intent.putExtra("PASSE_RANG", " passe.toString()");
				intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
				intent.putExtra("Encouragement", activity.encouragement.toString());
				intent.putExtra("Score", activity.score.toString());
				intent.putExtra("TOUT_REPONDU", ChoixActivity.getAllAnswered(activity));
				intent.putExtra("fausseRep1", ChoixActivity.getWrongAnswer1(activity));
				intent.putExtra("fausseRep2", ChoixActivity.getWrongAnswer2(activity));
				intent.putExtra("condFausseRep", ChoixActivity.getFausseRepCondition(activity));
				intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(activity));
				intent.putExtra("condFausseRep", ChoixActivity.getFausseRepCondition(activity));
				intent.putExtra("Connected", ChoixActivity.getConnected(activity));
				activity.startActivity(intent);
				return;

			}

			// A counter still at 0 means nothing was recorded for this question since the last
			// advance, because the counter is reset at the end of every click. The question id is
			// then appended to the list for the current round, which is kept as comma-separated
			// ids: "" becomes "12", then "12,17".
			if (activity.questions.size() > 0
					&& ChoixActivity.getCounter(activity) == 0) {
				if (ChoixActivity.getAllAnswered(activity).equals("0")) {

					// Ids are collected in one list and read back in the next round: round "0"
					// fills list 1 (read in round "1"), "1" fills list 2 (read in "2"), "2" fills
					// list 3 (read in "3"), and "3" fills list 1 again (read in "1").
					ChoixActivity.setUnanswered1(activity, ChoixActivity.getUnanswered1(activity).isEmpty() ? String.valueOf(activity.questions.get(activity.rank).getId())
                            : ChoixActivity.getUnanswered1(activity) + "," + activity.questions.get(activity.rank).getId());

				} else if (ChoixActivity.getAllAnswered(activity).equals("1")) {
					ChoixActivity.setUnanswered2(activity, ChoixActivity.getUnanswered2(activity).isEmpty() ? String.valueOf(activity.questions.get(activity.rank).getId())
                            : ChoixActivity.getUnanswered2(activity) + "," + activity.questions.get(activity.rank).getId());

				} else if (ChoixActivity.getAllAnswered(activity).equals("2")) {

					ChoixActivity.setUnanswered3(activity, ChoixActivity.getUnanswered3(activity).isEmpty() ? String.valueOf(activity.questions.get(activity.rank).getId())
                            : ChoixActivity.getUnanswered3(activity) + "," + activity.questions.get(activity.rank).getId());

				} else if (ChoixActivity.getAllAnswered(activity).equals("3")) {

					ChoixActivity.setUnanswered1(activity, ChoixActivity.getUnanswered1(activity).isEmpty() ? String.valueOf(activity.questions.get(activity.rank).getId())
                            : ChoixActivity.getUnanswered1(activity) + "," + activity.questions.get(activity.rank).getId());

				}

				else if (ChoixActivity.getAllAnswered(activity).equals("4")) {

					// Round "4" writes list 5. None of the round changes below read or clear that
					// list.
					ChoixActivity.setUnanswered5(activity, ChoixActivity.getUnanswered5(activity).isEmpty() ? String.valueOf(activity.questions.get(activity.rank).getId())
                            : ChoixActivity.getUnanswered5(activity) + "," + activity.questions.get(activity.rank).getId());

				}

			}

			// End of the list: start a new round with the questions left unanswered
			if(activity.rank+1 == activity.questions.size()){

				// The rank goes back to 0 before the reload, so the new round opens on its first
				// question.
				activity.rank = 0;
				// The query is cleared first, so the concatenation in each branch below starts
				// from an empty string and the query ends equal to the single list chosen.
				ChoixActivity.setQuery(activity, "");

				// Any value other than "0" goes through the checks below. A value outside "1" to
				// "3", such as "4", changes no list and leaves the query cleared.
				if (!ChoixActivity.getAllAnswered(activity).equals("0")) {

					// Moving from round "1" to "2": list 1 has already been read and list 3 must
					// start empty to collect this round's misses, so only list 2 survives to feed
					// the query.
					if (ChoixActivity.getAllAnswered(activity).equals("1")) {
						ChoixActivity.setAllAnswered(activity, "2");
						ChoixActivity.setUnanswered1(activity, "");
						ChoixActivity.setUnanswered3(activity, "");


						// The query was cleared above, so both branches leave it equal to list 2.
						if (ChoixActivity.getUnanswered2(activity).isEmpty()) {

							ChoixActivity.setQuery(activity, ChoixActivity.getUnanswered2(activity));

						} else {
							ChoixActivity.setQuery(
									activity,
									ChoixActivity.getQuery(activity)
											+ ChoixActivity.getUnanswered2(activity));

							// Trace output goes to standard output only and changes no state.
							System.out.println("*****************************************************************************"+" :");
							System.out.println("Requete"+" :"+ChoixActivity.getQuery(activity));
							System.out.println("nonRepondu1"+" :"+ChoixActivity.getAllAnswered(activity));
							System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES"+" :"+activity.questions.size());
							System.out.println("nonRepondu1"+" :"+ChoixActivity.getUnanswered1(activity));
							System.out.println("nonRepondu2"+" :"+ChoixActivity.getUnanswered2(activity));
							System.out.println("nonRepondu3"+" :"+ChoixActivity.getUnanswered3(activity));
							System.out.println("SIZE"+" :"+activity.questions.size());
							System.out.println("PASSE"+" :"+activity.rank);
							System.out.println("*****************************************************************************"+" :");

						}

					} else if (ChoixActivity.getAllAnswered(activity).equals("2")) {
						// Moving from round "2" to "3": list 3 feeds the query and the other two
						// lists restart empty. As above, the query ends equal to list 3.
						ChoixActivity.setAllAnswered(activity, "3");

							ChoixActivity.setUnanswered1(activity, "");
							ChoixActivity.setUnanswered2(activity, "");

							ChoixActivity.setQuery(
									activity,
									ChoixActivity.getUnanswered3(activity).isEmpty() ? ChoixActivity.getUnanswered3(activity)
											: ChoixActivity.getQuery(activity)
											+ ChoixActivity.getUnanswered3(activity));

							System.out.println("*****************************************************************************"+" :");
							System.out.println("Requete"+" :"+ChoixActivity.getQuery(activity));
							System.out.println("nonRepondu1"+" :"+ChoixActivity.getAllAnswered(activity));
							System.out.println("nonRepondu1"+" :"+ChoixActivity.getUnanswered1(activity));
							System.out.println("nonRepondu2"+" :"+ChoixActivity.getUnanswered2(activity));
							System.out.println("nonRepondu3"+" :"+ChoixActivity.getUnanswered3(activity));
							System.out.println("SIZE"+" :"+activity.questions.size());
							System.out.println("PASSE"+" :"+activity.rank);
							System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES"+" :"+activity.questions.size());
							System.out.println("*****************************************************************************"+" :");
					} else if (ChoixActivity.getAllAnswered(activity).equals("3")) {
						// Moving from round "3" back to "1": list 1, filled during round "3",
						// feeds the query. From here the rounds cycle 1, 2, 3 without returning to
						// "0".
						ChoixActivity.setAllAnswered(activity, "1");
						// Lists 2 and 3 are cleared. List 2 must be empty to collect the misses of
						// round "1", and list 3 was already read when round "3" began.
						ChoixActivity.setUnanswered2(activity, "");
						ChoixActivity.setUnanswered3(activity, "");

						ChoixActivity.setQuery(
								activity,
								ChoixActivity.getUnanswered1(activity).isEmpty() ? ChoixActivity.getUnanswered1(activity)
										: ChoixActivity.getQuery(activity)
										+ ChoixActivity.getUnanswered1(activity));
					}
				} else {

					// The first pass (round "0") ends: its misses in list 1 become the next
					// round's questions.
					ChoixActivity.setAllAnswered(activity, "1");
					// Lists 2 and 3 start empty for the coming rounds. List 1 is kept because it
					// supplies the query.
					ChoixActivity.setUnanswered2(activity, "");
					ChoixActivity.setUnanswered3(activity, "");
					// An empty list 1 leaves the query empty. The size checks after the reload
					// handle the case where no rows come back.
					ChoixActivity.setQuery(
							activity, ChoixActivity.getUnanswered1(activity).isEmpty() ? ChoixActivity.getUnanswered1(activity)
									: ChoixActivity.getQuery(activity)
									+ ChoixActivity.getUnanswered1(activity));

					System.out.println("*****************************************************************************"+" :");
					System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES"+" :"+activity.questions.size());
					System.out.println("Requete"+" :"+ChoixActivity.getQuery(activity));
					System.out.println("nonRepondu1"+" :"+ChoixActivity.getAllAnswered(activity));
					System.out.println("nonRepondu1"+" :"+ChoixActivity.getUnanswered1(activity));
					System.out.println("nonRepondu2"+" :"+ChoixActivity.getUnanswered2(activity));
					System.out.println("nonRepondu3"+" :"+ChoixActivity.getUnanswered3(activity));
					System.out.println("SIZE"+" :"+activity.questions.size());
					System.out.println("PASSE"+" :"+activity.rank);
					System.out.println("*****************************************************************************"+" :");

				}
				// The id list is spliced into the IN clause, so "12,17" selects only questions 12
				// and 17 for the new round, starting at rank 0.
				activity.questions = activity.dbHelper.getQuestionsBySql(
						"select * from lesquestions where id in("
								+ ChoixActivity.getQuery(activity) + ")");
			} else {

				// Not at the end of the list: just step to the next question of the same round.
				activity.rank += 1;
			}

			// An empty list after advancing ends the quiz on the score screen.
			if (activity.questions.size() == 0) {
				// Reached when the reload returned no rows. Unlike the early empty-list branch
				// there is no return here, so the view resets at the end of the method still run.
				Intent intent = new Intent(activity.getApplicationContext(),
						ScoreActivity.class);
				intent.putExtra("PASSE_RANG", " passe.toString()");
				intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
				intent.putExtra("Encouragement", activity.encouragement.toString());
				intent.putExtra("Score", activity.score.toString());
				intent.putExtra("TOUT_REPONDU", ChoixActivity.getAllAnswered(activity));
				intent.putExtra("fausseRep1", ChoixActivity.getWrongAnswer1(activity));
				intent.putExtra("fausseRep2", ChoixActivity.getWrongAnswer2(activity));
				intent.putExtra("condFausseRep", ChoixActivity.getFausseRepCondition(activity));
				intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(activity));
				intent.putExtra("Connected", ChoixActivity.getConnected(activity));
				activity.startActivity(intent);

			}
			// The screen is chosen by the question at the rank just set: the next index within the
			// same round, or 0 after a reload.
			if (activity.questions.size() > 0) {

					// Each question type has its own screen: "0" MainActivity, "1" ChoixActivity,
					// "2" SelectionActivity, "3" SelectionMultipleActivity, "11" ChoixLong, "4"
					// Voice_QuestionActivity and "5" ImgMainActivity. Every screen receives the rank, the round number,
					// the three unanswered lists and the query, so it can carry on the same round.
					if (activity.questions.get(activity.rank).getType().equals("0")) {

					Intent intent = new Intent(activity.getApplicationContext(),
							MainActivity.class);
					// PASSE_RANG is put as the rank object itself here, but as a String in the
					// other branches, so the receiving screen must read it with the matching type.
					intent.putExtra("PASSE_RANG", activity.rank);
					// COURS comes from the question about to be shown, so a round that mixes
					// courses hands each screen its own course.
					intent.putExtra("COURS", activity.questions.get(activity.rank).getCourse());
					intent.putExtra("Encouragement", activity.encouragement.toString());
					intent.putExtra("Score", activity.score.toString());
					intent.putExtra("TOUT_REPONDU", ChoixActivity.getAllAnswered(activity));
					intent.putExtra("QuestionNonRepondu", ChoixActivity.getUnansweredQuestion(activity));
					intent.putExtra("NonRepondu1", ChoixActivity.getUnanswered1(activity));
					intent.putExtra("NonRepondu2", ChoixActivity.getUnanswered2(activity));
					intent.putExtra("NonRepondu3", ChoixActivity.getUnanswered3(activity));
					intent.putExtra("REQUETE", ChoixActivity.getQuery(activity));
					intent.putExtra("fausseRep1", ChoixActivity.getWrongAnswer1(activity));
					intent.putExtra("fausseRep2", ChoixActivity.getWrongAnswer2(activity));
					intent.putExtra("condFausseRep", ChoixActivity.getFausseRepCondition(activity));
					intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(activity));
					intent.putExtra("Connected", ChoixActivity.getConnected(activity));
					activity.startActivity(intent);

				}

				else if (activity.questions.get(activity.rank).getType()
						.equals("1")) {

					// A question of this screen's own type still opens a new ChoixActivity with
					// the state as extras, rather than being drawn in place.
					Intent intent = new Intent(activity.getApplicationContext(),
							ChoixActivity.class);

					intent.putExtra("PASSE_RANG", activity.rank.toString());
					intent.putExtra("COURS", activity.questions.get(activity.rank).getCourse());
					intent.putExtra("Encouragement", activity.encouragement.toString());
					intent.putExtra("Score", activity.score.toString());
					intent.putExtra("TOUT_REPONDU", ChoixActivity.getAllAnswered(activity));
					intent.putExtra("QuestionNonRepondu", ChoixActivity.getUnansweredQuestion(activity));
					intent.putExtra("NonRepondu1", ChoixActivity.getUnanswered1(activity));
					intent.putExtra("NonRepondu2", ChoixActivity.getUnanswered2(activity));
					intent.putExtra("NonRepondu3", ChoixActivity.getUnanswered3(activity));
					intent.putExtra("REQUETE", ChoixActivity.getQuery(activity));
					intent.putExtra("fausseRep1", ChoixActivity.getWrongAnswer1(activity));
					intent.putExtra("fausseRep2", ChoixActivity.getWrongAnswer2(activity));
					intent.putExtra("condFausseRep", ChoixActivity.getFausseRepCondition(activity));
					intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(activity));
					intent.putExtra("Connected", ChoixActivity.getConnected(activity));
					activity.startActivity(intent);

				}

				else if (activity.questions.get(activity.rank).getType()
						.equals("2")) {

					Intent intent = new Intent(activity.getApplicationContext(),
							SelectionActivity.class);

					intent.putExtra("PASSE_RANG", activity.rank.toString());
					intent.putExtra("COURS", activity.questions.get(activity.rank).getCourse());
					intent.putExtra("Encouragement", activity.encouragement.toString());
					intent.putExtra("Score", activity.score.toString());
					intent.putExtra("TOUT_REPONDU", ChoixActivity.getAllAnswered(activity));
					intent.putExtra("QuestionNonRepondu", ChoixActivity.getUnansweredQuestion(activity));
					intent.putExtra("NonRepondu1", ChoixActivity.getUnanswered1(activity));
					intent.putExtra("NonRepondu2", ChoixActivity.getUnanswered2(activity));
					intent.putExtra("NonRepondu3", ChoixActivity.getUnanswered3(activity));
					intent.putExtra("REQUETE", ChoixActivity.getQuery(activity));
					intent.putExtra("fausseRep1", ChoixActivity.getWrongAnswer1(activity));
					intent.putExtra("fausseRep2", ChoixActivity.getWrongAnswer2(activity));
					intent.putExtra("condFausseRep", ChoixActivity.getFausseRepCondition(activity));
					intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(activity));
					intent.putExtra("Connected", ChoixActivity.getConnected(activity));
					activity.startActivity(intent);

				}

				else if (activity.questions.get(activity.rank).getType()
						.equals("3")) {

					Intent intent = new Intent(activity.getApplicationContext(),
							SelectionMultipleActivity.class);

					intent.putExtra("PASSE_RANG", activity.rank.toString());
					intent.putExtra("COURS", activity.questions.get(activity.rank).getCourse());
					intent.putExtra("Encouragement", activity.encouragement.toString());
					intent.putExtra("Score", activity.score.toString());
					intent.putExtra("TOUT_REPONDU", ChoixActivity.getAllAnswered(activity));
					intent.putExtra("QuestionNonRepondu", ChoixActivity.getUnansweredQuestion(activity));
					intent.putExtra("NonRepondu1", ChoixActivity.getUnanswered1(activity));
					intent.putExtra("NonRepondu2", ChoixActivity.getUnanswered2(activity));
					intent.putExtra("NonRepondu3", ChoixActivity.getUnanswered3(activity));
					intent.putExtra("REQUETE", ChoixActivity.getQuery(activity));
					intent.putExtra("fausseRep1", ChoixActivity.getWrongAnswer1(activity));
					intent.putExtra("fausseRep2", ChoixActivity.getWrongAnswer2(activity));
					intent.putExtra("condFausseRep", ChoixActivity.getFausseRepCondition(activity));
					intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(activity));
					intent.putExtra("Connected", ChoixActivity.getConnected(activity));
					activity.startActivity(intent);

				}

				else if (activity.questions.get(activity.rank).getType()
						.equals("11")) {

					// Type "11" opens ChoixLong, the long-answer screen whose option clicks are
					// judged against the "xx" marker.
					Intent intent = new Intent(activity.getApplicationContext(),
							ChoixLong.class);

					intent.putExtra("PASSE_RANG", activity.rank.toString());
					intent.putExtra("COURS", activity.questions.get(activity.rank).getCourse());
					intent.putExtra("Encouragement", activity.encouragement.toString());
					intent.putExtra("Score", activity.score.toString());
					intent.putExtra("TOUT_REPONDU", ChoixActivity.getAllAnswered(activity));
					intent.putExtra("QuestionNonRepondu", ChoixActivity.getUnansweredQuestion(activity));
					intent.putExtra("NonRepondu1", ChoixActivity.getUnanswered1(activity));
					intent.putExtra("NonRepondu2", ChoixActivity.getUnanswered2(activity));
					intent.putExtra("NonRepondu3", ChoixActivity.getUnanswered3(activity));
					intent.putExtra("REQUETE", ChoixActivity.getQuery(activity));
					intent.putExtra("fausseRep1", ChoixActivity.getWrongAnswer1(activity));
					intent.putExtra("fausseRep2", ChoixActivity.getWrongAnswer2(activity));
					intent.putExtra("condFausseRep", ChoixActivity.getFausseRepCondition(activity));
					intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(activity));
					intent.putExtra("Connected", ChoixActivity.getConnected(activity));
					activity.startActivity(intent);

				}

				else if (activity.questions.get(activity.rank).getType()
						.equals("4") || activity.questions.get(activity.rank).getType().equals("5")) {

					// "5" is an image question, shown by ImgMainActivity
					Intent intent = new Intent(activity.getApplicationContext(),
							activity.questions.get(activity.rank).getType().equals("5") ? ImgMainActivity.class : Voice_QuestionActivity.class);
					// The extras are the same as in the other question-screen branches, only in a
					// different order, so either target screen reads the same keys.
					intent.putExtra("PASSE_RANG", activity.rank.toString());
					intent.putExtra("Score", activity.score.toString());
					intent.putExtra("COURS", activity.questions.get(activity.rank).getCourse());
					intent.putExtra("Encouragement", activity.encouragement.toString());
					intent.putExtra("TOUT_REPONDU", ChoixActivity.getAllAnswered(activity));
					intent.putExtra("QuestionNonRepondu", ChoixActivity.getUnansweredQuestion(activity));
					intent.putExtra("NonRepondu1", ChoixActivity.getUnanswered1(activity));
					intent.putExtra("NonRepondu2", ChoixActivity.getUnanswered2(activity));
					intent.putExtra("NonRepondu3", ChoixActivity.getUnanswered3(activity));
					intent.putExtra("REQUETE", ChoixActivity.getQuery(activity));
					intent.putExtra("fausseRep1", ChoixActivity.getWrongAnswer1(activity));
					intent.putExtra("fausseRep2", ChoixActivity.getWrongAnswer2(activity));
					intent.putExtra("condFausseRep", ChoixActivity.getFausseRepCondition(activity));
					intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(activity));
					intent.putExtra("Connected", ChoixActivity.getConnected(activity));
					activity.startActivity(intent);

				}

				// Any other question type is shown in place
				else if (activity.rank < activity.questions.size()
						|| activity.questions.get(activity.rank).getType()
								.equals("1")) {

					// The next question is rendered on this same screen rather than by opening a
					// new activity.
					questionView
							.setText(activity.questions.get(activity.rank).getText()
									+ "\n");

					// The "xx" markers are removed from the choice text before it is shown.
					ChoixActivity.getChoice1Text(activity)
					.setText(
							activity.questions.get(activity.rank).getChoice1()
									.replace("xx", ""));
					ChoixActivity.getChoice2Text(activity)
					.setText(
							activity.questions.get(activity.rank).getChoice2()
									.replace("xx", ""));
					ChoixActivity.getChoice3Text(activity)
					.setText(
							activity.questions.get(activity.rank).getChoice3()
									.replace("xx", ""));

					if (activity.questions.get(activity.rank).getAnswer() != null
							&& !activity.questions.get(activity.rank).getAnswer().trim()
									.equals("")) {
					}

				}

			}

			// Clear the highlights, the shown correct answer and the choice images, so the next
			// question starts with no choice marked.
			ChoixActivity.getChoice1Text(activity).setBackgroundColor(Color.WHITE);
			// These resets run on every path except the Myinformations path and the early
			// score-screen path. They run even after another screen was started, because
			// startActivity returns at once and this method carries on.
			ChoixActivity.getChoice2Text(activity).setBackgroundColor(Color.WHITE);
			ChoixActivity.getChoice3Text(activity).setBackgroundColor(Color.WHITE);

			ChoixActivity.getCorrectAnswerText(activity).setText("");

			ChoixActivity.getChoiceImage1(activity).setVisibility(View.INVISIBLE);
			ChoixActivity.getChoiceImage2(activity).setVisibility(View.INVISIBLE);
			ChoixActivity.getChoiceImage3(activity).setVisibility(View.INVISIBLE);

			// Setting the counter back to 0 is what lets the next click treat this question as
			// unanswered if nothing is chosen.
			ChoixActivity.setCounter(activity, 0);


			// The third choice and choice2c follow the third choice's text, hiding both when that
			// text is blank.
			ChoixActivity.getChoice3Text(activity).setVisibility(
					ChoixActivity.getChoice3Text(activity).getText().toString().trim()
					.isEmpty() ? View.INVISIBLE : View.VISIBLE);
			ChoixActivity.getChoice2cText(activity).setVisibility(
					ChoixActivity.getChoice3Text(activity).getText().toString().trim()
					.isEmpty() ? View.INVISIBLE : View.VISIBLE);

			// This pair overrides the one above, so a blank third choice ends up GONE and takes no
			// layout space.
			ChoixActivity.getChoice3Text(activity).setVisibility(
					ChoixActivity.getChoice3Text(activity).getText().toString().trim()
					.isEmpty() ? View.GONE : View.VISIBLE);
			ChoixActivity.getChoice2cText(activity).setVisibility(
					ChoixActivity.getChoice3Text(activity).getText().toString().trim()
					.isEmpty() ? View.GONE : View.VISIBLE);

		}

	}
}
