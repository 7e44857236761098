/*
 * Shared Observable whose notifyClassApplyUpdate marks it changed and notifies observers with a
 * null argument.
 */
package cn.ralrobex.mooc.event;

import java.util.Observable;

public class ClassManagerEvent extends Observable {
    private static final ClassManagerEvent classManagerEvent = new ClassManagerEvent();

    public static ClassManagerEvent getInstance() {
        return classManagerEvent;
    }

    public void notifyClassApplyUpdate(){
        setChanged();
        notifyObservers();
    }


}
