// Replaces xUtils' WhereBuilder: a WHERE condition built from column, operator and value.
package xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

import xutils.db.table.TableInfo;

public class WhereBuilder {

    private static final class Term {
        final String connector; // null for the first term
        final String column;
        final String op;
        final Object value;

        Term(String connector, String column, String op, Object value) {
            this.connector = connector;
            this.column = column;
            this.op = op;
            this.value = value;
        }
    }

    private final List<Term> terms = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().append(null, columnName, op, value);
    }

    /**
     * Terms can only be joined with AND in this stub; xUtils' WhereBuilder also provides or() and
     * expr().
     */
    public WhereBuilder and(String columnName, String op, Object value) {
        return append("AND", columnName, op, value);
    }

    private WhereBuilder append(String connector, String columnName, String op, Object value) {
        terms.add(new Term(terms.isEmpty() ? null : connector, columnName, op.trim(), TableInfo.toDbValue(value)));
        return this;
    }

    public int getWhereItemSize() {
        return terms.size();
    }

    /** The condition with ? placeholders; its values come from {@link #getArgs()}. */
    public String getWhereClause() {
        return build(null);
    }

    public List<Object> getArgs() {
        List<Object> args = new ArrayList<>();
        build(args);
        return args;
    }

    private String build(List<Object> args) {
        StringBuilder sb = new StringBuilder();
        for (Term t : terms) {
            if (t.connector != null) {
                sb.append(' ').append(t.connector).append(' ');
            }
            sb.append(TableInfo.quote(t.column)).append(' ');
            if (t.value == null && ("=".equals(t.op) || "!=".equals(t.op) || "<>".equals(t.op))) {
                sb.append("=".equals(t.op) ? "IS NULL" : "IS NOT NULL");
                continue;
            }
            // Every operator, IN and BETWEEN included, gets a single ? bound to the value as
            // given, so a collection or range is not expanded; xUtils' WhereBuilder instead writes
            // out the list of values for IN and two values for BETWEEN.
            sb.append(t.op).append(" ?");
            if (args != null) {
                args.add(t.value);
            }
        }
        return sb.toString();
    }

    /** The condition with its values written in as SQL literals. */
    @Override
    public String toString() {
        List<Object> args = new ArrayList<>();
        String clause = build(args);
        StringBuilder sb = new StringBuilder();
        int arg = 0;
        for (int i = 0; i < clause.length(); i++) {
            char c = clause.charAt(i);
            if (c == '?') {
                sb.append(literal(args.get(arg++)));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String literal(Object v) {
        if (v == null) {
            return "NULL";
        }
        if (v instanceof Number) {
            return v.toString();
        }
        return "'" + v.toString().replace("'", "''") + "'";
    }
}
