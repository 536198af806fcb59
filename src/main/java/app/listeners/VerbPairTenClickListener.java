/*
 * Handles a tap on one verb button of ReadTextActivity. It renders a red verb header, the screen's
 * conjugation note and a sentence into the shared text view. It then speaks the cleaned text, with
 * each slash spoken as "ou bien".
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.ReadTextActivity;

public class VerbPairTenClickListener implements View.OnClickListener {
    public final ReadTextActivity activity;
    public VerbPairTenClickListener(ReadTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // parts[18] is the verb, shown in red, and parts[19] is its sentence. The result is then
        // read aloud.
        if (activity.parts.length > 18) {
            ReadTextActivity.getReadText(activity).setText(Html.fromHtml(activity.parts[19]));
            // Overwrites the text set just above. Only this header and its sentence are shown and
            // spoken.
            ReadTextActivity.getReadText(activity).setText(Html.fromHtml("Le verbe <font color='red'>" + activity.parts[18] +
                    "</font> " + activity.conjugationNote +
                    "  <br/>"
                    + activity.parts[19])
            );

            // "(e)s" is removed before "(e)", so "allé(e)s" becomes "allé". The reverse order
            // would give "allés".
            String TextToSpeak = ReadTextActivity.getReadText(activity).getText().toString()
                    .replace("(e)s", "")
                    .replace("(e)", "")
                    .replace("/", " ou bien ");

            // Stops a reading still in progress, so taps never overlap.
            if (activity.tts.isSpeaking()) {
                activity.tts.stop();
            }

            // QUEUE_FLUSH drops anything queued. An exception from speak is swallowed, which
            // leaves the text shown but silent.
            try {
                activity.tts.speak(TextToSpeak, TextToSpeech.QUEUE_FLUSH, null);

            } catch (Exception e) {

            }
        }
    }
}
