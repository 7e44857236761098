/*
 * Singleton Observable relaying a NotifyType to observers; notifyObserverUpdate is shorthand for
 * REFRESH, while APPLY_CHANGE has to be sent explicitly through notifyObserverData.
 */
package cn.ralrobex.mooc.event;

import java.util.Observable;

public class CourseEvent extends Observable {
    private static final CourseEvent growthEvent = new CourseEvent();

    private CourseEvent() {
    }

    public static CourseEvent getInstance() {
        return growthEvent;
    }

    public enum NotifyType {
        REFRESH,
        APPLY_CHANGE
    }

    public void notifyObserverData(NotifyType type) {
        setChanged();
        notifyObservers(type);
    }

    public void notifyObserverUpdate() {
        notifyObserverData(CourseEvent.NotifyType.REFRESH);
    }
}
