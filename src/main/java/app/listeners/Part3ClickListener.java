/*
 * Click handler that reads the current lesson's third passage aloud and then refreshes the lesson
 * screen. Pitch and rate come from fields stored on the activity. The spoken copy is the on-screen
 * part 3 text after a chain of removals and respellings, and it is stored on the activity with
 * setContent before being spoken from getContent. Afterwards the other part views are refilled
 * from the current Question, found through currentItem with the activity's rang, with the "xx"
 * markers removed. Part 3 is then shown in a highlight colour.
 */
package app.listeners;

import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.LectureActivity;

import java.util.HashMap;

public class Part3ClickListener implements View.OnClickListener {
    /**
     * This is the activity whose views, speech engine, lessons list and rang this handler reads
     * and writes on every click.
     */
    public final LectureActivity activity;

    public Part3ClickListener(LectureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is spoken or redrawn when part 3 contains "J.TROTIGNON".
        if (!LectureActivity.getPart3(activity).getText().toString().trim().contains("J.TROTIGNON")) {
            // Both speech settings are applied on every click from the activity's stored fields,
            // so a change to those fields takes effect on the next click.
            activity.tts.setPitch((float) activity.lastSpeechRate);
            activity.tts.setSpeechRate((float) activity.lastPitchRate);
            HashMap<String, String> myHashAlarm = new HashMap<>();
            // The params map takes only strings, so the stream id is passed as text.
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            // Strips source notes and markers and adjusts pronunciations before speaking
            LectureActivity.setContent(activity, LectureActivity.getPart3(activity).getText().toString().replace("Source: Mes apprentissages en français, Page: 62", "").replace("sens", "sence")
                    .replace("nous pouvons tous", "nous pouvons tousse").replace("tous participer", "tousse participer")
                    .replaceAll("DIR IDDIK", "Dire Iddik")
                    .replace("Source: Mes apprentissages en français, Page: 62", "").replace("sens", "sence")
                    .replace("tous participer", "tousse participer")
                    .replaceAll("DIR IDDIK", "Dire Iddik")
                    .replace(" le plus"," le plu ")
                    .replace("plus d'un"," plusse d'un").toString().replace("Mara CHAAKA, Voyages et souvenirs 2014.", "").replace("Source: Mes apprentissages en français, Page: 42.", "").replace("Adam", "Adame")
                    .replace("(1)", "").replace("(2)", "").replace("ce2", "c e 2").replace("[...]", "").replaceAll("xx", "").replace("tous participer", "tousse participer"));
            // For example, on-screen "dans le plus grand (1)" is spoken as "dans le plu  grand ":
            // " le plus" gains a trailing space and the note marker is dropped. QUEUE_FLUSH stops
            // any speech already playing, so a second click restarts the reading rather than
            // queueing it.
            activity.tts.speak(LectureActivity.getContent(activity).toString(), TextToSpeech.QUEUE_FLUSH, myHashAlarm);
            // Redraws every part without its "xx" markers.
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part1, "xx", "", LectureActivity.getPart1(activity));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part2, "xx", "", LectureActivity.getPart2(activity));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part4, "xx", "", LectureActivity.getPart4(activity));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part5, "xx", "", LectureActivity.getPart5(activity));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part6, "xx", "", LectureActivity.getPart6(activity));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part7, "xx", "", LectureActivity.getPart7(activity));
            // Part 3 is not in this sequence; it is written only once, below, with the highlight
            // markup.
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part8, "xx", "", LectureActivity.getPart8(activity));
            // Part 3, the passage being read, is redrawn last and wrapped in a highlight colour.
            LectureActivity.getPart3(activity).setText(Html.fromHtml(TextHelper.newBuilder("<font color='#D81B60' >").append(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part3.replace("xx", "")).append("</font>").toString()));
        }
    }
}
