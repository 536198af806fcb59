/*
 * Wraps short steps the screens repeat: building text, reading and copying intent extras with
 * fallbacks, stopping a speech engine and reading from lists. No helper keeps state; each works
 * only on the arguments it is given.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import java.io.PrintStream;
import java.util.List;

import app.listeners.Question;

/** Small text, extra and list helpers that the screens and listeners share. */
public class TextHelper {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * The value must not be null, because unboxing a null Integer throws. The sum wraps on int
     * overflow.
     */
    public static Integer add(Integer value, int delta) {
        return Integer.valueOf(value.intValue() + delta);
    }

    public static void printValue(StringBuilder builder, Object value, PrintStream out) {
        out.println(builder.append(value).toString());
    }

    public static void printSize(List<?> list, StringBuilder builder, PrintStream out) {
        out.println(builder.append(list.size()).toString());
    }

    /** Copies an extra of the activity's intent into another intent; starts nothing. */
    public static void copyExtra(Activity from, String fromKey, Intent to, String toKey) {
        // The source intent must hold the extra, since a missing bundle or key makes the chained
        // calls throw.
        to.putExtra(toKey, from.getIntent().getExtras().get(fromKey).toString());
    }

    /** Whether the activity's intent holds the extra with this value; false when it is absent. */
    public static boolean extraEquals(Activity activity, String key, String value) {
        Bundle extras = activity.getIntent().getExtras();
        return extras != null && extras.get(key) != null && extras.get(key).toString().equals(value);
    }

    /** The extra of the activity's intent as text, or the given text when it is absent. */
    public static String extra(Activity activity, String key, String absent) {
        try {
            // Every failure, such as no bundle or no key, is caught here, so callers like
            // ChoixLong always get text back.
            return activity.getIntent().getExtras().get(key).toString();
        } catch (Exception ex) {
            return absent;
        }
    }

    /** Stops and shuts down a screen's speech engine, when it has one; called as the screen is destroyed. */
    public static void shutdown(TextToSpeech tts) {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    public static void setReplacedText(String text, String target, String replacement, TextView view) {
        view.setText(text.replace(target, replacement));
    }

    public static Object currentItem(List<?> list, int index) {
        // Throws IndexOutOfBoundsException when index is outside the list.
        return list.get(index);
    }

    public static String appendId(Question question, StringBuilder builder) {
        // Appends to the given builder itself and returns all of its content, not only the id.
        return builder.append(question.id).toString();
    }
}
