/*
 * Shows and speaks the second verb pair: parts[2] is the verb name in red and parts[3] its text,
 * with the conjugation note between them.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.ReadTextActivity;

public class VerbPairTwoClickListener implements View.OnClickListener {
    public final ReadTextActivity activity;

    public VerbPairTwoClickListener(ReadTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // parts needs at least four entries; an index error here is outside the try and is not
        // caught.
        ReadTextActivity.getReadText(activity).setText(Html.fromHtml(TextHelper.newBuilder("Le verbe <font color='red'> ").append(activity.parts[2]).append("</font> ").append(activity.conjugationNote).append("   <br/>").append(activity.parts[3]).toString()));
        // Tags are gone after rendering. "(e)s" is stripped before "(e)" so no stray "s" remains,
        // and "/" becomes "ou bien".
        String text = ReadTextActivity.getReadText(activity).getText().toString().replace("(e)s", "").replace("(e)", "")
                .replace("/", " ou bien ");
        // Stops speech in progress so the new text starts at once.
        if (activity.tts.isSpeaking()) {
            activity.tts.stop();
        }
        try {
            activity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }catch (Exception ignored){}
    }
}
