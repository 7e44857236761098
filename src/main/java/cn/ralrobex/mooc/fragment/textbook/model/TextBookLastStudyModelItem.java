/*
 * Serializable pair of a textbook id and the time it was last studied, used as the value type in
 * TextBookLastStudyModel's map.
 */
package cn.ralrobex.mooc.fragment.textbook.model;

import java.io.Serializable;

/**
 * Description: 最后学习
 */
public class TextBookLastStudyModelItem implements Serializable {

    /**
     * 教材id
     */
    private int textBookId;

    /**
     * 最后学习的时间
     */
    private long lastTime;

    public int getTextBookId() {
        return textBookId;
    }

    public void setTextBookId(int textBookId) {
        this.textBookId = textBookId;
    }

    /**
     * Stays 0 until setLastTime is called, because the field is a primitive long.
     */
    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
