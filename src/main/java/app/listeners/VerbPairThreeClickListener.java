/*
 * Shows and speaks the third verb pair: parts[4] is the verb name in red and parts[5] its text,
 * with the conjugation note between them.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.ReadTextActivity;

public class VerbPairThreeClickListener implements View.OnClickListener {
    public final ReadTextActivity activity;

    public VerbPairThreeClickListener(ReadTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // parts must hold at least six entries; an index error here is outside the try and is not
        // caught.
        ReadTextActivity.getReadText(activity).setText(Html.fromHtml(activity.parts[5]));
        ReadTextActivity.getReadText(activity).setText(Html.fromHtml(TextHelper.newBuilder("Le verbe <font color='red'> ").append(activity.parts[4]).append(" </font>").append(activity.conjugationNote).append("  <br/>").append(activity.parts[5]).toString()));
        // Works on the rendered plain text; removing "(e)s" before "(e)" drops the whole plural
        // marker, and "/" is read as "ou bien".
        String text = ReadTextActivity.getReadText(activity).getText().toString().replace("(e)s", "").replace("(e)", "")
                .replace("/", " ou bien ");
        // Stops any speech still playing before the new text is queued.
        if (activity.tts.isSpeaking()) {
            activity.tts.stop();
        }
        try {
            activity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }catch (Exception ignored){}
    }
}
