package app.listeners;

import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureActivity;

import c.a.a.a.a_2;

import java.util.HashMap;

/**
 * Reads the text in view 5 aloud after respelling some words for the speech engine, then refills
 * the lesson views.
 */
public class ReadAloudListener implements View.OnClickListener {

    public final LectureActivity lectureActivity;

    public ReadAloudListener(LectureActivity lectureActivity) {
        this.lectureActivity = lectureActivity;
    }

    @Override
    public void onClick(View view) {

        // Text that is blank after trimming only shows a toast, and nothing is spoken.
        if (LectureActivity.getPart5(lectureActivity).getText().toString().trim().equals("")) {
            Toast.makeText(lectureActivity, "Veuillez saisir le texte", Toast.LENGTH_SHORT).show();
        } else {
            lectureActivity.tts.setPitch((float) lectureActivity.lastSpeechRate);
            lectureActivity.tts.setSpeechRate((float) lectureActivity.lastPitchRate);
            HashMap<String, String> myHashAlarm = new HashMap();
            // Sends speech to the music stream, so the media volume controls it.
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));

            // texte adapté à la prononciation avant la lecture
            LectureActivity.setContent(lectureActivity, LectureActivity.getPart5(lectureActivity).getText().toString().toString().
                    replace("Adam", "Adame").replace("Source: Mes apprentissages en français, Page: 62", "")
                    .replace("Libr'' Éducation", "Libre éducation"). replace("Libr' Éducation", "Libre éducation"). replace("sens", "sence")
                    .replace("nous pouvons tous", "nous pouvons tousse").replace("tous participer", "tousse participer")
                    .replaceAll("DIR IDDIK", "Dire Iddik").replace("Source: Mes apprentissages en français, Page: 62", "").replace("sens", "sence")
                    .replace("nous pouvons tous", "nous pouvons tousse").replace("tous participer", "tousse participer")
                    .replaceAll("DIR IDDIK", "Dire Iddik").replace(" le plus", " le plu ").replace("plus d'un", " plusse d'un").
                            toString().replace("Lina SAMI, Voyages et souvenirs 2014.", "").
                            replace("Source: Mes apprentissages en français, Page: 42.", "").replace("Adam", "Adame")
                    .replace("(1)", "").replace("(2)", "").replace("ce2", "c e 2").replace("[...]", "")
                    .replaceAll("xx", ""));
            // QUEUE_FLUSH drops any speech still playing, so repeated clicks restart the reading
            // instead of queueing it.
            lectureActivity.tts.speak(LectureActivity.getContent(lectureActivity).toString(), TextToSpeech.QUEUE_FLUSH, myHashAlarm);
            a_2.a(((Lesson) a_2.a(lectureActivity, lectureActivity.lessons)).part1, "xx", "", LectureActivity.getPart1(lectureActivity));
            a_2.a(((Lesson) a_2.a(lectureActivity, lectureActivity.lessons)).part2, "xx", "", LectureActivity.getPart2(lectureActivity));
            a_2.a(((Lesson) a_2.a(lectureActivity, lectureActivity.lessons)).part3, "xx", "", LectureActivity.getPart3(lectureActivity));
            a_2.a(((Lesson) a_2.a(lectureActivity, lectureActivity.lessons)).part4, "xx", "", LectureActivity.getPart4(lectureActivity));
            // Lesson parts 5 to 7 go to views 6 to 8. View 5 is not filled here because it is
            // rewritten below.
            a_2.a(((Lesson) a_2.a(lectureActivity, lectureActivity.lessons)).part5, "xx", "", LectureActivity.getPart6(lectureActivity));
            a_2.a(((Lesson) a_2.a(lectureActivity, lectureActivity.lessons)).part6, "xx", "", LectureActivity.getPart7(lectureActivity));
            a_2.a(((Lesson) a_2.a(lectureActivity, lectureActivity.lessons)).part7, "xx", "", LectureActivity.getPart8(lectureActivity));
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
            LectureActivity.getPart5(lectureActivity).setText(Html.fromHtml(a_2.a("<font color='#D81B60' >")
                    .append(((Lesson) a_2.a(lectureActivity, lectureActivity.lessons)).content.replace("xx", ""))
                    .append("</font>").toString()));
        }
    }
}
