/*
 * Serializable holder that maps an integer key to a textbook's last-study record. The map starts
 * empty rather than null.
 */
package cn.ralrobex.mooc.fragment.textbook.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Description: 最后学习数据
 *
 */
public class TextBookLastStudyModel implements Serializable {

    private HashMap<Integer, TextBookLastStudyModelItem> textBookMap = new HashMap<>();

    public HashMap<Integer, TextBookLastStudyModelItem> getTextBookMap() {
        return textBookMap;
    }

    /**
     * Replaces the whole map. A null argument makes later getter calls return null.
     */
    public void setTextBookMap(HashMap<Integer, TextBookLastStudyModelItem> textBookMap) {
        this.textBookMap = textBookMap;
    }
}
