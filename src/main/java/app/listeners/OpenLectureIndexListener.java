/*
 * Click handler that opens the lecture index screen from a fragment. It tags the launch with a
 * fixed "Discipline" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.AdmobFragment;
import norrovik.bac.oeuvres.LectureIndexActivity;

public class OpenLectureIndexListener implements View.OnClickListener {

    public final AdmobFragment fragment;


    public OpenLectureIndexListener(AdmobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // The intent is built from the fragment's context and started through the same fragment
        // given at construction, so both calls depend on that one instance.
        Intent  lectureIntent = new Intent(fragment.getContext(), LectureIndexActivity.class);
        lectureIntent.putExtra("Discipline", "C.A.L");
        fragment.startActivity(lectureIntent);

    }
}
