/*
 * Handles a tap on one verb button of ReadTextActivity, using that screen's parts array,
 * conjugationNote and tts. The text view is filled first and then read back, so the spoken words
 * are the rendered ones, with the tags already gone.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.ReadTextActivity;

/**
 * Shows the verb in parts[6] in red with the conjugation note, then parts[7], and reads the result
 * aloud.
 */
public class VerbPairFourClickListener implements View.OnClickListener {
    public final ReadTextActivity activity;

    public VerbPairFourClickListener(ReadTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The header on the next line overwrites this text. Neither index is checked, so parts
        // must hold at least eight entries.
        ReadTextActivity.getReadText(activity).setText(Html.fromHtml(activity.parts[7]));
        ReadTextActivity.getReadText(activity).setText(Html.fromHtml(TextHelper.newBuilder("Le verbe <font color='red'> ")
                .append(activity.parts[6]).append("</font> ").append(activity.conjugationNote)
                .append(" <br/>").append(activity.parts[7]).toString()));
        // Reads back the rendered text, so the HTML tags are not spoken. "(e)s" is removed before
        // "(e)" because the reverse order would leave a stray "s": "allé(e)s" becomes "allé". "/"
        // is spoken as "ou bien".
        String readText = ReadTextActivity.getReadText(activity).getText().toString().replace("(e)s", "").replace("(e)", "").
                replace("/", " ou bien ");
        // Cuts off any speech still playing, so taps on several verb buttons never overlap.
        if (activity.tts.isSpeaking()) {
            activity.tts.stop();
        }
        // A failure to speak is ignored, and the text stays on screen.
        try {
            activity.tts.speak(readText, TextToSpeech.QUEUE_FLUSH, null);
        } catch (Exception e) {
        }
    }
}
