/*
 * Builds the guest menu view from fragment_choix and wires seven buttons to listeners that each
 * receive this fragment. The listeners are created with the fragment itself before any view
 * exists. They are attached only once onCreateView has found the buttons.
 */
package norrovik.bac.oeuvres;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.listeners.ChoixGrammarOpener;
import app.listeners.ChoixLectureIndexCalOpener;
import app.listeners.ChoixLectureIndexOpener;
import app.listeners.ChoixLexiqueOpener;
import app.listeners.ChoixOrthographeOpener;
import app.listeners.ChoixToIndexListener;
import app.listeners.ImperatifTableauListener;

/**
 * Guest menu of PrincipalActivity: the same buttons as ChoixConnected, whose listeners send no
 * "Connected" extra, so every destination stays in guest mode.
 */
public class ChoixFragment extends Fragment {

    public  Button conjugationTableButton, grammarButton, conjugationButton, spellingButton, lexiconButton,
            readingButton,calButton;


    /**
     * Built during field initialisation with this fragment, so each listener holds the fragment
     * from the start and can reach it when clicked.
     */
    public View.OnClickListener conjugationTableListener = new ImperatifTableauListener(this);
    public View.OnClickListener conjugationListener = new ChoixToIndexListener(this);

    public View.OnClickListener grammarListener = new ChoixGrammarOpener(this);

    public View.OnClickListener spellingListener = new ChoixOrthographeOpener(this);

    public View.OnClickListener lexiconListener = new ChoixLexiqueOpener(this);

    public View.OnClickListener readingListener = new ChoixLectureIndexOpener(this);

    public View.OnClickListener calListener=new ChoixLectureIndexCalOpener(this);


    /**
     * Android re-creates fragments through a public no-argument constructor, so this constructor
     * has to stay.
     */
    public ChoixFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = layoutInflater.inflate(R.layout.fragment_choix, viewGroup, false);

        // Each id must exist in fragment_choix. A missing one leaves its field null, and the
        // setOnClickListener call below then throws.
        grammarButton = (Button) view.findViewById(R.id.Grammaire);
        conjugationButton = (Button) view.findViewById(R.id.conjugaison);
        conjugationTableButton= (Button) view.findViewById(R.id.tabconjugaison);
        spellingButton = (Button) view.findViewById(R.id.Orthographe);
        readingButton=(Button)view.findViewById(R.id.Lecture);
        lexiconButton=(Button)view.findViewById(R.id.Lexique);
        calButton = (Button) view.findViewById(R.id.CAL);

        conjugationButton.setOnClickListener(conjugationListener);
        conjugationTableButton.setOnClickListener(conjugationTableListener);
        spellingButton.setOnClickListener(spellingListener);
        grammarButton.setOnClickListener(grammarListener);
        lexiconButton.setOnClickListener(lexiconListener);
        readingButton.setOnClickListener(readingListener);
        calButton.setOnClickListener(calListener);

        return view;
    }


}
