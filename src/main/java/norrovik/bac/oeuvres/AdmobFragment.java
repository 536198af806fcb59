package norrovik.bac.oeuvres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l.a.f;

import app.listeners.AdmobGrammarClickListener;
import app.listeners.AdmobIndexClickListener;
import app.listeners.ConjugationOpenListener;
import app.listeners.DisciplineIndexListener;
import app.listeners.FragmentIndexListener;
import app.listeners.LexiqueClickListener;
import app.listeners.OpenLectureIndexListener;
import app.listeners.OrthographeClickListener;

import c.b.b.a.a.d_2;

import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.Locale;

public class AdmobFragment extends f {

    public AdView adView;

    public AdmobFragment() {
        new AdmobGrammarClickListener(this);
        new AdmobIndexClickListener(this);
        new ConjugationOpenListener(this);
        new DisciplineIndexListener(this);
        new FragmentIndexListener(this);
        new LexiqueClickListener(this);
        new OpenLectureIndexListener(this);
        new OrthographeClickListener(this);
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = layoutInflater.inflate(R.layout.fragment_admob, viewGroup, false);

        adView = (AdView) view.findViewById(R.id.adView);
        d_2 adRequest3 = new d_2.a_2().a();

        adView.a(adRequest3);

        try {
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

        return view;
    }



}
