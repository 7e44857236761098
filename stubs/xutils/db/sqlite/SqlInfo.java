// Replaces xUtils' SqlInfo: an SQL statement with its bound arguments.
package xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class SqlInfo {

    private String sql;
    private final List<Object> bindArgs = new ArrayList<>();

    public SqlInfo(String sql) {
        this.sql = sql;
    }

    public SqlInfo(String sql, List<Object> bindArgs) {
        this.sql = sql;
        if (bindArgs != null) {
            this.bindArgs.addAll(bindArgs);
        }
    }

    public String getSql() {
        return sql;
    }

    public List<Object> getBindArgs() {
        return bindArgs;
    }

    /** The arguments as text, for queries. */
    public String[] getBindArgsAsStrArray() {
        String[] out = new String[bindArgs.size()];
        for (int i = 0; i < out.length; i++) {
            Object v = bindArgs.get(i);
            out[i] = v == null ? null : v.toString();
        }
        return out;
    }
}
