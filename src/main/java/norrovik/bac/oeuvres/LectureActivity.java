/*
 * Shows one reading lesson screen built from the launching intent. The PASSE_RANG extra picks an
 * entry from the course list that LessonLoader returns for COURS, and up to eight part views are
 * filled from that entry, with blank ones hidden. The Unité and Discipline extras pick one fixed
 * HTML reading text, which is displayed and then turned into plain text in content, with source
 * lines, padding and some spellings changed. Each listener created at the end of onCreate receives
 * the activity. The activity's public fields and static accessors expose tts, rang, content and
 * the views. onPause stops speech and onDestroy hands the engine to TextHelper.shutdown.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import app.util.TextHelper;

import app.listeners.LectureAudioListener;
import app.listeners.LectureSeekListener;
import app.listeners.Part3ClickListener;
import app.listeners.Part6ClickListener;
import app.listeners.Part7ClickListener;
import app.listeners.LectureSpeakAllListener;
import app.listeners.LectureTtsInitListener;
import app.listeners.LessonLoader;
import app.listeners.Part1ClickListener;
import app.listeners.Part2ClickListener;
import app.listeners.LecturePitchSeekListener;
import app.listeners.Question;
import app.listeners.Part4ClickListener;
import app.listeners.Part5ClickListener;
import app.listeners.LectureSilenceListener;
import app.listeners.LectureGoogleTtsInitListener;

import java.util.List;
import java.util.Locale;

/**
 * All state is held in public fields so that the listener objects, each given this activity, can
 * reach it. Almost all setup happens in one pass through onCreate, in a fixed order: window flags,
 * layout, locale, views, intent extras, lesson list, part texts, reading text, engine, listeners.
 */
public class LectureActivity extends Activity {
    /**
     * Set from the DISCIPLINE extra in onCreate. It becomes the empty string when the extras
     * bundle or that key is missing, because any exception during the read falls back to "".
     */
    public String discipline;
    /**
     * After onCreate this refers to the second engine created there, not the first. It is null
     * until onCreate runs.
     */
    public TextToSpeech tts;
    /**
     * All three buttons get click listeners at the end of onCreate. Only autre_bouton has its
     * visibility changed, and that depends on the course name.
     */
    public Button speakBtn, stopBtn, autre_bouton;
    public TextView textEt;
    /**
     * Speech rate and pitch controls. Each gets its own change listener, holding the activity,
     * near the end of onCreate.
     */
    public SeekBar sBSpeechRate, sBpitchRate;
    public double lastSpeechRate = 0, lastPitchRate = 0;

    /**
     * Holds a plain-text copy of the displayed reading text after onCreate's replacements. It
     * starts as "" and stays "" when the Unité extra matches none of the units tested in onCreate.
     * It can also be read and written through the static getContent and setContent.
     */
    public String content = "";

    /**
     * Zero-based index into lessons that chooses which entry fills the part views. It is taken
     * from PASSE_RANG and is 0 when that extra is missing or is not an integer.
     */
    public Integer rang = 0;

    /**
     * Only these eight part views are kept as fields. part9 and part10 are looked up as locals in
     * onCreate and are not stored.
     */
    public TextView part1, part2, part3, part4, part5, part6, part7, part8;

    /**
     * This instance is created during field initialisation, before onCreate runs, with the
     * activity as its argument. onCreate uses it to load lessons and then replaces the field with
     * a new LessonLoader.
     */
    public LessonLoader lessonLoader = new LessonLoader(this);

    /**
     * The order matters in several places. Views are looked up only after setContentView, lessons
     * must be loaded before rang indexes them, and content is derived only after the matching text
     * has been set on textEt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flag arguments are FLAG_FULLSCREEN, so only that flag is switched on and the window
        // hides the status bar. These window flags are set before super.onCreate and
        // setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The screen stays on for as long as this window is visible, so a long reading is not cut
        // off by the display timing out.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture);
        // Forces French for the process default Locale and for the base context's resource
        // configuration. Resources with a French qualifier are therefore chosen for the rest of
        // this activity.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        // Each cast assumes the id in activity_lecture names a view of that type. Otherwise a
        // ClassCastException ends onCreate here.
        headerView = (TextView) findViewById(R.id.monentete);
        textEt = (TextView) findViewById(R.id.textEt);
        speakBtn = (Button) findViewById(R.id.speakBtn);
        autre_bouton = (Button) findViewById(R.id.autretexte);
        // evaluation4 is only looked up; it is not kept in a field and gets no listener in this
        // method.
        Button evaluation4 = (Button) findViewById(R.id.evaluation4);

        stopBtn = (Button) findViewById(R.id.stopBtn);
        sBSpeechRate = (SeekBar) findViewById(R.id.sBSpeechRate);
        sBpitchRate = (SeekBar) findViewById(R.id.sBPitchRate);

        part1 = (TextView) findViewById(R.id.part1);
        part2 = (TextView) findViewById(R.id.part2);
        part3 = (TextView) findViewById(R.id.part3);
        part4 = (TextView) findViewById(R.id.part4);
        part5 = (TextView) findViewById(R.id.part5);
        part6 = (TextView) findViewById(R.id.part6);
        part7 = (TextView) findViewById(R.id.part7);
        part8 = (TextView) findViewById(R.id.part8);
        // These two views are only looked up and are not used further in onCreate.
        TextView part9 = (TextView) findViewById(R.id.part9);
        TextView part10 = (TextView) findViewById(R.id.part10);


        // At this point parts 4 to 8 still hold whatever text the layout gave them, because lesson
        // text is set later. Any of them that is blank after trim is hidden. onCreate only ever
        // sets GONE on these views, never VISIBLE, so a part hidden here stays hidden even if the
        // lesson later gives it text.
        if (part4.getText().toString().trim().isEmpty() || part4.getText().toString().trim().equals("")) {

            part4.setVisibility(View.GONE);
        }
        if (part5.getText().toString().trim().isEmpty() || part5.getText().toString().trim().equals("")) {

            part5.setVisibility(View.GONE);
        }
        if (part6.getText().toString().trim().isEmpty() || part6.getText().toString().trim().equals("")) {

            part6.setVisibility(View.GONE);
        }
        if (part7.getText().toString().trim().isEmpty() || part7.getText().toString().trim().equals("")) {

            part7.setVisibility(View.GONE);
        }
        if (part8.getText().toString().trim().isEmpty() || part8.getText().toString().trim().equals("")) {

            part8.setVisibility(View.GONE);
        }


        // The extra's value is turned into a string and parsed. For example "3" gives 3. "abc"
        // throws NumberFormatException, and a missing bundle or key throws NullPointerException,
        // and both fall back to 0. A negative number is accepted as it is.
        try {
            rang =
                    Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        } catch (Exception e) {
            rang = 0;
        }

        try {
            Integer.parseInt(getIntent().getExtras().get("Score").toString());
        } catch (Exception e) {
        }

        // Any exception here, such as a missing bundle or a missing DISCIPLINE key, leaves
        // discipline as "" rather than null. This makes the later discipline.equals call valid.
        try {
            discipline =
                    getIntent().getExtras().get("DISCIPLINE").toString();
        } catch (Exception e) {
            discipline = "";
        }

        try {
            getIntent().getExtras().get("condFausseRep").toString();
        } catch (Exception e) {
        }

        try {
            getIntent().getExtras().get("fausseRep1").toString();
        } catch (Exception e) {
        }

        try {
            getIntent().getExtras().get("fausseRep2").toString();
        } catch (Exception e) {
        }

        try {
            getIntent().getExtras().get("fausseRep").toString();
        } catch (Exception e) {
        }

        try {
            getIntent().getExtras().get("TOUT_REPONDU").toString();
        } catch (Exception e) {
        }

        try {
            getIntent().getExtras().get("NonRepondu1").toString();
        } catch (Exception e) {
        }

        try {
            getIntent().getExtras().get("NonRepondu2").toString();
        } catch (Exception e) {
        }

        try {
            getIntent().getExtras().get("NonRepondu3").toString();
        } catch (Exception e) {
        }

        try {
            getIntent().getExtras().get("NonRepondu4").toString();
        } catch (Exception e) {
        }

        try {
            getIntent().getExtras().get("NonRepondu5").toString();
        } catch (Exception e) {
        }

        try {
            getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception e) {
        }


        // Unlike the reads above, this one is not guarded. A missing extras bundle or a missing
        // COURS key throws NullPointerException and the activity fails to start. The course name
        // is passed to the loader as a string, and the returned list is indexed by rang below.
        lessons = lessonLoader.getAllQuestionByCours(getIntent().getExtras().get("COURS").toString());

        // This first engine reports to LectureTtsInitListener. It is shut down later in onCreate
        // and replaced before the method returns.
        tts = new TextToSpeech(getApplicationContext(), new LectureTtsInitListener(this));

        part1 = (TextView) findViewById(R.id.part1);
        part2 = (TextView) findViewById(R.id.part2);
        part3 = (TextView) findViewById(R.id.part3);
        part4 = (TextView) findViewById(R.id.part4);
        part5 = (TextView) findViewById(R.id.part5);
        part6 = (TextView) findViewById(R.id.part6);
        part7 = (TextView) findViewById(R.id.part7);
        part8 = (TextView) findViewById(R.id.part8);


        lessonLoader = new LessonLoader(this);

        // PASSE_RANG is read again with the same rule, so rang ends up with the same value as the
        // first read: the parsed integer, or 0 on any failure.
        try {
            rang = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        } catch (Exception e) {
            rang = 0;
        }
        // Each of the eight parts of lessons.get(rang) is passed, with "xx" and "" and the
        // matching view, to TextHelper.setReplacedText. rang must lie between 0 and lessons.size()
        // - 1. With five lessons, a PASSE_RANG of 5 throws IndexOutOfBoundsException, and an empty
        // list throws for any rang.
        TextHelper.setReplacedText(lessons.get(rang).part1, "xx", "", part1);
        TextHelper.setReplacedText(lessons.get(rang).part2, "xx", "", part2);
        TextHelper.setReplacedText(lessons.get(rang).part3, "xx", "", part3);
        TextHelper.setReplacedText(lessons.get(rang).part4, "xx", "", part4);
        TextHelper.setReplacedText(lessons.get(rang).part5, "xx", "", part5);
        TextHelper.setReplacedText(lessons.get(rang).part6, "xx", "", part6);
        TextHelper.setReplacedText(lessons.get(rang).part7, "xx", "", part7);
        TextHelper.setReplacedText(lessons.get(rang).part8, "xx", "", part8);

        // Visibility is decided again from the text each view now holds, this time for all eight
        // parts. For example, a part whose text is "   " trims to "" and is hidden. A part with
        // any visible character is left as it was.
        if (part1.getText().toString().trim().isEmpty()) {

            part1.setVisibility(View.GONE);
        }
        if (part2.getText().toString().trim().isEmpty()) {

            part2.setVisibility(View.GONE);
        }
        if (part3.getText().toString().trim().isEmpty()) {

            part3.setVisibility(View.GONE);
        }
        if (part4.getText().toString().trim().isEmpty()) {

            part4.setVisibility(View.GONE);
        }
        if (part5.getText().toString().trim().isEmpty()) {

            part5.setVisibility(View.GONE);
        }
        if (part6.getText().toString().trim().isEmpty()) {

            part6.setVisibility(View.GONE);
        }
        if (part7.getText().toString().trim().isEmpty()) {

            part7.setVisibility(View.GONE);
        }
        if (part8.getText().toString().trim().isEmpty()) {

            part8.setVisibility(View.GONE);
        }

        // Shows the extra button for unit 2 outside the C.A.L discipline. The course-name test
        // that follows then sets the visibility again in both of its branches.
        if (TextHelper.extraEquals(this, "Unité", "Unité 2") && !TextHelper.extraEquals(this, "Discipline", "C.A.L")) {
            autre_bouton.setVisibility(View.VISIBLE);
        }
        // Because both branches set the visibility, the button ends up visible exactly when COURS
        // equals one of the nine listed names. For example, "Lecture 31" shows it and "Lecture 22"
        // hides it, whatever the unit test above decided.
        if (TextHelper.extraEquals(this, "COURS", "Lecture 23") || TextHelper.extraEquals(this, "COURS", "Lecture 31") || TextHelper.extraEquals(this, "COURS", "Lecture 32")
                || TextHelper.extraEquals(this, "COURS", "Lecture 33") || TextHelper.extraEquals(this, "COURS", "Lecture 41") || TextHelper.extraEquals(this, "COURS", "Lecture 43") || TextHelper.extraEquals(this, "COURS", "Lecture 51") || TextHelper.extraEquals(this, "COURS", "Lecture 52") || TextHelper.extraEquals(this, "COURS", "Lecture 53")) {
            autre_bouton.setVisibility(View.VISIBLE);
        } else {
            autre_bouton.setVisibility(View.GONE);
        }

        if (discipline.equals("Lecture")) {

        }
        // The header text is fixed and does not depend on the discipline or the unit.
        headerView.setText("Lecture");

        // The text shown is cleaned up into "content": source line stripped, some words respelled
        if (getIntent().getExtras().get("Unité").toString().equals("Unité 1")) {
            // The Unité test just above reads that extra without a guard, so a missing Unité key
            // throws NullPointerException there. Within unit 1, the C.A.L discipline gets a
            // dialogue whose speaker names are coloured through font tags. Any other discipline
            // gets a poem.
            if (TextHelper.extraEquals(this, "Discipline", "C.A.L")) {
                textEt.setText(Html.fromHtml(
                        "<p><font color='#85C441' >Le papa  </font> :  Bonjour madame, j’aimerais inscrire ma fille Sarah dans votre école. Est-ce que je peux avoir des informations ?<br/>\n" +
                                "<p><font color='#85C441' >La directrice </font> : Oui avec plaisir. Quel âge a Sarah ?<br/>\n" +
                                "<p><font color='#85C441' >Le papa </font>: Elle a six ans.<br/>\n" +
                                "<p><font color='#85C441' >La directrice </font> : Est-ce que vous habitez dans le quartier ?<br/>\n" +
                                "<p><font color='#85C441' >Le papa </font> : Oui, nous habitons tout prés de l’école. Combien d’apprenants avez-vous dans la classe de CP ?<br/>\n" +
                                "<p><font color='#85C441' >La directrice</font> : Nous avons 28 apprenants par classe.<br/>\n" +
                                "<p><font color='#85C441' >Le papa </font> : Avez-vous une cantine et une infirmerie à l’école ?<br/>\n" +
                                "<p><font color='#85C441' >La directrice </font> : Il n’y a pas de cantine à l’école mais nous avons une infirmerie.<br/>\n" +
                                "<p><font color='#85C441' >Le papa </font> : Vous avez des activités récréatives pendant leur demi-journée de libre ?<br/>\n" +
                                "<p><font color='#85C441' >La directrice </font> : Oui, nous avons un atelier de peinture et un terrain de sport.<br/>\n" +
                                "<p><font color='#85C441' >Le papa </font> : Merci madame pour toutes ces informations. Sarah va se plaire dans votre école.<br/>\n" +
                                "<p><font color='#85C441' >La directrice </font> : Tu es la bienvenue Sarah. Je vous invite à visiter l'école.<br/>\n" +
                                "<p><font color='#85C441' >Sarah </font> : Merci madame.<br/><br/><font color='#ffffff'>xxxxxxxxxxxxxxxxxxxx </font>Source: Mes apprentissages en français, Page: 22-23 "));
                // getText().toString() returns the characters left after Html.fromHtml, so tags
                // are gone and only text remains. The source line is removed and a name is
                // respelled. replaceAll then deletes "xx" in pairs: a run of twenty x's vanishes
                // completely, while a run of five would leave a single "x".
                content = textEt.getText().toString()
                        .replace("Source: Mes apprentissages en français, Page: 22-23", "").replace("Adam", "Adame").replaceAll("xx", "");

            } else {

                // In the non-C.A.L branch of unit 1, footnote markers are written as superscripts,
                // and three footnotes follow the author line.
                textEt.setText(Html.fromHtml(
                        "<p style='text-align:center;'><font color='#85C441' >Ronde<br/>\n" +
                                "Pour adorer ce que j'ai brûlé </font></p><br/>\n" +
                                "Il y a des livres qu’on lit, assis sur une planchette<br/>\n" +
                                "Devant un pupitre d’écolier.<br/><br/>\n" +
                                "Il y a des livres qu’on lit en marche<br/>\n" +
                                "(Et c’est aussi à cause de leur format) ;<br/>\n" +
                                "Tels sont pour les forêts, tels pour d’autres campagnes, [...]<br/>\n" +
                                "Il y en a que je lus en diligence<sup>1</sup>;<br/><br/>\n" +
                                "D’autres, couché au fond des greniers<sup>2</sup> à foin.<br/>\n" +
                                "[...]<br/>\n" +
                                "Il y en a que l’on chérit comme des frères<br/>\n" +
                                "Plus purs et qui ont vécu mieux que nous.<br/>\n" +
                                "Il y en a dans d’extraordinaires écritures<br/>\n" +
                                "Et qu’on ne comprend pas, même quand on les a beaucoup étudiées.<br/><br/>\n" +
                                "[...] Il en a qui ne valent pas quatre sous<sup>3</sup><br/>\n" +
                                "D’autres qui valent des prix considérables.<br/>\n" +
                                "Il y en a qui parlent de rois et de reines,<br/>\n" +
                                "Et d’autres, de très pauvres gens.<br/>\n" +
                                "Il y en a dont les paroles sont plus douces<br/>\n" +
                                "Que le bruit des feuilles à midi. [...]<br/>\n" +
                                "André Gipe, Les Nourritures terrestres, © Editions Gallimard.<br/><br/>\n" +
                                "1.<b><u> Diligence</u></b>: voiture 8 chevaux qui transportait des voyageurs. <br/>\n" +
                                "2. <b><u>Grenier</u></b>: lieu où on conserve le grain, !étage le plus élevé d'une maison. \n" +
                                "<br/> 3.<b><u> Sou(s)</u></b> ancienne monnaie.<br/>" +
                                "<font color='#ffffff'> </font>Source: Mes apprentissages en français, Page: 6"));


                // The order matters here. The three footnote lines and the author line are removed
                // as whole strings first, because replace("1", "") and the three similar calls
                // then delete every digit 1 to 4 anywhere, including the superscript markers.
                // After that step the footnote lines would no longer match. The "Page: 6" line can
                // still be matched afterwards because 6 is not among the removed digits.
                // replace("sens", "sence") acts on any substring, not only on whole words.
                content = textEt.getText().toString()
                        .replace("3. Sou(s) ancienne monnaie.", "").replace("2. Grenier: lieu où on conserve le grain, !étage le plus élevé d'une maison.", "")
                        .replace("1. Diligence: voiture 8 chevaux qui transportait des voyageurs.", "")
                        .replace("André Gipe, Les Nourritures terrestres, © Editions Gallimard.", "")
                        .replace("1", "").replace("2", "").replace("3", "").replace("4", "").replace("Libr'' Éducation", "Libre éducation").replace("[...]", "")
                        .replace(" Source: Mes apprentissages en français, Page: 6", "").replace("sens", "sence").replace("nous pouvons tous", "nous pouvons tousse").replace("tous participer", "tousse participer").replaceAll("DIR IDDIK", "Dire Iddik");

            }
        } else if (TextHelper.extraEquals(this, "Unité", "Unité 2")) {
            if (!TextHelper.extraEquals(this, "Discipline", "C.A.L")) {
                // In unit 2 outside C.A.L, a letter is shown. Runs of x's in a #ffffff font sit
                // before the date line and before the signature.
                textEt.setText(Html.fromHtml(
                        "  <font color='#ffffff'>xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx</font>  Tanger, le 20 octobre 2018 </p><br/>\n" +
                                "                             <p style='text-align:center;'>  Chers papi et mamie, </p><br/>\n" +
                                "J'espère que vous allez bien.<br/>\n" +
                                "Nous sommes de retour à la maison, nous avons passé d'excellentes vacances.<br/>\n" +
                                "Vous nous manquez beaucoup ! Papa a consulté la météo hier , nous avons vu qu'il fait beau aussi chez vous à Casablanca.<br/>\n" +
                                "Nous avons passé une semaine à Valence, C'est une des jolies villes d'Espagne.<br/>\n" +
                                "Pour se séjour, papa a choisi la pension que vous connaissez celle à côté du supermarché, en face du parc aquatique.<br/>\n" +
                                "Il a fait beau temps, nous faisions de la marche tous les matins puis nous prenions le déjeuner vers treize heures dans un petit restaurant du centre-ville, chez notre ami Jamal.\n" +
                                "Quel bonheur de si bien manger!<br/>\n" +
                                "L'après-midi du mercredi, nous sommes allés au parc aquatique. Il est merveilleux; nous avons pris en photo les dauphins qui jouaient entre eux ainsi que les phoques qui réalisaient de belles acrobaties dans leur aquarium.<br/>\n" +
                                "Nous profiterons de nos derniers jours de vacances à Tanger pour aller visiter la grotte d'Hercule ce lieu magnifique au bord de la mer.<br/>\n" +
                                "J'ai hâte de vous voir. À bientôt et grosses bises de vos petit-enfants Adam et Lina! <br/>\n" +
                                "<font color='#ffffff'>xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx</font>Adam <br/><br/><font color='#ffffff'></font>Source: Mes apprentissages en français, Page: 26 <br/><br/> "));

                content = textEt.getText().toString().replace("Adam", "Adame");
                content = textEt.getText().toString().replace("beaucoup plus", "beaucoup plu").replace("Jamaa El-Fna", "Jamae elle fna").replace("le sense de l'engagement", "le sensse de l'engagement");
                // Each of these assignments starts again from textEt's text, so content keeps only
                // what this one produces. That is the text with the x run and source line removed
                // as one string, the name respelled, and any remaining x's deleted in pairs.
                content = textEt.getText().toString().replace("xxxxxxxxxxxxxxxxxxxx Source: Mes apprentissages en français, Page: 26", "").replace("Adam", "Adame").replaceAll("xx", "");

            } else {

                // In unit 2 with the C.A.L discipline, the text starts with theme, objective and
                // context headings in one colour, followed by dialogue lines with speaker names in
                // a second colour.
                textEt.setText(Html.fromHtml(
                        "<font color='#D81A60'>Thème </font> : Voyages et souvenirs<br/>\n" +
                                "<font color='#D81A60'>Objectif de communication </font> : Situer un personnage ou un objet dans l’espace et dans le temps. Raconter.<br/>\n" +
                                " <font color='#D81A60'>Contexte </font> : Rita raconte ses vacances à ses camarades.<br/>\n" +
                                "<p><font color='#85C441' >Rita </font> : Bonjour mes camarades, je vais vous parler de mon voyage à Marrakech.<br/>\n" +
                                "<p><font color='#85C441' >Amine </font> : Quand es-tu allée a Marrakech ?<br/>\n" +
                                "<p><font color='#85C441' >Rita </font> : La semaine dernière, pendant les vacances avec mes parents. J’ai visité la Koutoubia, Jamaa El-Fna et l’ancienne médina.<br/>\n" +
                                "<p><font color='#85C441' >Nora </font> : Où se trouve la Koutoubia ?<br/>\n" +
                                "<p><font color='#85C441' >Rita </font> : Nora, la Koutoubia est entre la ville nouvelle et l’ancienne médina. Le visiteur la voit de loin.<br/>\n" +
                                "<p><font color='#85C441' >Amine </font>: La Koutoubia est une ancienne mosquée, elle existe depuis plusieurs centaines d’années.<br/>\n" +
                                "<p><font color='#85C441' >Rita </font> : Oui, Amine. Je me suis ensuite promenée sur la place de Jamaa El-Fna pendant quelques heures puis nous sommes allés dans un bazar en face de la place a côté des magasins de souvenirs. <br/> <br/><font color='#ffffff'> </font>Source: Mes apprentissages en français, Page: 24-25"));
                // The first replace looks for a multi-line literal string. String.replace returns
                // the text unchanged when a pattern is absent, so only the patterns that occur in
                // this dialogue alter content, such as the place name that gets respelled.
                content = textEt.getText().toString()
                        .replace(" unite2.setText(\"La pollution de l'environnement\");\n" +
                                "\n" +
                                "                    unite3.setText(\"La mort par le pétrole\");\n" +
                                "Source: Mes apprentissages en français, Page: 24-25", "").replace("beaucoup plus", "beaucoup plu").replace("Jamaa El-Fna", "Jama lèFna").replace("le sense de l'engagement", "le sensse de l'engagement");

            }
        } else if (TextHelper.extraEquals(this, "Unité", "Unité 3")) {
            // In unit 3, the C.A.L discipline gets a classroom dialogue and any other discipline
            // gets an article.
            if (TextHelper.extraEquals(this, "Discipline", "C.A.L")) {

                textEt.setText(Html.fromHtml(
                        "Des apprenants reçoivent un écologiste dans leur classe. Il leur expose les avantages de la protection de l’environnement et les inconvénients de la pollution.<br/> </p>\n" +

                                "<p><font color='#85C441' >Apprenant 1 </font> : Vous êtes écologiste. Êtes-vous satisfait de votre métier ?<br/></p>\n" +
                                "<p><font color='#85C441' >L'écologiste </font> : Bien sûr ! C’est un métier passionnant qui me permet de militer pour la préservation de l’environnement et le respect de la nature.<br/></p>" +
                                "<p><font color='#85C441' >Apprenant 2 </font> : Que pensez-vous de la nouvelle poubelle-tri ?<br/></p>\n" +
                                "<p><font color='#85C441' >L’écologiste </font> : Cette poubelle est beaucoup plus pratique que l’ancienne. C’est la meilleure solution pour préserver l’environnement. Le défaut de l’ancienne, c’est de ne pas pouvoir faire le tri des ordures.<br/>\n" +

                                "<p><font color='#85C441' >Apprenant 3 </font> : Et pourquoi a-t-on remplacé les sacs en plastique par ceux en tissu ou en papier ?<br/></p>" +
                                "<p><font color='#85C441' >L’écologiste </font> : Les sacs en papier ont la qualité d’être biodégradables. Ils ne présentent aucun danger pour la nature ou les animaux, contrairement à ceux en plastique.<br/>\n" +

                                "<p><font color='#85C441' >Apprenant 4 </font> : Vous êtes une personne trés importante. Merci Monsieur pour ces éclaircissements.<br/></p>" +
                                "<p><font color='#85C441' >L’écologiste </font> : Merci à vous, vous êtes des enfants responsables et vous serez de bons citoyens !</p>" +
                                "<br/><font color='#ffffff'>xxxxxxxxxxxxxxxxxxxx </font>Source: Mes apprentissages en français, Page: 60-61"));

                // The x run and source line are removed as one string. The next pattern does occur
                // here: "beaucoup plus pratique" becomes "beaucoup plu pratique". The last two
                // patterns leave the text unchanged when absent.
                content = textEt.getText().toString().replace("xxxxxxxxxxxxxxxxxxxx Source: Mes apprentissages en français, Page: 60-61", "").replace("beaucoup plus", "beaucoup plu").replace("Jamaa El-Fna", "Jamae elle fna").replace("le sense de l'engagement", "le sensse de l'engagement");


            } else {

                // Unit 3 outside C.A.L shows an article in which an upper-case name appears
                // several times. That name is respelled in content below.
                textEt.setText(Html.fromHtml(
                        "<p style='text-align:center;'><font color='#85C441' >Rachid el Ouali et DIR IDDIK <br/></font></p>\n" +
                                "\n" +
                                "Rachid el Ouali est né à Rabat. C’est un comédien, réalisateur et producteur marocain très célèbre. Cet homme aux multiples talents est grand, séduisant et très sportif. Il s’habille toujours d’un tee-shirt, d'un\n" +
                                "pantalon en jeans et d’espadrilles. On le qualifie de dynamique, gentil et serviable. Il est également ambitieux et bénévole, toujours présent dans de nombreuses manifestations humanitaires au Maroc et à l'étranger.<br/>\n" +
                                "\n" +
                                "Il fait aussi de bonnes actions, en parrainant par exemple la plateforme sur Internet DIR IDDIK («Mets la main à la pâte»). Celle-ci vise à «nous sensibiliser et à nous faire prendre conscience qu'en donnant un peu de notre temps, nous pouvons tous participer\n" +
                                "à l'amélioration de l’environnement socio-économique du Maroc».<br/>\n" +
                                "\n" +
                                "DIR IDDIK vise aussi à développer un réseau de volontaires ( notamment chez les jeunes) afin de participer à un grand projet de réhabilitation et d’embellissement des quartiers délabrés. Les missions consistent donc à nettoyer les ordures et les saleté,\n" +
                                "entretenir les jardins et les pelouses, planter des fleurs et des arbustes dans les rues\n" +
                                "peindre les portes, fenêtres et façades défraîchies…<br/>\n" +
                                "\n" +
                                "DIR IDDIK prône certaines valeurs comme le sens de l'engagement, la citoyenneté, la solidarité, l'esprit d'équipe, la responsabilité, l'accomplissement et le partage. Cette association a pour but de redonner une belle image à certains quartiers, et de s'engager pour le bien-être de\n" +
                                "la planète tout en protégeant davantage l'environnement. <br/><br/><font color='#ffffff'>xxxxxxxxxxxxxxxxxxxx </font>Source: Mes apprentissages en français, Page: 62"));
                // replace("sens", "sence") hits every occurrence, so "sensibiliser" becomes
                // "sencibiliser" and "sens de l'engagement" becomes "sence de l'engagement". Once
                // "nous pouvons tous" becomes "nous pouvons tousse", the phrase reads "tousse
                // participer", so the next pattern only matches "tous participer" elsewhere.
                // replaceAll treats its pattern as a regex, but this pattern has no special
                // characters.
                content = textEt.getText().toString().replace("xxxxxxxxxxxxxxxxxxxx Source: Mes apprentissages en français, Page: 62", "").replace("sens", "sence").replace("nous pouvons tous", "nous pouvons tousse").replace("tous participer", "tousse participer").replaceAll("DIR IDDIK", "Dire Iddik");
            }


        } else if (TextHelper.extraEquals(this, "Unité", "Unité 4")) {
            // In unit 4, the C.A.L discipline gets a pharmacy dialogue, which also opens with
            // theme, objective and context headings. Any other discipline gets an article on hand
            // hygiene.
            if (TextHelper.extraEquals(this, "Discipline", "C.A.L")) {

                textEt.setText(Html.fromHtml(
                        " <br/><br/>\n" +
                                "<font color='#D81A60'>Thème </font> : santé et maladie <br/>\n" +
                                "<font color='#D81A60'>Objectif de communication </font> : Expliquer.<br/><br/>\n" +
                                "\n" +
                                "<font color='#D81A60'>Contexte </font> : un malade dans une pharmacie demande un conseil.<br/>\n" +
                                "<p><font color='#85C441' >Le malade </font> : Bonjour Madame, je voudrais s’il vous plaît un médicament pour calmer mes douleurs de ventre.<br/>\n" +
                                "<p><font color='#85C441' >La pharmacienne </font> : Expliquez-moi ce qui vous arrive.<br/>\n" +
                                "<p><font color='#85C441' >Le malade </font> : Je ne sais pas pourquoi j’ai mal, peut-être parce que j’ai beaucoup mangé hier soir.\n" +
                                "<p><font color='#85C441' >La pharmacienne </font> : C’est sûrement à cause de cela. Quand on mange beaucoup le soir on digère mal. C’est pourquoi il est conseillé de prendre un repas léger pour le dîner.<br/>\n" +
                                "<p><font color='#85C441' >Le malade </font> : C’est vrai, J’ai mangé un tajine et beaucoup de gâteaux.<br/>\n" +
                                "<p><font color='#85C441' >La pharmacienne </font> : Montrez-moi où vous avez mal.<br/>\n" +
                                "<p><font color='#85C441' >Le malade </font> : J’ai mal à l’estomac.<br/>\n" +
                                "<p><font color='#85C441' >La pharmacienne </font> : Est-ce que vous avez des nausées et des diarrhées ?<br/>\n" +
                                "<p><font color='#85C441' >Le malade </font> : J’ai seulement des nausées.<br/>\n" +
                                "<p><font color='#85C441' >La pharmacienne </font> : Vous semblez bien souffrir d’une indigestion. Voici un médicament; si dans deux jours vous avez encore des douleurs, allez consulter un médecin.<br/>\n" +
                                "<p><font color='#85C441' >Le malade </font> : Est-ce que je dois suivre un régime alimentaire ?<br/>\n" +
                                "<p><font color='#85C441' >La pharmacienne</font> : Pour vous rétablir plus rapidement, buvez beaucoup d’eau et prenez de la soupe le soir.<br/><br/><font color='#ffffff'>xxxxxxxxxxxxxxxxxxxx </font>Source: Mes apprentissages en français, Page: 96-97"));
                // Apart from removing the x run and source line together, this is the same chain
                // of spelling replacements used for other dialogues. Any pattern that is absent
                // leaves content unchanged.
                content = textEt.getText().toString().replace("xxxxxxxxxxxxxxxxxxxx Source: Mes apprentissages en français, Page: 96-97", "").replace("beaucoup plus", "beaucoup plu").replace("Jamaa El-Fna", "Jamae elle fna").replace("le sense de l'engagement", "le sensse de l'engagement");

            } else {

                // The superscript in this text is rendered by Html.fromHtml as plain characters
                // following the number, and it stays in content.
                textEt.setText(Html.fromHtml(
                        "<p style='text-align:center;'><font color='#85C441' ><u>L'hygiène de la main</u> </font></p> <br/> \n" +
                                "Les mains sont le premier vecteur de transmission des bactéries. Car nos mains,nous les portons très souvent à notre bouche.Pour éviter toute contamination,il est recommandé de se laver les mains très souvent.<br/>" +
                                "Au 19<sup>ème</sup> siècle , le médecin français Louis Pasteur a mené des travaux de recherche qui ont permis de démontrer que des mesures d'hygiène pouvaient sauver l'humanité de maladies mortelles! Grâce à lui, l'hygiène est revenue en force et l'usage de l'eau et du savon est devenu essentiel.<br/>\n" +
                                "Ce père de l'immunologie a expliqué aux médecins l'importance de se laver les mains. Sa découverte de la pasteurisation a rendu possible la destruction de micro-organismes dangereux pour la santé. <br/>\n" +
                                "Aujourd'hui, pour limiter les risques d'infection et de contagion, il est indispensable de sensibiliser les populations à la nécessité d'adopter une hygiène stricte des mains car celles-ci sont les agents de transmission de nombreuses maladies.<br/>\n" +
                                "Se laver les mains, au quotidien, consiste à enlever les saletés, notamment les graisses et la matière organique, d'éventuels produits toxiques et certains microbes. La propreté des mains a un objectif essentiellement sanitaire.\n" +
                                " <br/><br/><font color='#ffffff'>xxxxxxxxxxxxxxxxxxxx </font>Source: Mes apprentissages en français, Page: 114 "));

                // The source line and its x run are removed together. The name replacement and the
                // "xx" pass then find nothing further in this text unless an x pair remains.
                content = textEt.getText().toString().replace("xxxxxxxxxxxxxxxxxxxx Source: Mes apprentissages en français, Page: 114", "").replace("Adam", "Adame").replaceAll("xx", "");

            }
        } else if (TextHelper.extraEquals(this, "Unité", "Unité 5")) {
            // In unit 5, the C.A.L discipline gets a teacher and pupils dialogue. Any other
            // discipline gets a narrative listing pedestrian rules, one per line.
            if (TextHelper.extraEquals(this, "Discipline", "C.A.L")) {

                textEt.setText(Html.fromHtml(
                        "<p><font color='#85C441'>Le professeur :</font> Décrivez-moi cette scène au tableau.<br/><br/></p>\n" +
                                "<p><font color='#85C441' >Elève 1 :</font> Il s’agit d’un enfant victime d’un accident de circulation.<br/></p>" +
                                "<p><font color='#85C441'>Le professeur :</font> À votre avis, pourquoi cela est-il arrivé ?<br/></p>\n" +
                                "<p><font color='#85C441'>Elève 2 :</font> Parce que l'enfant n’a pas fait attention en traversant..<br/></p>" +
                                "<p><font color='#85C441'>Elève 3 :</font> L'enfant n’a pas respecté le feu de signalisation.<br/></p>" +
                                "<p><font color='#85C441'>Le professeur :</font> Écoutez mes enfants ! Je vous recommande de faire très attention quand vous êtes sur la voie publique. Marchez sur le trottoir et jamais au milieu de la chaussée.<br/></p>\n" +
                                "<p><font color='#85C441'>Elève 4 :</font> Qu'est-ce que vous nous conseillez monsieur ?<br/></p>\n" +
                                "<p><font color='#85C441'>Le professeur :</font> Je vous conseille de faire attention aux voitures et aux motos, de ne pas vous hasarder sur la chaussée quand il y a\n" +
                                "des véhicules.<br/>\n" +
                                "<p><font color='#85C441'>Elève 5 :</font> Bien sûr monsieur ! Mais ça ne suffit pas.<br/></p>" +
                                "<p><font color='#85C441'>Le professeur :</font> Oui ! Vous avez intérêt à être très attentifs et vigilants quand vous traversez une chaussée. Traversez toujours sur le passage pour piétons.<br/>" +
                                "<p><font color='#85C441'>Elève 6 :</font> Moi, si j'étais à la place de cet enfant j'aurais attendu\n" +
                                "que les voitures passent.</font>" +
                                "<p><font color='#85C441'>Le professeur :</font> Le mieux serait de respecter le code de la route.</p>" +
                                "<br/><font color='#ffffff'>xxxxxxxxxxxxxxxxxxxx </font>Source: Mes apprentissages en français, Page: 136-137"));

                // The source line is removed first, then the same spelling replacements as for the
                // other dialogues. The patterns that do not occur in this text leave it unchanged.
                content = textEt.getText().toString().replace("xxxxxxxxxxxxxxxxxxxx Source: Mes apprentissages en français, Page: 136-137", "").replace("beaucoup plus", "beaucoup plu").replace("Jamaa El-Fna", "Jamae elle fna").replace("le sense de l'engagement", "le sensse de l'engagement");

            } else {

                // The rules are separated by <br/> tags, so in the plain text each dash item
                // starts on its own line.
                textEt.setText(Html.fromHtml(
                        "<p style='text-align:center;'><font color='#85C441' ><u>Leçon sur le code de la route.</u> </font></p> <br/>\n" +
                                " Ce matin, mes camarades et moi avons couru pour traverser la rue devant l’école car nous étions très en retard. L'agent de circulation, qui est posté là tous les jours, s’est fâché.\n" +
                                " Il nous a interpellés et il nous a dit: \n" +
                                "<br/>  — On ne vous a pas appris à traverser la rue, à l’école? Vous allez finir par avoir un accident !\n" +
                                " Les cours terminés, notre professeur nous a dit: \n" +
                                "<br/> — Les enfants, il est arrivé quelque chose de grave: l'agent qui surveille la circulation devant \n" +
                                " l’école est venu me dire que vous traversez les rues n'importe comment. Faut-il vous rappeler\n" +
                                "le code de la route pour les piétons? Cela me paraît nécessaire:\n" +
                                "<br/>  — Pour traverser, s'assurer que les feux de signalisation le permettent.\n" +
                                "<br/>  — Il ne faut pas traverser à l’aveuglette, même si on est prioritaire.\n" +
                                "<br/>  — Il est nécessaire de bien regarder des deux côtés de la route avant de s'engager.\n" +
                                "<br/>  — Empruntez le passage pour piétons pour traverser la rue.\n" +
                                "<br/>  — Il est interdit de traverser n'importe où et n'importe comment.\n" +
                                "<br/>   — Il faut circuler sur les trottoirs et les accotements.\n" +
                                "\n" +
                                "<br/>   — À la descente d’un véhicule, il faut regarder autour de soi pour être visibles des autres usagers.\n" +
                                "<br/>  — Il faut utiliser le trottoir quand il y en a un.\n" +
                                "<br/>  — Avant de traverser, vous devez vérifier qu'aucun véhicule n’arrive ni à droite ni à gauche.\n" +
                                "<br/>  — Les trams et les trains ont toujours priorité sur les piétons\n" +
                                "<br/>  — Vous devez veiller à vous rendre visibles des conducteurs. Par exemple, ne pas porter des vêtements sombres à la tombée de la nuit. <br/><br/><font color='#ffffff'>xxxxxxxxxxxxxxxxxxxx </font>Source: Mes apprentissages en français, Page: 134 "));

                // Only the x run and source line are removed here. No spelling changes are applied
                // for this text.
                content = textEt.getText().toString().replace("xxxxxxxxxxxxxxxxxxxx Source: Mes apprentissages en français, Page: 134", "");
            }
        } else if (TextHelper.extraEquals(this, "Unité", "Unité 6")) {
            // Unit 6 has a single text for every discipline. Its two footnote markers are written
            // inside <sup> tags as "(1)" and "(2)".
            textEt.setText(Html.fromHtml(
                    "<p style='text-align:center;'><font color='#85C441' >Les skieurs sont de retour </font></p> <br/>\n" +
                            "La nature est si belle. À   perte de vue, il y a des montagnes  avec leur blanc manteau et leur\n" +
                            "air si pur. Notre classe de cm1 et cm2 de Val-de-Vesle est partie 12 jours en classe de\n" +
                            "neige en janvier 2018, dans un beau chalet nommé « Neige et Plein Air», situé à  Lamoura dans le Jura<sup>(1)</sup>. À notre arrivée, il y avait beaucoup de neige et nous étions heureux, mais\n" +
                            "comme il faisait nuit, il a fallu attendre avec une grande impatience le lendemain matin.<br/>\n" +
                            "La première semaine, nous allions faire du ski de fond tous les matins. La deuxième, nous\n" +
                            "allions pratiquer du ski alpin<sup>(2)</sup>. Nous sommes montés sur les pistes vertes et bleues où\n" +
                            "nous avons joué au jeu de quilles (quand une personne tombe, les huit autres tombent\n" +
                            "aussi). Des fenêtres de notre chalet, nous voyions ces grandes montagnes couvertes de\n" +
                            "forêts enneigées. Nous avons fait des visites remarquables chez le potier, les tourneurs sur\n" +
                            "bois et sur cornes, la fromagerie. Nous avions classe tous les soirs pour mieux connaître\n" +
                            "les montagnes, le cycle de l'eau et faire les comptes de notre argent de poche (soustraire\n" +
                            "plus qu’additionner). Pendant les veillées, nous faisions des jeux et chantions des chansons\n" +
                            "Que le Jura est beau! Nous avons passé un agréable séjour et beaucoup appris. C’est pour\n" +
                            "tout cela que nous remercions la mairie de  val- de- vesle et nos parents.<br/> texte écrit par des élèves de cm1 et cm2, d’aprés le livret d'activités 《 Parcours ce2》,Hatier international. <br/>" +
                            "<b>1. Jura:</b> ensemble de montagnes et de plateaux en France.<b> <br/>2. Ski alpin:</b> ski sur les hautes montagnes.<br/>  <br/><br/><font color='#ffffff'>xxxxxxxxxxxxxxxxxxxx </font>Source: Mes apprentissages en français, Page: 169 "));

            // Html.fromHtml keeps "(1)" and "(2)" as ordinary characters, so they are removed by
            // exact match. "Parcours ce2" is spaced out letter by letter, and the source line is
            // removed together with its x run.
            content = textEt.getText().toString().replace("Parcours ce2", "Parcours c e 2").replace("(2)", "").replace("(1)", "").replace("xxxxxxxxxxxxxxxxxxxx Source: Mes apprentissages en français, Page: 169", "");
        }

        // Each seek bar gets its own listener object holding the activity. Both listeners are
        // attached before the second engine is created.
        sBSpeechRate.setOnSeekBarChangeListener(new LectureSeekListener(this));
        sBpitchRate.setOnSeekBarChangeListener(new LecturePitchSeekListener(this));
        // After this line the tts field refers to this instance, whose initialisation callback is
        // LectureGoogleTtsInitListener. The first engine, made above, is shut down before it is replaced.
        tts.shutdown();
        tts = new TextToSpeech(getApplicationContext(), new LectureGoogleTtsInitListener(this), "com.google.android.tts");
        // The listener is attached even when the button was set to GONE. A GONE view takes up no
        // space and receives no taps, so it only acts for the listed courses.
        autre_bouton.setOnClickListener(new LectureAudioListener(this));
        // The speak and stop buttons each get a listener that holds the activity and so can reach
        // tts and content through it.
        speakBtn.setOnClickListener(new LectureSpeakAllListener(this));
        stopBtn.setOnClickListener(new LectureSilenceListener(this));

        // Parts 1 to 7 each get their own listener class. Each listener receives the activity
        // rather than the view it is attached to.
        part1.setOnClickListener(new Part1ClickListener(this));
        part2.setOnClickListener(new Part2ClickListener(this));
        part3.setOnClickListener(new Part3ClickListener(this));
        part4.setOnClickListener(new Part4ClickListener(this));
        part5.setOnClickListener(new Part5ClickListener(this));
        part6.setOnClickListener(new Part6ClickListener(this));
        part7.setOnClickListener(new Part7ClickListener(this));

    }


    /**
     * Returns the field of the given activity, which is the same object as the public part1 field.
     * The other part accessors follow the same pattern for parts 2 to 8.
     */
    public static TextView getPart1(LectureActivity activity) {
        return activity.part1;
    }

    public static TextView getPart2(LectureActivity activity) {
        return activity.part2;
    }

    public static TextView getPart3(LectureActivity activity) {
        return activity.part3;
    }

    public static TextView getPart4(LectureActivity activity) {
        return activity.part4;
    }

    public static TextView getPart5(LectureActivity activity) {
        return activity.part5;
    }

    public static TextView getPart6(LectureActivity activity) {
        return activity.part6;
    }

    public static TextView getPart7(LectureActivity activity) {
        return activity.part7;
    }

    public static TextView getPart8(LectureActivity activity) {
        return activity.part8;
    }

    /**
     * Returns the boxed index as it is, so it is null if setRang was given null.
     */
    public static Integer getRang(LectureActivity activity) {
        return activity.rang;
    }

    /**
     * Stores the value with no range check and returns it unchanged, so it can be used inside an
     * expression. onCreate has already read lessons.get(rang) by then, so a new value only affects
     * code that reads rang afterwards.
     */
    public static Integer setRang(LectureActivity activity, Integer rang) {
        activity.rang = rang;
        return rang;
    }

    /**
     * Replaces content and returns the same string. The displayed text in textEt is not changed by
     * this call.
     */
    public static String setContent(LectureActivity activity, String content) {
        activity.content = content;
        return content;
    }


    /**
     * Returns content as it currently stands: "" if no unit matched in onCreate, otherwise the
     * last value stored.
     */
    public static String getContent(LectureActivity activity) {
        return activity.content;
    }

    /**
     * Found by the id monentete in onCreate and always given the text "Lecture".
     */
    public TextView headerView;

    /**
     * The list returned by LessonLoader for the COURS extra. Only the entry at rang is read in
     * onCreate, to fill the eight part views.
     */
    public List<Question> lessons;

    /**
     * Stops any utterance when the activity leaves the foreground, before super.onPause. The
     * engine is not shut down here, so it can be used again after the activity resumes.
     */
    @Override
    public void onPause() {
        if (tts != null || tts.isSpeaking()) {
            tts.stop();
        }
        super.onPause();
    }

    /**
     * The engine is handed to TextHelper.shutdown before super.onDestroy runs, at the end of the
     * activity's life.
     */
    @Override
    public void onDestroy() {
        TextHelper.shutdown(tts);
        super.onDestroy();
    }
}
