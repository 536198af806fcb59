/*
 * Builds a fragment whose view shows a banner ad and eight navigation buttons, each wired to a
 * listener object that receives this fragment. The listeners are created once in the constructor.
 * onCreateView then inflates the layout, starts the banner request, looks up the buttons and
 * attaches the listeners. A calendar computation sits between the lookup and the wiring inside a
 * try block whose exceptions are swallowed, so the wiring still runs after it.
 */
package norrovik.bac.oeuvres;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.listeners.AdmobGrammarClickListener;
import app.listeners.AdmobIndexClickListener;
import app.listeners.ConjugationOpenListener;
import app.listeners.DisciplineIndexListener;
import app.listeners.FragmentIndexListener;
import app.listeners.LexiqueClickListener;
import app.listeners.OpenLectureIndexListener;
import app.listeners.OrthographeClickListener;

import java.util.Calendar;
import java.util.Locale;

public class AdmobFragment extends Fragment {

    /**
     * Assigned only in onCreateView, so it is null before the view exists.
     */
    public AdView adView;

    public Button grammarButton, conjugationButton, conjugationTableButton, calButton, readingButton,
            lexiconButton, calReadingButton, spellingButton;

    /**
     * Built in the constructor and handed to the buttons at the end of onCreateView; replacing one
     * of these fields after that does not change a button that is already wired.
     */
    public View.OnClickListener grammarListener, conjugationListener, conjugationTableListener, calListener,
            readingListener, lexiconListener, calReadingListener, spellingListener;

    /**
     * Each listener is given this fragment; doing it in the constructor means all eight exist
     * before any view is created.
     */
    public AdmobFragment() {
        grammarListener = new AdmobGrammarClickListener(this);
        conjugationListener = new AdmobIndexClickListener(this);
        conjugationTableListener = new ConjugationOpenListener(this);
        calListener = new DisciplineIndexListener(this);
        readingListener = new FragmentIndexListener(this);
        lexiconListener = new LexiqueClickListener(this);
        calReadingListener = new OpenLectureIndexListener(this);
        spellingListener = new OrthographeClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = layoutInflater.inflate(R.layout.fragment_admob, viewGroup, false);

        adView = (AdView) view.findViewById(R.id.adView);
        // A default request with no targeting; loadAd starts fetching asynchronously and the
        // method continues without waiting.
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        // The ids must exist in fragment_admob and name Button views; otherwise a cast fails, or a
        // null reaches setOnClickListener below.
        grammarButton = (Button) view.findViewById(R.id.admobGrammaire);
        conjugationButton = (Button) view.findViewById(R.id.admobConjugaison);
        conjugationTableButton = (Button) view.findViewById(R.id.admobTabconjugaison);
        calButton = (Button) view.findViewById(R.id.admobCAL);
        readingButton = (Button) view.findViewById(R.id.admobLecture);
        lexiconButton = (Button) view.findViewById(R.id.admobLexique);
        calReadingButton = (Button) view.findViewById(R.id.admobLectureCAL);
        spellingButton = (Button) view.findViewById(R.id.admobOrthographe);

        try {
            // Uses the device's default time zone with French locale rules. Non-lenient, so
            // out-of-range field values throw instead of rolling over; any exception ends the
            // block silently.
            Calendar cal = Calendar.getInstance(Locale.FRANCE);
            cal.setLenient(false);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            // Before 6 a.m. the date counts as the previous day
            if (hour < 6) {
                cal.add(Calendar.DATE, -1);
            }
            String month = "";
            int monthValue = cal.get(Calendar.MONTH) + 1;

            if (monthValue < 10){
                month ="0"+monthValue;

            }else{
                month = monthValue+"";
            }
            String day = "";

            int dayValue= cal.get(Calendar.DAY_OF_MONTH);
            if (dayValue < 10){
                day ="0"+dayValue;

            }else{
                day = dayValue+"";
            }
            String dateActuel = day+"-"+month+"-"+cal.get(Calendar.YEAR) ;

            if((((cal.get(Calendar.MONTH) + 1) == 9 ||( cal.get(Calendar.MONTH) + 1) == 10
                    || (cal.get(Calendar.MONTH) + 1) == 11 || (cal.get(Calendar.MONTH) + 1) == 12) &&(cal.get(Calendar.YEAR)==2019))){

            }else if(cal.get(Calendar.YEAR)==2020 ) {

            }

        }catch (Exception ex){

        }

        // Wiring happens after the try block so a calendar failure cannot leave the buttons
        // without listeners.
        grammarButton.setOnClickListener(grammarListener);
        conjugationButton.setOnClickListener(conjugationListener);
        conjugationTableButton.setOnClickListener(conjugationTableListener);
        calButton.setOnClickListener(calListener);
        readingButton.setOnClickListener(readingListener);
        lexiconButton.setOnClickListener(lexiconListener);
        calReadingButton.setOnClickListener(calReadingListener);
        spellingButton.setOnClickListener(spellingListener);

        return view;
    }



}
