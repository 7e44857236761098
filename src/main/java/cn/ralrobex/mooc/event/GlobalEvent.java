/*
 * Singleton Observable for app-wide signals: notifyEvent marks it changed and hands the EventType
 * to each registered Observer to switch on.
 */
package cn.ralrobex.mooc.event;

import java.util.Observable;

public class GlobalEvent extends Observable {
    private static final GlobalEvent globalEvent = new GlobalEvent();

    private GlobalEvent() {
    }

    public static GlobalEvent getInstance() {
        return globalEvent;
    }

    public enum EventType{
        GET_APPS,
        SYSTEM_NOTIFY,
        RESOURSE
    }

    public void notifyEvent(EventType type){
        setChanged();
        notifyObservers(type);
    }


}
