/*
 * Shows and speaks the first verb pair held in the activity: parts[0] is the verb name and
 * parts[1] its text, with the conjugation note between them.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.ReadTextActivity;

public class VerbPairOneClickListener implements View.OnClickListener {
    public final ReadTextActivity activity;

    public VerbPairOneClickListener(ReadTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // parts needs at least two entries; an index error here is outside the try and is not
        // caught.
        ReadTextActivity.getReadText(activity).setText(Html.fromHtml(activity.parts[1]));
        ReadTextActivity.getReadText(activity).setText(Html.fromHtml(TextHelper.newBuilder("Le verbe <font color='red'>").append(activity.parts[0]).append("</font> ").append(activity.conjugationNote).append(" <br/> ").append(activity.parts[1]).toString()));
        // The text is read back from the view after Html.fromHtml, so the tags are gone. "(e)s"
        // must go before "(e)", or "allé(e)s" would become "allés" instead of "allé"; "/" is
        // spoken as "ou bien".
        String text = ReadTextActivity.getReadText(activity).getText().toString().replace("(e)s", "").replace("(e)", "")
                .replace("/", " ou bien ");
        // Stops current speech so the new reading starts at once.
        if (activity.tts.isSpeaking()) {
            activity.tts.stop();
        }
        try {
            activity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }catch (Exception ignored){}
    }
}
