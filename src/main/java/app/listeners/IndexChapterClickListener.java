package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class IndexChapterClickListener implements View.OnClickListener {

    public final IndexActivity activity;

    public IndexChapterClickListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Navigation below runs whichever branch is taken; this call does not gate it.
        if (IndexActivity.getInterstitialAd(activity).a()) {
            IndexActivity.getInterstitialAd(activity).a.c();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        IndexActivity.setLastChapter(activity,"chapitre"+(6));
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        // Chapter 6 is fixed here. COURS becomes "Chapitre 6", RAPPEL "Chapitre 6-1", and the last
        // chapter is saved as lowercase "chapitre6".
        intent.putExtra("COURS", "Chapitre"+" "+6);
        intent.putExtra("RAPPEL", "Chapitre"+" "+6+"-"+"1");
        intent.putExtra("DISCIPLINE", "CONJUGAISON");
        intent.putExtra("Connected", IndexActivity.getConnected(activity));
        activity.startActivity(intent);

    }
}
