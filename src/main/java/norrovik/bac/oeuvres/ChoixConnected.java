/*
 * Builds a menu fragment of nine buttons, each wired to a listener that receives this fragment and
 * is created along with the fragment instance. onCreateView inflates the layout, looks up the
 * buttons, always hides the CAL button and may hide the other-apps button depending on the current
 * date. It then attaches all the listeners. The date check runs inside a try block whose
 * exceptions are swallowed, so the listener wiring still happens afterwards.
 */
package norrovik.bac.oeuvres;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.listeners.ChoixConnectedCalListener;
import app.listeners.ChoixConnectedLectureIndexListener;
import app.listeners.ChoixConnectedLexiqueListener;
import app.listeners.ChoixConnectedOrthographeListener;
import app.listeners.ConnectedConjugaisonImperatifListener;
import app.listeners.ConnectedGrammaireListener;
import app.listeners.ConnectedIndexListener;
import app.core.listeners.OtherAppsClickListener;
import app.core.listeners.RateClickListener;

import java.util.Calendar;
import java.util.Locale;

public class ChoixConnected extends Fragment {

    public  Button conjugationTableButton, grammarButton, conjugationButton, spellingButton, lexiconButton,
            readingButton,calButton,rateButton,otherAppsButton;


    /**
     * Field initialisers run on construction, so all listeners exist before onCreateView; each is
     * handed this fragment.
     */
    public View.OnClickListener conjugationTableListener = new ConnectedConjugaisonImperatifListener(this);
    public View.OnClickListener conjugationListener = new ConnectedIndexListener(this);

    public View.OnClickListener grammarListener = new ConnectedGrammaireListener(this);

    public View.OnClickListener spellingListener = new ChoixConnectedOrthographeListener(this);

    public View.OnClickListener lexiconListener = new ChoixConnectedLexiqueListener(this);

    public View.OnClickListener readingListener = new ChoixConnectedLectureIndexListener(this);

    public View.OnClickListener calListener=new ChoixConnectedCalListener(this);

    public View.OnClickListener rateListener=new RateClickListener(this);

    public View.OnClickListener otherAppsListener=new OtherAppsClickListener(this);


    /**
     * An empty public no-argument constructor, which the framework uses to recreate the fragment.
     */
    public ChoixConnected() {

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = layoutInflater.inflate(R.layout.fragment_choix_connected, viewGroup, false);

        // Each id must exist in fragment_choix_connected as a Button view; a missing one leaves
        // null and fails when its listener is attached below.
        grammarButton = (Button) view.findViewById(R.id.Grammaire);
        conjugationButton = (Button) view.findViewById(R.id.conjugaison);
        conjugationTableButton= (Button) view.findViewById(R.id.tabconjugaison);
        spellingButton = (Button) view.findViewById(R.id.Orthographe);
        readingButton=(Button)view.findViewById(R.id.Lecture);
        lexiconButton=(Button)view.findViewById(R.id.Lexique);
        calButton = (Button) view.findViewById(R.id.CAL);
        rateButton=(Button)view.findViewById(R.id.noterapp);
        otherAppsButton=(Button)view.findViewById(R.id.autreapp);
        // Always hidden, yet still given calListener below, so that listener takes effect only if
        // something makes the button visible again.
        calButton.setVisibility(View.GONE);



        try {


            // Uses the device time zone with French locale rules; with the 6 a.m. shift below, 3
            // a.m. on day 12 is treated as day 11.
            Calendar cal = Calendar.getInstance(Locale.FRANCE);
            cal.setLenient(false);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            // Before 6 a.m. the date counts as the previous day
            if (hour < 6) {
                cal.add(Calendar.DATE, -1);
            }


            int monthValue=cal.get(Calendar.MONTH) + 1;
            String moisActuel1="";

            if(monthValue<10){
                moisActuel1 = ("0"+monthValue);
            }else{
                moisActuel1 = (""+monthValue);
            }
            int  dayValue=  cal.get(Calendar.DAY_OF_MONTH);
            String dayy="";
            if(dayValue<10){
                dayy = ("0"+dayValue);
            }else{
                dayy = (""+dayValue);

            }
            String dateActuel = dayy+"-"+moisActuel1+"-"+cal.get(Calendar.YEAR);

            if(((cal.get(Calendar.MONTH) + 1) == 11 ||
                    (cal.get(Calendar.MONTH) + 1) == 12 ) &&
                    cal.get(Calendar.YEAR)==2019){

            }else if(cal.get(Calendar.YEAR)==2019) {

            }

            // Hides the other-apps button only within a fixed window: month 10 of the hard-coded
            // year, on days before 12, measured on the shifted calendar. Outside that window the
            // button keeps its layout visibility.
            if((((cal.get(Calendar.MONTH) + 1) == 10))&& cal.get(Calendar.YEAR)==2019 && cal.get(Calendar.DAY_OF_MONTH)<12){
                otherAppsButton.setVisibility(View.GONE);

            }

        }catch (Exception ex){

        }

        // Placed after the try block so a calendar exception cannot skip the wiring; the rate and
        // other-apps listeners come from app.core.listeners.
        conjugationButton.setOnClickListener(conjugationListener);
        conjugationTableButton.setOnClickListener(conjugationTableListener);
        spellingButton.setOnClickListener(spellingListener);
        grammarButton.setOnClickListener(grammarListener);
        lexiconButton.setOnClickListener(lexiconListener);
        readingButton.setOnClickListener(readingListener);
        calButton.setOnClickListener(calListener);
        otherAppsButton.setOnClickListener(otherAppsListener);
        rateButton.setOnClickListener(rateListener);

        return view;
    }


}
