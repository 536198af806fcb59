/*
 * Click handler for the chapter 23 spelling button. A tap shows the interstitial ad when one is
 * loaded and otherwise opens PresentationActivity with chapter 23 extras. It then sets the
 * selected text in both cases, so the ad and the chapter screen never start on the same tap.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter23Listener implements View.OnClickListener{

	public final OrthographeActivity activity;
	
	
	public OrthographeChapter23Listener(OrthographeActivity activity)
	{
		this.activity=activity;
	}
	@Override
    public void onClick(View v) 
    {
		// Created up front but filled and started only in the else branch.
		Intent myIntent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
		// When this check holds, only show() runs, and PresentationActivity is not started on this
		// click.
		if (OrthographeActivity.getInterstitialAd(activity).isLoaded()) {
			OrthographeActivity.getInterstitialAd(activity).show();
		}else
		{
		
			myIntent.putExtra("COURS","Chapitre 23");
			myIntent.putExtra("RAPPEL","Chapitre 23-1");
			myIntent.putExtra("DISCIPLINE","ORTHOGRAPHE");
			myIntent.putExtra("Connected",OrthographeActivity.getConnected(activity)); 
			activity.startActivity(myIntent);
		}
		// Runs on both paths, so the selected text changes even when no activity is started.
		OrthographeActivity.setSelectedText(activity, "chapitre10");
		
	}
}
