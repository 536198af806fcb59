/*
 * Handles a tap on one verb button of ReadTextActivity. It builds a red verb header with the
 * screen's conjugation note into the shared text view, then speaks the rendered text through the
 * screen's tts after cleaning it.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.ReadTextActivity;

/**
 * Shows the ninth verb of the text with its conjugation note and reads the result aloud.
 */
public class VerbPairNineClickListener implements View.OnClickListener {
    /**
     * The screen whose parts, conjugationNote, text view and tts this listener reads and writes.
     */
    public final ReadTextActivity activity;

    public VerbPairNineClickListener(ReadTextActivity activity) {
        this.activity = activity;
    }

    /**
     * There is no bounds check, so parts needs at least eighteen entries for indexes 16 and 17.
     */
    @Override
    public void onClick(View v) {
        //---------texte----------------
        ReadTextActivity.getReadText(activity).setText(Html.fromHtml(activity.parts[17]));
        // This replaces the text set just above. The verb from parts[16] is shown in red, followed
        // by the note and parts[17].
        ReadTextActivity.getReadText(activity).setText(Html.fromHtml(TextHelper.newBuilder("Le verbe <font color='red'>")
                .append(activity.parts[16])
                .append("</font> ")
                .append(activity.conjugationNote)
                .append(" <br/> ")
                .append(activity.parts[17])
                .toString()));
        // "(e)s" must go before "(e)", or "allé(e)s" would be read as "allés". A "/" is spoken as
        // "ou bien".
        String raw = ReadTextActivity.getReadText(activity).getText().toString().replace("(e)s", "").replace("(e)", "")
                .replace("/", " ou bien ");
        // Any earlier reading that is still playing is stopped first. QUEUE_FLUSH below also drops
        // any queued text.
        if (activity.tts.isSpeaking()) {
            activity.tts.stop();
        }
        // Speech errors are swallowed so that a failing engine never crashes the click.
        try {
            activity.tts.speak(raw, TextToSpeech.QUEUE_FLUSH, null);
        } catch (Exception e) {
        }
    }
}
