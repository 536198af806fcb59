/*
 * Handles the login server's JSON reply by logging its fields, possibly storing a marker question
 * in the local database, then showing an error or starting one of two activities. The activity is
 * chosen by how many marker rows the database holds, so earlier replies can change where later
 * ones lead.
 */
package app.listeners;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.PrincipalActivity;
import norrovik.bac.oeuvres.TableauConjugaisonActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Receives the response body through onResponse(String) and expects JSON with "login",
 * "success" and "monetat". The outcome is an error message or a switch to the next screen.
 */
public class AuthResponseHandler implements Response.Listener<String> {

    /**
     * Supplies the activity that owns the database and starts screens, and the view used for
     * messages.
     */
    public final ContactSubmitListener owner;
    
    @Override
    public void onResponse(String authResponse) {
        try {
            System.out.println(authResponse);
            JSONObject responseJson = new JSONObject(authResponse);
            JSONArray loginEntries = responseJson.getJSONArray("login");
            String successFlag = responseJson.getString("success");
            String connectState = responseJson.getString("monetat");
            System.out.println("success issssssss     :" + successFlag);
            System.out.println("Mon ETAT est     :" + connectState);
            // Any state containing "0", such as "0" or "10", adds a marker row tagged
            // "Authentificationsixfr".
            if (connectState.trim().equals('0') || connectState.contains("0")) {
                owner.contact.dbHelper.insertQuestion(10000, "Authentifi. ", "", "1", "assisterai", "", 
                		"sommes allés xx", "allons", "vont",
                		"", "", "", "", "", "", "", "", "", " ", "", "Authentificationsixfr", "");
            }
            System.out.println("databaseManager.getAllQuestionByCours(Authentification).size() :    " + owner.contact.dbHelper.getAllQuestionByCours("Authentificationsixfr").size());
            // Success is judged by whether the text contains "1"; without it the reply ends with
            // the internet message, after any marker row has already been written.
            if (!successFlag.trim().equals('1') && !successFlag.contains("1")) {
                owner.errorView.setText(Html.fromHtml("Veuillez vous connecter à internet! "));
                owner.errorView.setVisibility(View.VISIBLE);
                return;
            }
            // The loop only reads and logs each login entry and changes no state.
            for (int i = 0; i < loginEntries.length(); ++i) {
                JSONObject loginEntry;
                loginEntry = loginEntries.getJSONObject(i);
                loginEntry.getString("success").trim();
                loginEntry.getString("success").trim();
                loginEntry.getString("success").trim();
                System.out.println("success issssssss     :" + successFlag);
                System.out.println("Mon ETAT est     :" + connectState);
            }
            owner.errorView.append("Vous pouvez vous connecter\n etat" + connectState);
            Intent openIntent = new Intent(owner.contact.getApplicationContext(), PrincipalActivity.class);
            Intent secondaryIntent = new Intent(owner.contact.getApplicationContext(), TableauConjugaisonActivity.class);
            // The AUTH extra depends on dbHelper.getAllQuestionByCours("Authentificationsixfr") having exactly two
            // entries. With two it is "AuthehtifOui" on PrincipalActivity; otherwise it is
            // "AuthehtifNon" on TableauConjugaisonActivity.
            if (owner.contact.dbHelper.getAllQuestionByCours("Authentificationsixfr").size() == 2) {
                openIntent.putExtra("AUTH","AuthehtifOui");
                owner.contact.startActivity(openIntent);
                return;
            }
            secondaryIntent.putExtra("AUTH","AuthehtifNon");
            owner.contact.startActivity(secondaryIntent);
            return;
        }
        catch (JSONException e) {
            // Malformed JSON or a missing key sets the message but leaves the error view's
            // visibility unchanged.
            owner.errorView.setText(Html.fromHtml("Veuillez vous connecter à internet! "));
        }
    }
    
    public AuthResponseHandler(ContactSubmitListener contactSubmitListener) {
        owner = contactSubmitListener;
    }
}
