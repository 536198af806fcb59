/*
 * Click handler that takes the user from the Grammaire screen to one of two main screens, chosen
 * by Grammaire's connected value. It opens PrincipalActivity when the value is "Non" and
 * PrincipalConnect for any other value.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.Grammaire;
import norrovik.bac.oeuvres.PrincipalActivity;
import norrovik.bac.oeuvres.PrincipalConnect;

public class PrincipalRedirectListener implements View.OnClickListener
{
	private final Grammaire grammaire;

	public PrincipalRedirectListener(Grammaire grammaire)
	{
		this.grammaire = grammaire;
	}

	@Override
	public void onClick(View v)
	{
		Intent main = new Intent(grammaire.getApplicationContext(), PrincipalActivity.class);
		Intent conMain = new Intent(grammaire.getApplicationContext(), PrincipalConnect.class);
		// Only the PrincipalActivity intent receives the Connected extra.
		main.putExtra("Connected", Grammaire.getConnected(grammaire));

		// If the connected value is null, the equals call throws before either screen opens.
		if (Grammaire.getConnected(grammaire).equals("Non") || Grammaire.getConnected(grammaire) == "Non")
		{
			grammaire.startActivity(main);
		}
		else
		{
			grammaire.startActivity(conMain);
		}
	}
}
