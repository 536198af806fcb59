/*
 * Handles a tap on one verb button of ReadTextActivity. It reads that screen's parts array,
 * conjugationNote and shared tts field. It renders a verb header into the screen's text view, then
 * reads the rendered text back, cleans it for speech and speaks it. What is heard therefore
 * matches what is shown, with no tags.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.ReadTextActivity;

public class VerbPairElevenClickListener implements View.OnClickListener {
    public final ReadTextActivity activity;
    public VerbPairElevenClickListener(ReadTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // parts[20] is the verb, shown in red, and parts[21] is its sentence. The result is then
        // read aloud.
        if (activity.parts.length > 21) {
            // The header on the next line replaces this text at once, so only the second setText
            // is ever visible.
            ReadTextActivity.getReadText(activity).setText(Html.fromHtml(activity.parts[21]));
            ReadTextActivity.getReadText(activity).setText(Html.fromHtml("Le verbe <font color='red'>" + activity.parts[20] +
                    "</font> " + activity.conjugationNote +
                    "  <br/>"
                    + activity.parts[21])
            );

            // Slashes are spoken as "ou bien", e.g. "a/as" becomes "a ou bien as". "(e)s" is
            // removed before "(e)" so no stray "s" remains.
            String TextToSpeak = ReadTextActivity.getReadText(activity).getText().toString()
                    .replace("(e)s", "")
                    .replace("(e)", "")
                    .replace("/", " ou bien ");

            if (activity.tts.isSpeaking()) {
                activity.tts.stop();
            }

            // QUEUE_FLUSH drops anything still queued. An exception from speak is swallowed, which
            // leaves the text on screen with no sound.
            try {
                activity.tts.speak(TextToSpeak, TextToSpeech.QUEUE_FLUSH, null);

            } catch (Exception e) {

            }
        }
    }
}
