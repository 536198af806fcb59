/*
 * Builds the contact screen and wires its three buttons. The login button sends the name, first
 * name, city, e-mail and password fields, and the register button sends the name, first name,
 * family name, e-mail and phone fields; both go through one Volley queue. The third button opens
 * the main screen without sending anything. The two sending listeners hold the same EditText
 * instances and write to one shared message label, so each sees whatever the user last typed and
 * both report in the same place.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.listeners.ContactSubmitListener;
import app.listeners.LessonLoader;
import app.listeners.OpenPrincipalFromContactListener;
import app.listeners.RegisterClickListener;

/**
 * Contact form: log in (name, first name, city, e-mail, password) or register (name, first name,
 * last name, e-mail, phone).
 */
public class Contact extends Activity {

    public LessonLoader dbHelper = new LessonLoader(this);
    public TextView headerText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dbHelper=new LessonLoader(this);
        final EditText nom=(EditText) findViewById(R.id.nom);
        final EditText prenom=(EditText) findViewById(R.id.prenom);
        final EditText ville=(EditText) findViewById(R.id.ville);
        final EditText email=(EditText) findViewById(R.id.myemail);
        final EditText mdp=(EditText) findViewById(R.id.editText3);
        final EditText nomFamille=(EditText) findViewById(R.id.nomfamille);
        final EditText telephone=(EditText) findViewById(R.id.telephone);
        Button loginButton=(Button)findViewById(R.id.seconnecter);
        Button insertStudentBtn=(Button)findViewById(R.id.insert);
        TextView messageLabel=(TextView) findViewById(R.id.fauxmdp);
         headerText = (TextView) findViewById(R.id.entete);
        Button guestButton=(Button)findViewById(R.id.versiongratuite);

        // The header is built from an HTML string through Html.fromHtml, which gives two coloured
        // lines split by a line break.
        headerText.setText(Html.fromHtml("<b><font color='#FFBF00'>EDUQUIZ </font><b><br/>  <font color='#FF7417'>  Contact</font><b>"));
        // A single queue serves both sending listeners, so their requests go through the same
        // Volley dispatcher.
        final RequestQueue queue = Volley.newRequestQueue(getApplicationContext());

       // Only the login listener receives the password field. The city field is passed here and
       // not to the register listener.
       loginButton.setOnClickListener(new ContactSubmitListener(this, nom, prenom, ville, email, messageLabel, mdp, queue));
        // The register listener gets the family name and phone fields instead of the city and
        // password fields. It shares nom, prenom, email and the message label with the login
        // listener.
        insertStudentBtn.setOnClickListener(new RegisterClickListener(this, nom, prenom, nomFamille, email, telephone,
                messageLabel, queue));
        guestButton.setOnClickListener(new OpenPrincipalFromContactListener(this));

    }
}
