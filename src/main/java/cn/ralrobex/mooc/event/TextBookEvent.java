/*
 * Singleton Observable with one NotifyType, REFRESH_COURSE_TEXTBOOK, which notifyObserverUpdate
 * delivers to every registered Observer; the private constructor leaves getInstance as the only
 * access.
 */
package cn.ralrobex.mooc.event;

import java.util.Observable;

public class TextBookEvent extends Observable {
    private static final TextBookEvent growthEvent = new TextBookEvent();

    private TextBookEvent() {
    }

    public static TextBookEvent getInstance() {
        return growthEvent;
    }

    public enum NotifyType {
        REFRESH_COURSE_TEXTBOOK
    }

    public void notifyObserverData(NotifyType type) {
        setChanged();
        notifyObservers(type);
    }

    public void notifyObserverUpdate() {
        notifyObserverData(NotifyType.REFRESH_COURSE_TEXTBOOK);
    }
}
