/*
 * Click handler that speaks the fifth lesson part, or shows a prompt when the part 5 view is
 * blank. For non-blank text it sets pitch and rate from the activity's stored fields, builds a
 * cleaned and respelled copy of the view's text, stores it with setContent and speaks it from
 * getContent. It then refills the other part views from the current Question in
 * lectureActivity.lessons at the activity's rang and stores a second cleaned copy of view 5 with
 * setContent. Finally, it rewrites view 5 from the lesson with colour markup.
 */
package app.listeners;

import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureActivity;

import app.util.TextHelper;

import java.util.HashMap;

/**
 * Reads the text in view 5 aloud after respelling some words for the speech engine, then refills
 * the lesson views.
 */
public class Part5ClickListener implements View.OnClickListener {

    public final LectureActivity lectureActivity;

    public Part5ClickListener(LectureActivity lectureActivity) {
        this.lectureActivity = lectureActivity;
    }

    @Override
    public void onClick(View view) {

        // Text that is blank after trimming only shows a toast, and nothing is spoken.
        if (LectureActivity.getPart5(lectureActivity).getText().toString().trim().equals("")) {
            // In this branch the views, the stored content and any speech already playing are left
            // as they are.
            Toast.makeText(lectureActivity, "Veuillez saisir le texte", Toast.LENGTH_SHORT).show();
        } else {
            // Pitch and rate are applied again on every spoken click from the activity's stored
            // fields.
            lectureActivity.tts.setPitch((float) lectureActivity.lastSpeechRate);
            lectureActivity.tts.setSpeechRate((float) lectureActivity.lastPitchRate);
            // The text built below for speech changes only a copy. For example, "Libr'' Éducation,
            // ce2 xx" is spoken as "Libre éducation, c e 2 ", while the view keeps its text until
            // the redraw at the end.
            HashMap<String, String> myHashAlarm = new HashMap();
            // Sends speech to the music stream, so the media volume controls it.
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));

            // texte adapté à la prononciation avant la lecture
            LectureActivity.setContent(lectureActivity, LectureActivity.getPart5(lectureActivity).getText().toString().toString().
                    replace("Adam", "Adame").replace("Source: Mes apprentissages en français, Page: 62", "")
                    .replace("Libr'' Éducation", "Libre éducation"). replace("Libr' Éducation", "Libre éducation"). replace("sens", "sence")
                    .replace("nous pouvons tous", "nous pouvons tousse").replace("tous participer", "tousse participer")
                    .replaceAll("DIR IDDIK", "Dire Iddik").replace("Source: Mes apprentissages en français, Page: 62", "").replace("sens", "sence")
                    .replace("tous participer", "tousse participer")
                    .replaceAll("DIR IDDIK", "Dire Iddik").replace(" le plus", " le plu ").replace("plus d'un", " plusse d'un").
                            toString().replace("Lina SAMI, Voyages et souvenirs 2014.", "").
                            replace("Source: Mes apprentissages en français, Page: 42.", "")
                    .replace("(1)", "").replace("(2)", "").replace("ce2", "c e 2").replace("[...]", "")
                    .replaceAll("xx", ""));
            // QUEUE_FLUSH drops any speech still playing, so repeated clicks restart the reading
            // instead of queueing it.
            lectureActivity.tts.speak(LectureActivity.getContent(lectureActivity).toString(), TextToSpeech.QUEUE_FLUSH, myHashAlarm);
            // Views 1 to 4 are refilled from the stored lesson with "xx" removed. setReplacedText
            // receives the source text, the text to find, its replacement and the target view, in
            // that order.
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lectureActivity.lessons, LectureActivity.getRang(lectureActivity))).part1, "xx", "", LectureActivity.getPart1(lectureActivity));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lectureActivity.lessons, LectureActivity.getRang(lectureActivity))).part2, "xx", "", LectureActivity.getPart2(lectureActivity));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lectureActivity.lessons, LectureActivity.getRang(lectureActivity))).part3, "xx", "", LectureActivity.getPart3(lectureActivity));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lectureActivity.lessons, LectureActivity.getRang(lectureActivity))).part4, "xx", "", LectureActivity.getPart4(lectureActivity));
            // Lesson parts 6 to 8 go to views 6 to 8. View 5 is not filled here because it is
            // rewritten below.
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lectureActivity.lessons, LectureActivity.getRang(lectureActivity))).part6, "xx", "", LectureActivity.getPart6(lectureActivity));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lectureActivity.lessons, LectureActivity.getRang(lectureActivity))).part7, "xx", "", LectureActivity.getPart7(lectureActivity));
            // The stored copy made next differs from the spoken one: it has no step for the
            // single-apostrophe "Libr' Éducation", so that spelling stays unchanged in getContent.
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(lectureActivity.lessons, LectureActivity.getRang(lectureActivity))).part8, "xx", "", LectureActivity.getPart8(lectureActivity));
            // Runs before view 5 is overwritten below, so it still reads the text that was just
            // spoken.
            LectureActivity.setContent(lectureActivity, LectureActivity.getPart5(lectureActivity).getText().toString().toString().
                    replace("Libr'' Éducation", "Libre éducation")
                    .replace("Source: Mes apprentissages en français, Page: 62", "").replace("sens", "sence")
                    .replace("nous pouvons tous", "nous pouvons tousse").replace("tous participer", "tousse participer")
                    .replaceAll("DIR IDDIK", "Dire Iddik").replace("Source: Mes apprentissages en français, Page: 62", "").replace("sens", "sence")
                    .replace("nous pouvons tous", "nous pouvons tousse").replace("tous participer", "tousse participer")
                    .replaceAll("DIR IDDIK", "Dire Iddik").replace(" le plus", " le plu ").replace("plus d'un", " plusse d'un").
                            toString().replace("Lina SAMI, Voyages et souvenirs 2014.", "").
                            replace("Source: Mes apprentissages en français, Page: 42.", "").replace("Adam", "Adame")
                    .replace("(1)", "").replace("(2)", "").replace("ce2", "c e 2").replace("[...]", "")
                    .replaceAll("xx", ""));
            // View 5 is rewritten from the lesson's part5, not from the screen text. It is wrapped
            // in a font tag that Html.fromHtml turns into coloured text.
            LectureActivity.getPart5(lectureActivity).setText(Html.fromHtml(TextHelper.newBuilder("<font color='#D81B60' >")
                    .append(((Question) TextHelper.currentItem(lectureActivity.lessons, LectureActivity.getRang(lectureActivity))).part5.replace("xx", ""))
                    .append("</font>").toString()));
        }
    }
}
