/*
 * Shows the sign-in screen in portrait and fills the header with styled HTML. It hands the form
 * fields plus one shared Volley request queue to the login and student-insert listeners, while a
 * guest button and a hidden sign-up link get their own listeners. A back press sends the user to
 * the home screen instead of leaving this screen through the back stack.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.listeners.LessonLoader;
import app.listeners.LoginClickListener;
import app.listeners.NoAuthLoginClickListener;
import app.core.listeners.SignUpClickListener;
import app.listeners.StudentInsertListener;

public class Authentif extends Activity {

    public LessonLoader dbHelper = new LessonLoader(this);
    public TextView headerText,copyrightText;

    @Override
    public void onBackPressed() {

        // An ACTION_MAIN intent with CATEGORY_HOME opens the launcher; this activity is not
        // finished here.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentif);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dbHelper=new LessonLoader(this);
        final EditText nom=(EditText) findViewById(R.id.nom);
        final EditText email=(EditText) findViewById(R.id.myemail);
        final EditText mdp=(EditText) findViewById(R.id.editText3);
        Button insertStudentBtn=(Button)findViewById(R.id.insert);
        TextView loginLabel=(TextView) findViewById(R.id.seconnecter);
        TextView passwordLabel=(TextView) findViewById(R.id.fauxmdp);
         headerText = (TextView) findViewById(R.id.entete);
        copyrightText=(TextView) findViewById(R.id.sinscrire);
        Button guestButton=(Button)findViewById(R.id.versiongratuite);

        // Html.fromHtml turns the font colour, bold, superscript and underline tags into styled
        // text.
        headerText.setText(Html.fromHtml("<b><font color='#FFBF00'>EDUQUIZ </font><b><br/>  <font color='#FF7417'>  Français 6<sup><u>ème</u></sup> A.E.P</font><b>"));
        copyrightText.setText(Html.fromHtml("<font color='#2196F3'>Copyright © </font><font color='red'><u>eduquiz.example</u> </font>"));
        // Hidden, but still given the sign-up listener below; an invisible view does not receive
        // touches, so that listener only fires once something makes the view visible.
        copyrightText.setVisibility(View.INVISIBLE);
        // Built on the application context so the queue is not tied to this activity; the login
        // and insert listeners share it.
        final RequestQueue queue = Volley.newRequestQueue(getApplicationContext());



       // The views themselves are passed, not their text, so the listeners can read whatever the
       // user has typed at click time.
       loginLabel.setOnClickListener(new LoginClickListener(this,nom, passwordLabel, mdp, queue));
        guestButton.setOnClickListener(new NoAuthLoginClickListener(this));
        copyrightText.setOnClickListener(new SignUpClickListener(this));
        insertStudentBtn.setOnClickListener(new StudentInsertListener(this, nom, email,mdp,
                queue));

    }





}
