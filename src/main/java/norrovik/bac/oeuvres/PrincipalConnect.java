/*
 * Main menu for a connected user: it goes fullscreen, sets a coloured HTML header, switches
 * resources to French and builds a zero-padded day-month-year string. Back opens the home screen
 * rather than closing the screen.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class PrincipalConnect extends Activity {
    public TextView header;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the home intent with NEW_TASK only moves the user to
        // the launcher, so this screen is not finished.
        Intent close = new Intent("android.intent.action.MAIN");
        close.addCategory("android.intent.category.HOME");
        close.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(close);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal_connect);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.header = (TextView) findViewById(R.id.entetePrincipale);
        this.header.setText(Html.fromHtml("<b><font color='#D81B60'>LEXIMO <br/><br/> Français 6<sup><u>ème</u></sup> A.E.P</font><b>"));
        // This call overwrites the header set just above, so this markup is what the user sees.
        this.header.setText(Html.fromHtml("<b><font color='#FFBF00'>LEXIMO </font><b><br/><br/>  <font color='#FF7417'>  Français 6<sup><u>ème</u></sup> A.E.P</font><b>"));
        // Sets French as the JVM default locale and pushes it into the base context's resources
        // configuration.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        try {
            // The calendar takes the current time with French locale rules, and setLenient(false)
            // makes invalid fields throw; the surrounding catch ignores any such exception.
            Calendar newdatecalendar2 = Calendar.getInstance(Locale.FRANCE);
            newdatecalendar2.setLenient(false);
            // before 6 a.m. the previous day still counts
            if (newdatecalendar2.get(Calendar.HOUR_OF_DAY) < 6) {
                newdatecalendar2.add(Calendar.DATE, -1);
            }
            // MONTH counts from 0, so 1 is added; values under 10 gain a leading zero, so day 9 in
            // month index 10 yields "09-11-" and then the year.
            int newdatemonth1 = newdatecalendar2.get(Calendar.MONTH) + 1;
            String newdatemonth2 = "";
            if (newdatemonth1 < 10) {
                newdatemonth2 = newdatemonth2 + "0" + newdatemonth1;
            } else {
                newdatemonth2 = newdatemonth2 + newdatemonth1 + "";
            }
            String String_date1 = "";
            if (newdatecalendar2.get(Calendar.DAY_OF_MONTH) < 10) {
                String_date1 = String_date1 + "0" + newdatecalendar2.get(Calendar.DAY_OF_MONTH);
            } else {
                String_date1 = String_date1 + newdatecalendar2.get(Calendar.DAY_OF_MONTH) + "";
            }
            String String_date2 = String_date1 + "-" + newdatemonth2 + "-" + newdatecalendar2.get(Calendar.YEAR);
            if (newdatecalendar2.get(Calendar.MONTH) + 1 == 9 || newdatecalendar2.get(Calendar.MONTH) + 1 == 10 || newdatecalendar2.get(Calendar.MONTH) + 1 == 11 || newdatecalendar2.get(Calendar.MONTH) + 1 == 12) {
                boolean is2019 = newdatecalendar2.get(Calendar.YEAR) == 2019;
            } else {
                boolean is2019 = newdatecalendar2.get(Calendar.YEAR) == 2019;
            }
        } catch (Exception exception) {
        }
    }
}
