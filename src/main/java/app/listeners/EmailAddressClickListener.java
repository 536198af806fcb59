package app.listeners;

import norrovik.bac.oeuvres.Myinformations;

/**
 * The e-mail address text of Myinformations: composes the same e-mail as the mail image.
 */
public class EmailAddressClickListener extends EmailClickListener {

    public EmailAddressClickListener(Myinformations activity) {
        super(activity);
    }
}
