package app.talvelor.bike.ui.usersdetailinfo.userinfo.addIdentity;

/**
 * Told which entry of a list was picked (the card type list passes the card type's name).
 */
public interface SetTextListener {
    void setTextListener(Object object);
}
