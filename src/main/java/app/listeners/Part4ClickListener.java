/*
 * Click handler that speaks the fourth part of the current lesson and then refreshes the lesson
 * views. The spoken text comes from the part 4 view; it is cleaned and respelled, stored on the
 * activity with setContent and spoken from getContent, using pitch and rate taken from the
 * activity's stored fields. All eight part views are then refilled from the current Question,
 * which currentItem finds in lecture.lessons at the activity's rang. Part 4 is finally rewritten
 * with colour markup.
 */
package app.listeners;

import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.LectureActivity;

import java.util.HashMap;

/**
 * Reads the current lesson's part4 aloud, then redraws every part from the lesson with the "xx"
 * markers removed.
 */
public class Part4ClickListener implements View.OnClickListener {
    /**
     * Shared with the activity: its tts engine, lessons list and rate fields are used directly on
     * each click.
     */
    public final LectureActivity lecture;

    public Part4ClickListener(LectureActivity lecture) {
        this.lecture = lecture;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens while part4 contains "J.TROTIGNON".
        if (!LectureActivity.getPart4(lecture).getText().toString().trim().contains("J.TROTIGNON")) {
            // Both settings are applied before speak on every click, so they follow the values the
            // activity holds at that moment.
            lecture.tts.setPitch((float) lecture.lastSpeechRate);
            lecture.tts.setSpeechRate((float) lecture.lastPitchRate);
            // speak with a HashMap of parameters is the older TextToSpeech overload; this map
            // carries only the output stream.
            HashMap<String, String> params = new HashMap<>();
            // Plays speech on the music stream, so the media volume controls it.
            params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            // The spoken copy drops source lines, note markers and "xx", and respells some words
            // so the engine pronounces them. Only this copy changes; the screen text does not.
            LectureActivity.setContent(lecture, LectureActivity.getPart4(lecture).getText().toString().replace("Source: Mes apprentissages en français, Page: 62", "").replace("sens", "sence").replace("nous pouvons tous", "nous pouvons tousse").replace("tous participer", "tousse participer").replaceAll("DIR IDDIK", "Dire Iddik").replace("Source: Mes apprentissages en français, Page: 62", "").replace("sens", "sence").replace("tous participer", "tousse participer").replaceAll("DIR IDDIK", "Dire Iddik").replace(" le plus", " le plu ").replace("plus d'un", " plusse d'un").toString().replace("Mara CHAAKA, Voyages et souvenirs 2014.", "").replace("Source: Mes apprentissages en français, Page: 42.", "").replace("Adam", "Adame").replace("(1)", "").replace("(2)", "").replace("ce2", "c e 2").replace("[...]", "").replaceAll("xx", ""));
            // For example, "(1) Adam [...] xx" on screen is spoken as " Adame  ". The replacements
            // run in chain order, so each one works on the output of the one before it.
            lecture.tts.speak(LectureActivity.getContent(lecture).toString(), TextToSpeech.QUEUE_FLUSH, params);
            // Redraws each part from the stored lesson rather than from the screen, which removes
            // the "xx" markers.
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lecture.lessons, LectureActivity.getRang(lecture))).part1, "xx", "", LectureActivity.getPart1(lecture));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lecture.lessons, LectureActivity.getRang(lecture))).part2, "xx", "", LectureActivity.getPart2(lecture));
            // Part 3 also comes from the stored lesson, so whatever that view held before is
            // overwritten.
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lecture.lessons, LectureActivity.getRang(lecture))).part3, "xx", "", LectureActivity.getPart3(lecture));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lecture.lessons, LectureActivity.getRang(lecture))).part4, "xx", "", LectureActivity.getPart4(lecture));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lecture.lessons, LectureActivity.getRang(lecture))).part5, "xx", "", LectureActivity.getPart5(lecture));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lecture.lessons, LectureActivity.getRang(lecture))).part6, "xx", "", LectureActivity.getPart6(lecture));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lecture.lessons, LectureActivity.getRang(lecture))).part7, "xx", "", LectureActivity.getPart7(lecture));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lecture.lessons, LectureActivity.getRang(lecture))).part8, "xx", "", LectureActivity.getPart8(lecture));
            // Part4 is redrawn last, in #D81B60, which replaces the plain version set above.
            LectureActivity.getPart4(lecture).setText(Html.fromHtml(TextHelper.newBuilder("<font color='#D81B60' >")
                    .append(((Question) TextHelper.currentItem(lecture.lessons, LectureActivity.getRang(lecture))).part4.replace("xx", ""))
                    .append("</font>").toString()));
        }
    }
}
