package app.listeners;

import norrovik.bac.oeuvres.Myinformations;

/**
 * The reception text of Myinformations: opens PrincipalActivity, as OpenMainActivityListener does.
 */
public class ReceptionClickListener extends OpenMainActivityListener {

    public ReceptionClickListener(Myinformations infoActivity) {
        super(infoActivity);
    }
}
