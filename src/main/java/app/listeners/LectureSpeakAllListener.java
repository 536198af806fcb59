/*
 * Reads the lecture aloud. The eight part fields of LectureActivity are joined into one text, and
 * literal substitutions change how certain French words are pronounced and drop source lines. The
 * result is stored on the activity with setContent. If the joined text is blank, a toast asks for
 * text; otherwise pitch and rate are taken from the activity and the stored content is spoken on
 * the music stream.
 */
package app.listeners;

import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureActivity;

import java.util.HashMap;

public class LectureSpeakAllListener implements View.OnClickListener{
    /**
     * The activity whose part fields, rates, tts and stored content this handler uses.
     */
    public final LectureActivity lectureActivity;
    /**
     * The listener keeps no state of its own; every value comes from the activity at click time.
     */
    public LectureSpeakAllListener(LectureActivity lectureActivity){this.lectureActivity=lectureActivity;}

    @Override
    public void onClick(View view)
    {
        // Part 1 is followed by three line breaks and each other part by one. Every part is
        // trimmed first, so blanks around a field's text are dropped.
        String texte = LectureActivity.getPart1(lectureActivity).getText().toString()
                .trim()+"\n\n\n"+LectureActivity.getPart2(lectureActivity).getText().toString().trim()+"\n"+
                LectureActivity.getPart3(lectureActivity).getText().toString().trim()+"\n"+
                LectureActivity.getPart4(lectureActivity).getText().toString().trim()+"\n"+
                LectureActivity.getPart5(lectureActivity).getText().toString().trim()+"\n"+
                LectureActivity.getPart6(lectureActivity).getText().toString().trim()+"\n"+
                LectureActivity.getPart7(lectureActivity).getText().toString().trim()+"\n"+
                LectureActivity.getPart8(lectureActivity).getText().toString().trim();

        // replace() swaps literal text at every occurrence, even inside longer words, so
        // "sensible" becomes "sencible". Order counts: the first rule turns "nous pouvons tous
        // participer" into "nous pouvons tousse participer", and the later "tous participer" rule
        // no longer matches it. replaceAll takes a regex, but "DIR IDDIK" and "xx" contain no
        // special characters. The result is stored on the activity, and that stored text is what
        // gets spoken.
        LectureActivity.setContent(lectureActivity, texte.toString().replace("Source: Mes apprentissages en français, Page: 62", "").replace("Libr' Éducation","libre  éducation").replace("sens","sence").replace("nous pouvons tous","nous pouvons tousse")
                .replace("tous participer","tousse participer").replaceAll("DIR IDDIK", "Dire Iddik").replace("Source: Mes apprentissages en français, Page: 62", "").replace("sens","sence")
                .replace("tous participer","tousse participer").replaceAll("DIR IDDIK", "Dire Iddik").replace(" le plus"," le plu ").replace("plus d'un"," plusse d'un").toString().replace("Mara CHAAKA, Voyages et souvenirs 2014.", "").replace(
                        "Source: Mes apprentissages en français, Page: 42.", "").replace("Adam","Adame").replace("(1)", "").replace("(2)", "").replace("ce2","c e 2").replace("[...]", "").replaceAll("xx","").replace("tous participer","tousse participer")
                .replace("Mara CHAAKA, Voyages et souvenirs 2014.", "").replace("Libr'' Éducation","Libre éducation").replace("J.TROTIGNON, La vie sur le littoral,Nathan",""));


        // The blank check uses the joined text before substitution, and setContent has already
        // run, so even an empty reading replaces the stored content. With all eight parts blank,
        // texte holds only line breaks and trims to "".
        if (texte.trim().equals("")) {

            Toast.makeText(lectureActivity, "Veuillez saisir le texte", Toast.LENGTH_SHORT).show();

        } else {

            // The fields cross over: lastSpeechRate, written by LecturePitchSeekListener, becomes
            // the pitch, and lastPitchRate becomes the speech rate. Progress 9 on that seek bar
            // gives 1.0, the default pitch.
            lectureActivity.tts.setPitch((float) lectureActivity.lastSpeechRate);
            lectureActivity.tts.setSpeechRate((float) lectureActivity.lastPitchRate);
            HashMap<String, String> myHashAlarm = new HashMap();
            // Routes the speech to the music audio stream, so it follows the media volume.
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            LectureActivity.getContent(lectureActivity).replace("Libr' Éducation","Libre éducation").replace("Libr'' Éducation", "Libre éducation");
            // QUEUE_FLUSH drops whatever is still being spoken and starts this text at once.
            lectureActivity.tts.speak(LectureActivity.getContent(lectureActivity), TextToSpeech.QUEUE_FLUSH, myHashAlarm);

        }
    }
}
