/*
 * Click handler that leaves Voice_QuestionActivity for IndiceActivity and copies the quiz state
 * into extras. These are the current index, the query, the current question's course, the
 * answer-state values, the discipline and the connected user. Each value is read through a static
 * getter that takes the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.IndiceActivity;
import norrovik.bac.oeuvres.Voice_QuestionActivity;

public class VoiceQuestionToIndiceOpener implements View.OnClickListener {
    public final Voice_QuestionActivity activity;
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), IndiceActivity.class);
        // EXTRA_TEXT, RANG_TEXT and PASSE_RANG all carry the same current index turned into a
        // string, so getCurrentIndex must return an object rather than a primitive.
        intent.putExtra("EXTRA_TEXT",
                Voice_QuestionActivity.getCurrentIndex(activity).toString()
        );
        intent.putExtra("RANG_TEXT",
                Voice_QuestionActivity.getCurrentIndex(activity).toString()
        );
        intent.putExtra("PASSE_RANG", Voice_QuestionActivity.getCurrentIndex(activity).toString());
        intent.putExtra("REQUETE", Voice_QuestionActivity.getQuery(activity));
        // The course comes from the item that TextHelper.currentItem returns for the current
        // index, cast to Question. An item of another type would throw ClassCastException.
        intent.putExtra("COURS", ((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).course);
        intent.putExtra("TOUT_REPONDU", Voice_QuestionActivity.getAllAnswered(activity));
        intent.putExtra("QuestionNonRepondu", Voice_QuestionActivity.getUnansweredQuestion(activity));
        intent.putExtra("fausseRep", Voice_QuestionActivity.getWrongAnswer(activity));
        intent.putExtra("fausseRep1", Voice_QuestionActivity.getWrongAnswer1(activity));
        intent.putExtra("fausseRep2", Voice_QuestionActivity.getWrongAnswer2(activity));
        intent.putExtra("condFausseRep", Voice_QuestionActivity.getWrongCondition(activity));
        intent.putExtra("DISCIPLINE", Voice_QuestionActivity.getDiscipline(activity));
        intent.putExtra("Connected", Voice_QuestionActivity.getConnected(activity));

        activity.startActivity(intent);
    }

    public VoiceQuestionToIndiceOpener(Voice_QuestionActivity activity) {
        this.activity = activity;
    }
}
