/*
 * Process-wide Observable for contact changes. contactEvent() lazily creates one shared instance,
 * and each update overload marks it changed, then notifies its observers with no argument.
 */
package tencent.im.event;

import java.util.Observable;

import tencent.im.ProfileInterface;

public class ContactEvent extends Observable {

    private static ContactEvent contactEvent;

    private ContactEvent() {

    }

    public static ContactEvent contactEvent() {
        if (contactEvent == null) {
            contactEvent = new ContactEvent();
        }
        return contactEvent;
    }

    public void update() {
        setChanged();
        notifyObservers();
    }

    public void update(ProfileInterface contact) {
        setChanged();
        notifyObservers();
    }

}
