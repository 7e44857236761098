/*
 * Single shared Observable that pushes a NotifyType to every registered Observer; the private
 * constructor leaves getInstance as the only way in.
 */
package cn.ralrobex.mooc.event;

import java.util.Observable;

public class ActivityEvent extends Observable {
    private static final ActivityEvent growthEvent = new ActivityEvent();

    private ActivityEvent() {
    }

    public static ActivityEvent getInstance() {
        return growthEvent;
    }

    public enum NotifyType {
        REFRESH
    }

    public void notifyObserverData(NotifyType type) {
        // Without it, Observable.notifyObservers sends nothing.
        setChanged();
        notifyObservers(type);
    }

    public void notifyObserverUpdate() {
        notifyObserverData(NotifyType.REFRESH);
    }
}
