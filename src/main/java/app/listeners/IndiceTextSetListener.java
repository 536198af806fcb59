/*
 * Click handler that fills the IndiceActivity's explanationText view with one fixed French
 * passage, replacing whatever the view showed before.
 */
package app.listeners;

import android.view.View;

import norrovik.bac.oeuvres.IndiceActivity;

public class IndiceTextSetListener implements View.OnClickListener {
    public final IndiceActivity activity;

    public IndiceTextSetListener(IndiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The argument is a concatenation of literals, so Java folds it into one constant and
        // every click sets the same text. The \n sequences become line breaks inside the view. To
        // edit the passage, edit these literals and keep the spaces at the joins so that words
        // don't run together.
        activity.explanationText.setText("karim. ne va pas bien du tout. Ce matin, lorsqu'il est arrivé" +
                " à l'école, il avait des cernes, il était pâle et avait la joue " +
                " gauche enflée. Madame Martin, son professeur de français lui a " +
                "proposé d'appeler sa maman. Mais  studieux comme il est, Karim a refusé.\n" +
                "Pourtant, il était mal en point, il n'arrivait même pas à suivre le cours. il avait mal" +
                " à une molaire: comme il ne se brosse pas correctement et régulièrement les dents, " +
                "les bactéries ont attaqué l'intérieur de la dent en formant un grand trou noir: la carie.\n" +
                "Alors la canine est devenue très fragile et a provoqué une infection très importante et douloureuse.\n" +
                "Madame Martin était inquiète et elle téléphoné à la maman de Karim car celui-ci souffrait" +
                " beaucoup et avait beaucoup de la fièvre.\n" +
                "Toute la classe a décidé de lui écrire un petit mot pour lui souhaiter un prompt rétablissement.");
    }
}
