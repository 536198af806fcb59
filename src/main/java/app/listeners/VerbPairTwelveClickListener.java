/*
 * Handles a tap on one verb button of ReadTextActivity. It writes a red verb header, the screen's
 * conjugation note and a sentence into the shared text view. It then reads that view back and
 * speaks it with the screen's tts.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.ReadTextActivity;

public class VerbPairTwelveClickListener implements View.OnClickListener {
    public final ReadTextActivity activity;
    public VerbPairTwelveClickListener(ReadTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // parts[22] is the verb, shown in red, and parts[23] is its sentence. The result is then
        // read aloud.
        if (activity.parts.length > 23) {
            // The header on the next line replaces this text immediately, so it is never seen
            // alone.
            ReadTextActivity.getReadText(activity).setText(Html.fromHtml(activity.parts[23]));
            ReadTextActivity.getReadText(activity).setText(Html.fromHtml("Le verbe <font color='red'>" + activity.parts[22] +
                    "</font> " + activity.conjugationNote +
                    "  <br/>"
                    + activity.parts[23])
            );

            // The rendered text is read, so no tags are spoken. "(e)s" is removed before "(e)", so
            // "allé(e)s" becomes "allé", and "a/as" is spoken as "a ou bien as".
            String TextToSpeak = ReadTextActivity.getReadText(activity).getText().toString()
                    .replace("(e)s", "")
                    .replace("(e)", "")
                    .replace("/", " ou bien ");

            // Stops a reading still playing before the new one starts.
            if (activity.tts.isSpeaking()) {
                activity.tts.stop();
            }

            // Any exception from speak is swallowed, so a failed call leaves the highlighted text
            // on screen with no sound. QUEUE_FLUSH replaces anything queued.
            try {
                activity.tts.speak(TextToSpeak, TextToSpeech.QUEUE_FLUSH, null);

            } catch (Exception e) {

            }
        }
    }
}
