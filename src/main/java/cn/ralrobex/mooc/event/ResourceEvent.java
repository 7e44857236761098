/*
 * Singleton Observable whose observers may get either a NotifyType (REFRESH) or an Integer from
 * notifyObserverUpdate(int), so update handlers must test the argument type.
 */
package cn.ralrobex.mooc.event;

import java.util.Observable;

public class ResourceEvent extends Observable {
    private static final ResourceEvent growthEvent = new ResourceEvent();

    private ResourceEvent() {
    }

    public static ResourceEvent getInstance() {
        return growthEvent;
    }

    public enum NotifyType {
        REFRESH
    }

    public void notifyObserverData(NotifyType type) {
        setChanged();
        notifyObservers(type);
    }

    /**
     * The int is autoboxed to Integer.
     */
    public void notifyObserverUpdate(int type) {
        setChanged();
        notifyObservers(type);
    }

    public void notifyObserverUpdate() {
        notifyObserverData(NotifyType.REFRESH);
    }
}
