/*
 * Click handler on the reading screen that replaces the view's text with parts[14] as a red verb,
 * the conjugation note and parts[15], then speaks that text. Any speech already in progress is cut
 * off.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.ReadTextActivity;

/**
 * Shows the eighth verb of the text with its conjugation note and reads the result aloud.
 */
public class VerbPairEightClickListener implements View.OnClickListener {
    /**
     * When the click comes, the activity must hold a parts array of at least 16 entries and a tts
     * engine, because both are read at that moment.
     */
    public final ReadTextActivity activity;

    public VerbPairEightClickListener(ReadTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //---------texte----------------
        ReadTextActivity.getReadText(activity).setText(Html.fromHtml(activity.parts[15]));
        // This replaces the text set just above. The verb from parts[14] is shown in red, followed
        // by the note and parts[15].
        ReadTextActivity.getReadText(activity).setText(Html.fromHtml(
                TextHelper.newBuilder("Le verbe <font color='red'>")
                        .append(activity.parts[14])
                        .append("</font> ")
                        .append(activity.conjugationNote)
                        .append("  <br/>")
                        .append(activity.parts[15])
                        .toString()));
        // "(e)s" must be stripped before "(e)". Otherwise "allé(e)s" would become "allés" instead
        // of "allé". A "/" is spoken as "ou bien".
        String raw = ReadTextActivity.getReadText(activity).getText().toString().replace("(e)s", "").replace("(e)", "")
                .replace("/", " ou bien ");
        // Stopping first ends the current utterance at once, so a click during speech starts the
        // new text right away.
        if (activity.tts.isSpeaking()) {
            activity.tts.stop();
        }
        // Speech errors are swallowed so that a failing engine never crashes the click.
        try {
            // raw is read back from the view after fromHtml, so tags such as font and br are
            // already gone. "allé(e)s / venu(e)" is spoken as "allé  ou bien  venu". QUEUE_FLUSH
            // also drops anything still queued.
            activity.tts.speak(raw, TextToSpeech.QUEUE_FLUSH, null);
        } catch (Exception e) {
        }
    }
}
