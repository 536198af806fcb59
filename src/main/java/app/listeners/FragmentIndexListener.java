/*
 * Click handler that starts LectureIndexActivity through the given AdmobFragment with no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.AdmobFragment;
import norrovik.bac.oeuvres.LectureIndexActivity;

public class FragmentIndexListener implements View.OnClickListener
{
    public final AdmobFragment admobFragment;
    public FragmentIndexListener(AdmobFragment admobFragment){this.admobFragment=admobFragment;
    }

    @Override
    public void onClick(View view)
    {
        // Unlike DisciplineIndexListener, no "Discipline" extra is set here.
        Intent intent = new Intent(admobFragment.getContext(),LectureIndexActivity.class);
        admobFragment.startActivity(intent);
    }
}
