/*
 * Singleton Observable whose observers may receive either a Growth object or a NotifyType, so
 * their update methods must check the argument's type before casting it.
 */
package cn.ralrobex.mooc.event;

import cn.ralrobex.mooc.model.Growth;

import java.util.Observable;

public class GrowthEvent extends Observable {
    private static final GrowthEvent growthEvent = new GrowthEvent();

    private GrowthEvent() {
    }

    public static GrowthEvent getInstance() {
        return growthEvent;
    }

    /**
     * Within this class only REFRESH is sent on its own; ADD, DEL and UPDATE go through
     * notifyObserverData.
     */
    public enum NotifyType {
        REFRESH,
        ADD,
        DEL,
        UPDATE
    }

    public void notifyObserverData(Growth growth) {
        setChanged();
        notifyObservers(growth);
    }

    public void notifyObserverData(NotifyType type) {
        setChanged();
        notifyObservers(type);
    }

    public void notifyObserverUpdate() {
        notifyObserverData(NotifyType.REFRESH);
    }
}
