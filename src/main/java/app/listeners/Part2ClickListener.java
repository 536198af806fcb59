/*
 * Part-two counterpart of the part-one listener: a blank second part raises a toast. Otherwise its
 * text is respelled for speech, stored in lectureActivity.content and spoken on the music stream,
 * then the eight views are refilled from the current lesson with part2 highlighted.
 */
package app.listeners;

import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureActivity;

import java.util.HashMap;

public class Part2ClickListener implements View.OnClickListener {


    private final LectureActivity lectureActivity;


    /**
     * Keeps the activity whose views, speech engine and lessons each click reads and writes.
     */
    public Part2ClickListener(LectureActivity lectureActivity) {


        this.lectureActivity = lectureActivity;

    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onClick( View view) {


        // A part of only spaces counts as empty and leaves both speech and views unchanged.
        if ( (LectureActivity.getPart2(lectureActivity).getText().toString().trim().equals("")) ) {
            Toast.makeText(lectureActivity, "Veuillez saisir le texte", Toast.LENGTH_SHORT).show();


        } else {
            // Speech settings come from activity fields on each tap, so changes made elsewhere
            // apply to the next part read.
            lectureActivity.tts.setPitch((float) lectureActivity.lastSpeechRate);
            lectureActivity.tts.setSpeechRate((float) lectureActivity.lastPitchRate);

            HashMap<String, String> hashMap = new HashMap<String, String>();
            // The stream key routes the utterance to the music stream, so media volume controls
            // it.
            hashMap.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            // adjust the text so that the speech engine pronounces it well
            lectureActivity .content = LectureActivity.getPart2(lectureActivity).getText().toString().replace("Source: Mes apprentissages en fran\u00e7ais, Page: 62","")
                    .replace("Adam", "Adame").replace("sens","sence").replace("nous pouvons tous","nous pouvons tousse")
                    .replace("tous participer","tousse participer").replaceAll("DIR IDDIK", "Dire Iddik").replace("Source: Mes apprentissages en fran\u00e7ais, Page: 62","").replace("sens","sence")
                    .replace("tous participer","tousse participer")
                    .replaceAll("DIR IDDIK", "Dire Iddik").replace(" le plus", " le plu ").replace("plus d'un"," plusse d'un").toString()
                    .replace("Mara CHAAKA, Voyages et souvenirs 2014.","").replace("Source: Mes apprentissages en fran\u00e7ais, Page: 42.","").replace("(1)", "").replace("(2)","").replace("ce2","c e 2")
                    .replace("[...]","").replaceAll("xx","");

            // content holds the rewritten second part: source lines, '(1)', '(2)', '[...]' and
            // every 'xx' are dropped, and some words are respelled. Order counts: ' le plus d'un'
            // becomes ' le plu  d'un' at the ' le plus' rule, so the 'plus d'un' rule no longer
            // matches it. QUEUE_FLUSH cuts off whatever part was still being spoken.
            lectureActivity.tts.speak(lectureActivity.content.toString(), TextToSpeech.QUEUE_FLUSH, hashMap);
            // Views are refilled from lessons[rang] with every "xx" removed. Plain text
            // here clears a highlight left on part1 by its own listener.
            LectureActivity.getPart1(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part1.replace("xx",""));
            LectureActivity.getPart2(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part2.replace("xx",""));
            LectureActivity.getPart3(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part3.replace("xx",""));
            LectureActivity.getPart4(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part4.replace("xx",""));
            LectureActivity.getPart5(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part5.replace("xx",""));
            LectureActivity.getPart6(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part6.replace("xx",""));
            LectureActivity.getPart7(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part7.replace("xx",""));
            LectureActivity.getPart8(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part8.replace("xx",""));
            // Must follow the plain refill above, which set part2 without color; run before it,
            // the highlight would be overwritten.
            LectureActivity.getPart2(lectureActivity).setText(Html.fromHtml("<font color='#D81B60' >"+lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part2.replace("xx", "")+"</font>"));

        }
    }
}
