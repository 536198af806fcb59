/*
 * Reads the first text part of the current lesson aloud on a tap. A blank part only raises a
 * toast. Otherwise the text is rewritten into a spoken form, stored in lectureActivity.content and
 * spoken on the music stream, and all eight part views are refilled from the current lesson.
 */
package app.listeners;

import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureActivity;

import java.util.HashMap;

public class Part1ClickListener implements View.OnClickListener {


    private final LectureActivity lectureActivity;


    public Part1ClickListener(LectureActivity lectureActivity) {


        this.lectureActivity = lectureActivity;

    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onClick( View view) {


        // trim() makes a part of only spaces count as empty, so nothing is spoken and the views
        // keep their text.
        if ( (LectureActivity.getPart1(lectureActivity).getText().toString().trim().equals("")) ) {
            Toast.makeText(lectureActivity, "Veuillez saisir le texte", Toast.LENGTH_SHORT).show();


        } else {
            // Speech settings are reapplied on each tap from fields of the activity, so values
            // changed elsewhere apply to the next part read.
            lectureActivity.tts.setPitch((float) lectureActivity.lastSpeechRate);
            lectureActivity.tts.setSpeechRate((float) lectureActivity.lastPitchRate);

            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            // adjust the text so that the speech engine pronounces it well
            lectureActivity .content = LectureActivity.getPart1(lectureActivity).getText().toString().replace("Source: Mes apprentissages en fran\u00e7ais, Page: 62","").replace("sens","sence")
                    .replace("nous pouvons tous","nous pouvons tousse").replace("tous participer","tousse participer")
                    .replaceAll("DIR IDDIK", "Dire Iddik").replace("Source: Mes apprentissages en fran\u00e7ais, Page: 62","").replace("sens","sence")
                    .replace("tous participer","tousse participer")
                    .replaceAll("DIR IDDIK", "Dire Iddik").replace(" le plus", " le plu ").replace("plus d'un"," plusse d'un").toString()
                    .replace("Mara CHAAKA, Voyages et souvenirs 2014.","").replace("Libr'' \u00c9ducation", "Libre \u00e9ducation").replace("Source: Mes apprentissages en fran\u00e7ais, Page: 42.","")
                    .replace("Adam", "Adame").replace("(1)", "").replace("(2)","").replace("ce2","c e 2")
                    .replace("[...]","").replaceAll("xx","");
            // content holds the rewritten text: source lines, '(1)', '(2)', '[...]' and every 'xx'
            // are dropped, and some words are respelled, e.g. 'ce2' becomes 'c e 2'. Order counts:
            // 'nous pouvons tous participer' becomes 'nous pouvons tousse participer' at the first
            // rule, so the later 'tous participer' rule finds nothing there. QUEUE_FLUSH drops
            // speech still in progress, so tapping another part cuts off the one being read.
            lectureActivity.tts.speak(lectureActivity.content.toString(), TextToSpeech.QUEUE_FLUSH, hashMap);
            // Views are refilled from lessons[rang], not from what is shown, with every
            // "xx" removed. Part1 goes through Html.fromHtml in #D81B60 to mark it as the part
            // being read.
            LectureActivity.getPart1(lectureActivity).setText(Html.fromHtml("<font color='#D81B60' >"+lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part1.replace("xx", "")+"</font>"));
            // Parts 2 to 8 are set as plain text, which also clears a color that another part's
            // listener left on them.
            LectureActivity.getPart2(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part2.replace("xx",""));
            LectureActivity.getPart3(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part3.replace("xx",""));
            LectureActivity.getPart4(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part4.replace("xx",""));
            LectureActivity.getPart5(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part5.replace("xx",""));
            LectureActivity.getPart6(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part6.replace("xx",""));
            LectureActivity.getPart7(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part7.replace("xx",""));
            LectureActivity.getPart8(lectureActivity).setText(lectureActivity.lessons.get(LectureActivity.getRang(lectureActivity)).part8.replace("xx",""));

        }
    }
}
