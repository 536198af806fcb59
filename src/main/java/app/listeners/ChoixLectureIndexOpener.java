package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixFragment;
import norrovik.bac.oeuvres.LectureIndexActivity;

public class ChoixLectureIndexOpener implements View.OnClickListener {
    public final ChoixFragment fragment;
    public ChoixLectureIndexOpener(ChoixFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens LectureIndexActivity without a "Discipline" extra through fragment.getContext() and
     * fragment.startActivity(). The C.A.L opener adds one.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), LectureIndexActivity.class);
        fragment.startActivity(intent);
    }
}
