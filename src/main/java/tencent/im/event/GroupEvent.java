package tencent.im.event;

import java.util.Observable;

/**
 * Tells its observers about group changes. Observers get a NotifyCmd whose data is the group id;
 * DEL means the group was dissolved.
 */
public class GroupEvent extends Observable {

    private static volatile GroupEvent instance;

    private GroupEvent() {
    }

    public static GroupEvent getInstance() {
        if (instance == null) {
            synchronized (GroupEvent.class) {
                if (instance == null) {
                    instance = new GroupEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Marks the group changed first, as Observable notifies no one otherwise and its setChanged is
     * not open to the classes that report a change.
     */
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }

    public static class NotifyCmd {
        public final NotifyType type;
        public final Object data;

        public NotifyCmd(NotifyType type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    public enum NotifyType {
        DEL
    }
}
