/*
 * A lazily created single Observable that tells observers about network changes; onChange marks it
 * changed first, or notifyObservers would send nothing.
 */
package cn.ralrobex.core.event;

import java.util.Observable;

public class NetworkEvent extends Observable {
    private static NetworkEvent networkEvent;   //单例模式

    private NetworkEvent() {
    }

    public static NetworkEvent networkEvent() {
        if (networkEvent == null) {
            networkEvent = new NetworkEvent();
        }
        return networkEvent;
    }

    public void onChange() {
        setChanged();
        notifyObservers();
    }
}
