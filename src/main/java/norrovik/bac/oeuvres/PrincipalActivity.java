/*
 * Main menu screen: it goes fullscreen, shows a coloured HTML header, forces the French locale and
 * computes a day-month-year string. Back sends the user to the home screen instead of closing the
 * screen.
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

public class PrincipalActivity extends Activity {
    public TextView header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.header = (TextView) findViewById(R.id.entetePrincipale);
        this.header.setText(Html.fromHtml("<b><font color='#D81B60'>LEXIMO <br/><br/> Français 6<sup><u>ème</u></sup> A.E.P</font><b>"));
        // Each setText replaces the previous text, so only this second header stays on screen.
        this.header.setText(Html.fromHtml("<b><font color='#FFBF00'>LEXIMO : 1 BAC </font><b><br/><br/>  <font color='#FF7417'>   Oeuvres...</font><b>"));
        // French becomes the default locale and the base context's resource configuration, which
        // later resource lookups use.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        try {
            // The calendar uses the French locale and is non-lenient, so out-of-range fields throw
            // instead of rolling over; any exception is swallowed by the empty catch.
            Calendar newdatecalendar2 = Calendar.getInstance(Locale.FRANCE);
            newdatecalendar2.setLenient(false);
            // before 6 a.m. the previous day still counts
            if (newdatecalendar2.get(Calendar.HOUR_OF_DAY) < 6) {
                newdatecalendar2.add(Calendar.DATE, -1);
            }
            // Calendar months are zero-based, hence the +1. Month and day are padded to two
            // digits, so day 5 of month index 2 gives "05-03-" followed by the year.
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

    @Override
    public void onBackPressed() {
        // Starts the launcher's home screen as a new task without calling super, so Back leaves
        // this activity in place rather than finishing it.
        Intent close = new Intent("android.intent.action.MAIN");
        close.addCategory("android.intent.category.HOME");
        close.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(close);
    }
}
