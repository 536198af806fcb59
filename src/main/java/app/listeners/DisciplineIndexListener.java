/*
 * Click handler that starts LectureIndexActivity through the given AdmobFragment and tags the
 * intent with a fixed "Discipline" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.AdmobFragment;
import norrovik.bac.oeuvres.LectureIndexActivity;

public class DisciplineIndexListener implements View.OnClickListener
{
    public final AdmobFragment admobFragment;
    public DisciplineIndexListener(AdmobFragment admobFragment){this.admobFragment=admobFragment;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(admobFragment.getContext(),LectureIndexActivity.class);
        // Constant value; FragmentIndexListener starts the same activity without this extra.
        intent.putExtra("Discipline", "C.A.L");
        admobFragment.startActivity(intent);
    }
}
