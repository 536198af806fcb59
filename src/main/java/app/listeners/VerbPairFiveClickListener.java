/*
 * Handles a tap on one verb button of ReadTextActivity. It writes a red verb header, the
 * conjugation note and a sentence into the screen's text view. It then reads the shown text back
 * and speaks it with the screen's shared engine.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.ReadTextActivity;

/**
 * Same as the other verb reader, but uses the verb in parts[8] and the text in parts[9].
 */
public class VerbPairFiveClickListener implements View.OnClickListener {
    public final ReadTextActivity activity;

    public VerbPairFiveClickListener(ReadTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The next line replaces this text right away, so it is never seen on its own.
        ReadTextActivity.getReadText(activity).setText(Html.fromHtml(activity.parts[9]));
        // No length check is made here, so parts must hold at least ten entries. With parts[8]
        // "venir", the header reads "Le verbe venir" in red, then the note, a line break and
        // parts[9].
        ReadTextActivity.getReadText(activity).setText(Html.fromHtml(TextHelper.newBuilder("Le verbe <font color='red'>").append(activity.parts[8]).append("</font> ").append(activity.conjugationNote).append(" <br/>").append(activity.parts[9]).toString()));
        // Uses the rendered text, so no tags are spoken. "(e)s" goes before "(e)" so no stray "s"
        // is left, and "/" is spoken as "ou bien".
        String readText = ReadTextActivity.getReadText(activity).getText().toString().replace("(e)s", "").replace("(e)", "").replace("/", " ou bien ");
        // Stops any speech that is still playing before the new text starts.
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
