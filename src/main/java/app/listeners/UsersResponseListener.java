/*
 * Parses the login reply as JSON holding a 'login' array and the strings 'success' and 'monetat'.
 * A state containing '0' first adds a question row to the local database. A success value without
 * '1' shows the no-internet message; otherwise PrincipalConnect is opened with Connected set to
 * Oui. Unparsable text lands in the catch with the same message.
 */
package app.listeners;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.android.volley.Response;
import norrovik.bac.oeuvres.PrincipalConnect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the login reply, which arrives as a String in onResponse(...).
 */
public class UsersResponseListener implements Response.Listener<String> {

    final private LoginClickListener loginScreen;

    public UsersResponseListener(final LoginClickListener loginScreen) {
        this.loginScreen = loginScreen;
    }
    @Override
    public void onResponse(final String response) {

        try {
            System.out.println(response);
            // getJSONArray and getString throw JSONException when a key is absent, so all three
            // keys must be present before any branch runs.
            final JSONObject json = new JSONObject(response);
            final JSONArray rows = json.getJSONArray("login"); // the rows
            final String success = json.getString("success");
            final String etat = json.getString("monetat");
            System.out.println("success issssssss     :"+success);
            System.out.println("Mon ETAT est     :"+etat);
            // Any '0' in the state triggers the insert, e.g. "10"; it runs whether or not the
            // login then succeeds.
            if(etat.trim().equals('0')||etat.contains("0")) {
                loginScreen.authentif.dbHelper.insertQuestion(10000, "Authentifi. ", "", "1", "assisterai", "", "sommes all\u00e9s xx", "allons", "vont", "", "", "", "", "", "", "", "", "", " ", "", "Authentificationsixfr", "");
            }
            System.out.println("databaseManager.getAllQuestionByCours(AuthentificationMathsSix).size() :    "+loginScreen.authentif.dbHelper.getAllQuestionByCours("AuthentificationMathsSix").size());

            // Rejection needs no '1' anywhere in success: "1" or "11" pass, while "0" or an empty
            // value shows the message.
            if (!success.trim().equals('1') && !success.contains("1")) {
                loginScreen.messageView.setText(Html.fromHtml("Veuillez vous connecter \u00e0 internet! "));
                loginScreen.messageView.setVisibility(View.VISIBLE);
            }else {
                for (int i = 0; i < rows.length(); i++) {
                    final JSONObject row = rows.getJSONObject(i);
                    final String column1 = row.getString("success").trim();
                    final String column2 = row.getString("success").trim();
                    final String column3 = row.getString("success").trim();
                    System.out.println("success issssssss     :"+success);
                    System.out.println("Mon ETAT est     :"+etat);


                }
                // append keeps earlier message text and adds the state value after it.
                loginScreen.messageView.append("Vous pouvez vous connecter\n" + " etat" + etat);
                final android.content.Intent intent = new android.content.Intent(this.loginScreen.authentif.getApplicationContext(), PrincipalConnect.class);
                intent.putExtra("Connected","Oui");
                this.loginScreen.authentif.startActivity(intent);
                // The number of "Authentificationsixfr" rows decides whether the message is cleared.
                if(loginScreen.authentif.dbHelper.getAllQuestionByCours("Authentificationsixfr").size() == 2) {
                    intent.putExtra("Connected", "Oui");
                }else{
                    loginScreen.messageView.setText("");
                }

            }
        }
        catch (JSONException exception) {
            // A reply that is not JSON or lacks a key ends here; the view's visibility is left as
            // it was.
            loginScreen.messageView.setText(Html.fromHtml("Veuillez vous connecter \u00e0 internet! "));
        }
    }
}
