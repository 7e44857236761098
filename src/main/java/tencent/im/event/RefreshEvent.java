/*
 * Process-wide notifier for reload requests: getInstance lazily makes one shared instance under
 * double-checked locking, and onRefresh marks it changed and notifies each registered observer
 * with a null argument.
 */
package tencent.im.event;

import java.util.Observable;

/**
 * Tells its observers that conversations and message lists should be reloaded.
 */
public class RefreshEvent extends Observable {

    private static volatile RefreshEvent instance;

    private RefreshEvent() {
    }

    public static RefreshEvent getInstance() {
        if (instance == null) {
            synchronized (RefreshEvent.class) {
                if (instance == null) {
                    instance = new RefreshEvent();
                }
            }
        }
        return instance;
    }

    public void onRefresh() {
        setChanged();
        notifyObservers();
    }
}
