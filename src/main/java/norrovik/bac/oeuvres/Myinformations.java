/*
 * Shows an information screen with fixed coloured contact text built through Html.fromHtml, and
 * keeps the site link hidden. The free-version button, reception text, site link, email text and
 * mail image each get a listener that is given this activity. Back always opens PrincipalActivity.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;

import app.listeners.EmailClickListener;
import app.listeners.LessonLoader;
import app.listeners.OpenPrincipalFromInfoListener;
import app.listeners.OpenPrincipalFromReceptionListener;
import app.listeners.SiteLinkClickListener;

public class Myinformations extends Activity {

    private TextView headerView;
    private ImageView mailImage;
    private LessonLoader dbHelper = new LessonLoader(this);
    private TextView siteLink;

    /**
     * Unlike the other screens, back attaches no Connected extra, so the main screen receives
     * none.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), PrincipalActivity.class);
        startActivity(i);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinformations);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dbHelper = new LessonLoader(this);

        TextView nameText = (TextView) findViewById(R.id.nom);
        TextView myEmailText = (TextView) findViewById(R.id.myemail);
        TextView receptionText = (TextView) findViewById(R.id.reception);
        TextView seConnecterText = (TextView) findViewById(R.id.seconnecter);
        headerView = (TextView) findViewById(R.id.entete);
        Button versionGratuiteButton = (Button) findViewById(R.id.versiongratuite);
        mailImage = (ImageView) findViewById(R.id.imgmail);
        siteLink = (TextView) findViewById(R.id.monsite);
        headerView.setText(Html.fromHtml("   <font color='red'> Opération effectuée avec succès." + "</font><b>"));
        headerView.
                setText(
                        Html.fromHtml(
                                "<font color='#2196F3'>Pour plus de questions, Veuillez nous contacter pour vous abonner aux packs d'applications éducatives "
                                        + "</font><b>" + "<br/><font color='#FF7417'> <br/> EDUPACK: Français - Maths - arabe..."
                                        + "</font><b>" + "<br/><br/><font color='#FF7417'> " + "</font><b>"));

        // The link is styled and then made INVISIBLE, which keeps its layout space but hides it
        // from the user.
        siteLink.setText(Html.fromHtml("<font color='#2196F3'>Site Web: "+ "</font><font color='red'><u>www.edupack.example</u></font>"));
        siteLink.setVisibility(View.INVISIBLE);

        Volley.newRequestQueue(getApplicationContext());


        // The free-version button and the reception text each open the main screen through their
        // own listener class.
        versionGratuiteButton.setOnClickListener(new OpenPrincipalFromInfoListener(this));
        receptionText.setOnClickListener(new OpenPrincipalFromReceptionListener(this));
        siteLink.setOnClickListener(new SiteLinkClickListener(this));
        // The email text and the mail image behave the same way through separate
        // EmailClickListener instances.
        myEmailText.setOnClickListener(new EmailClickListener(this));
        mailImage.setOnClickListener(new EmailClickListener(this));
    }
}
