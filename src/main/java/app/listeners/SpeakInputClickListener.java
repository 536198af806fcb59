/*
 * Reads the typed explanation aloud through the activity's speech engine after rewriting it for
 * pronunciation; a blank field only shows a toast.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.IndiceActivity;

public class SpeakInputClickListener implements View.OnClickListener {

    public final IndiceActivity activity;

    public SpeakInputClickListener(IndiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Trimming first makes a field of only spaces count as empty.
        String text = activity.explanationText.getText().toString().trim();
        if(text.equals("")) {
            Toast.makeText(activity, "Veuillez saisir le texte", Toast.LENGTH_SHORT).show();
        }else {
            activity.speech.setPitch((float) activity.speechRate);
            activity.speech.setSpeechRate((float) activity.pitchRate);
            // Rewrites endings, symbols and abbreviations so the speech engine pronounces them
            String speakText = text.replace("composés obtenus", " composé obtenus")
                    .replace("est la négation de tous", " est la négation de tout")
                    .replace("quelqu'un, tous", " quelqu'un, tout")
                    .replace(" ger ", " g e r ")
                    .replace("y: vas-y", " i grègue ;  Vas Zi ")
                    .replace("-y", " i grègue ")
                    .replace("-iez", " i e zède ")
                    .replace("-ions", "i o n s ")
                    .replace("-aient", "a i e n t ")
                    .replace("-ait", "a i té ")
                    .replace("-ais", "a i s ")
                    .replace("suivi de  y ", "suivi de igrègue ")
                    .replace("conditionnel = ", "conditionnel égal ")
                    .replace("-ai", "a i")
                    .replace("-as", "a s")
                    .replace("-ont", "o n t")
                    .replace("-ez", "e zède")
                    .replace("-is", "i s")
                    .replace("Ils / Elles", "Ils ou bien elles")
                    .replace("Il / Elle", "Il ou bien elle")
                    .replace("1er", "premier")
                    .replace("2ème", "deuxième")
                    .replace("3ème", "troisième")
                    .replace("-es", "e s")
                    .replace("-it", "i t")
                    .replace("=>", "")
                    .replace("=", "")
                    .replace("COD", "C O D")
                    .replace("COI", "C O I")
                    .replace("sens", "sence")
                    .replace("'' . Il est", " . Il est")
                    .replace("tous participer", "tousse participer")
                    .replaceAll("DIR IDDIK", "Dire Iddik");

            // The replacements run in the order written, each on the previous result, so longer
            // patterns come first. "y: vas-y" comes before "-y"; "-iez", "-aient", "-ait" and
            // "-ais" come before "-ez" and "-ai", which would otherwise take their endings; "=>"
            // comes before "=". The final replaceAll pattern has no regex metacharacters, so it
            // matches literally. QUEUE_FLUSH cuts off any speech still playing.
            activity.speech.speak(speakText, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
