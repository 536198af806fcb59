/*
 * Click handler for a ChoixFragment button that opens LectureIndexActivity with the "Discipline"
 * extra set to "C.A.L", using the fragment's context and its startActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixFragment;
import norrovik.bac.oeuvres.LectureIndexActivity;

public class ChoixLectureIndexCalOpener implements View.OnClickListener {
    public final ChoixFragment fragment;
    public ChoixLectureIndexCalOpener(ChoixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), LectureIndexActivity.class);
        // This is the only extra sent, and the plain index opener sends none.
        intent.putExtra("Discipline", "C.A.L");
        fragment.startActivity(intent);
    }
}
