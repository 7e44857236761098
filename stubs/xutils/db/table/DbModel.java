// Replaces xUtils' DbModel: one row of a raw query, column name to text value.
package xutils.db.table;

import java.util.HashMap;
import java.util.Map;

public class DbModel {

    private final HashMap<String, String> dataMap = new HashMap<>();

    public void add(String columnName, String value) {
        dataMap.put(columnName, value);
    }

    /** SQL column names ignore case, so a name the query spelled differently is still found. */
    private String value(String columnName) {
        if (dataMap.containsKey(columnName)) {
            return dataMap.get(columnName);
        }
        for (Map.Entry<String, String> e : dataMap.entrySet()) {
            if (e.getKey().equalsIgnoreCase(columnName)) {
                return e.getValue();
            }
        }
        return null;
    }

    public String getString(String columnName) {
        return value(columnName);
    }

    public int getInt(String columnName) {
        return Integer.parseInt(value(columnName));
    }

    public HashMap<String, String> getDataMap() {
        return dataMap;
    }
}
