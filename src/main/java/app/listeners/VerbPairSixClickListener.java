/*
 * Handles a tap on one verb button of ReadTextActivity. It fills the screen's text view with a red
 * verb header, the conjugation note and a sentence. It then speaks the rendered text, cleaned of
 * "(e)" markers, through the screen's shared tts.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.ReadTextActivity;

import app.util.TextHelper;

public class VerbPairSixClickListener implements View.OnClickListener {


    /**
     * The screen that owns parts, conjugationNote, the text view and the speech engine used here.
     */
    public final ReadTextActivity readTextActivity;

    public VerbPairSixClickListener(ReadTextActivity readTextActivity) {
        this.readTextActivity = readTextActivity;
    }

    @Override
    public void onClick(View view) {

        // The view is set twice: the verb header below replaces this text entirely.
        ReadTextActivity.getReadText(readTextActivity).setText(Html.fromHtml(readTextActivity.parts[11]));

        // With parts[10] "finir", this reads "Le verbe finir" in red, then the note, a line break
        // and parts[11]. parts needs at least twelve entries, since no index is checked.
        ReadTextActivity.getReadText(readTextActivity).setText(Html.fromHtml(TextHelper.newBuilder("Le verbe <font color='red'>")
                .append(readTextActivity.parts[10]).append("</font> ")
                .append(readTextActivity.conjugationNote).append("  <br/>")
                .append(readTextActivity.parts[11]).toString()));

        // "(e)s" must be removed before "(e)", or a stray "s" stays behind. Example:
        // "allé(e)s/venu" becomes "allé ou bien venu".
        String textSpeek = ReadTextActivity.getReadText(readTextActivity).getText().toString().replace("(e)s", "").replace("(e)","").
                replace("/"," ou bien ");

        // on arrête la lecture en cours avant de lire le nouveau texte
        if (readTextActivity.tts.isSpeaking()) {
            readTextActivity.tts.stop();
        }
        // Any failure to speak is swallowed, so the click just stays silent.
        try {

            readTextActivity.tts.speak(textSpeek, TextToSpeech.QUEUE_FLUSH, null);
        } catch (Exception e) {
        }
    }
}
