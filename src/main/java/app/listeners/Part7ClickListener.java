/*
 * Click handler for the seventh lesson part. Unless the part 7 view's text contains "2014", it
 * applies the activity's stored pitch and rate, stores a cleaned and respelled copy of that text
 * with setContent, and speaks it from getContent. It then refills the other part views from the
 * current Question in activity.lessons at the activity's rang and rewrites part 7 last as coloured
 * HTML. Any tags inside the lesson's part7 are parsed by Html.fromHtml along with the font tag.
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
 * Reads part 7 of the current lesson aloud after respelling it for the speech engine, then redraws
 * every part with its "xx" markers removed.
 */
public class Part7ClickListener implements View.OnClickListener {
    public final LectureActivity activity;

    /**
     * The activity passed here supplies the views, the tts engine, the rate fields and the lessons
     * list on every click.
     */
    public Part7ClickListener(LectureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The check reads the displayed text, so if part 7 contains "2014" the click does nothing
        // at all.
        if (!LectureActivity.getPart7(activity).getText().toString().trim().contains("2014")) {

            // These two setters run before speak on every click, so the next utterance uses
            // whatever values the activity holds at that moment.
            activity.tts.setPitch((float) activity.lastSpeechRate);
            activity.tts.setSpeechRate((float) activity.lastPitchRate);

            // In the chain that follows, "nous pouvons tous participer" becomes "nous pouvons
            // tousse participer". The later "tous participer" steps then find nothing left to
            // change.
            HashMap<String, String> myHashUtteranceParams = new HashMap<String, String>();
            // Routes the utterance to the music stream, so the media volume controls it.
            myHashUtteranceParams.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            // Strip sources and respell words so the speech engine reads them correctly
            LectureActivity.setContent(activity, LectureActivity.getPart7(activity).getText().toString()
                    .replace("Libr' Éducation", "Libre éducation")
                    .replace("Libr'' Éducation", "Libre éducation")
                    .replace("Libr'' Éducation", "Libre éducation")
                    .replace("Source: Mes apprentissages en français, Page: 62", "")
                    .replace("sens", "sence")
                    .replace("nous pouvons tous", "nous pouvons tousse")
                    .replace("tous participer", "tousse participer")
                    .replaceAll("DIR IDDIK", "Dire Iddik")

                    .replace("Source: Mes apprentissages en français, Page: 62", "")
                    .replace("sens", "sence")
                    .replace("tous participer", "tousse participer")
                    .replaceAll("DIR IDDIK", "Dire Iddik")
                    .replace(" le plus", " le plu ")
                    .replace("plus d'un", " plusse d'un")
                    .toString()
                    .replace("Mara CHAAKA, Voyages et souvenirs 2014.", "")
                    .replace("Source: Mes apprentissages en français, Page: 42.", "")
                    .replace("Adam", "Adame")
                    .replace("(1)", "")
                    .replace("(2)", "")
                    .replace("ce2", "c e 2")
                    .replace("[...]", "")
                    .replaceAll("xx", ""));
            // QUEUE_FLUSH drops whatever is still playing or queued, so repeated clicks restart
            // the reading instead of stacking it.
            activity.tts.speak(LectureActivity.getContent(activity).toString(), TextToSpeech.QUEUE_FLUSH, myHashUtteranceParams);

            // Parts 1 to 6 and 8 are redrawn from the lesson's stored text with every "xx" marker
            // removed.
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part1, "xx", "", LectureActivity.getPart1(activity));
            // Each line repeats the currentItem lookup with the activity's rang, so all parts come
            // from the same Question as long as rang does not change during the click.
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part2, "xx", "", LectureActivity.getPart2(activity));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part3, "xx", "", LectureActivity.getPart3(activity));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part4, "xx", "", LectureActivity.getPart4(activity));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part5, "xx", "", LectureActivity.getPart5(activity));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part6, "xx", "", LectureActivity.getPart6(activity));
            TextHelper.setReplacedText(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity))).part8, "xx", "", LectureActivity.getPart8(activity));
            // Part 7 is rebuilt as HTML in the accent colour. String.replace returns a new string,
            // so the lesson's own part7 keeps its markers.
            LectureActivity.getPart7(activity).setText(Html.fromHtml(
                    TextHelper.newBuilder("<font color='#D81B60' >")
                            .append(((Question) TextHelper.currentItem(activity.lessons, LectureActivity.getRang(activity)))
                                    .part7.replace("xx", ""))
                            .append("</font>").toString()
            ));
        }
    }
}
