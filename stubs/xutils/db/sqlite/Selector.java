// Replaces xUtils' Selector: a SELECT over one entity table with condition, order, limit and offset.
package xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

import xutils.db.table.TableInfo;

public class Selector {

    private final Class<?> entityType;
    private WhereBuilder whereBuilder;
    private final List<String> orderBy = new ArrayList<>();
    private int limit = 0;
    private int offset = 0;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public Selector where(WhereBuilder whereBuilder) {
        this.whereBuilder = whereBuilder;
        return this;
    }

    public Selector where(String columnName, String op, Object value) {
        this.whereBuilder = WhereBuilder.b(columnName, op, value);
        return this;
    }

    /**
     * Only AND is offered for adding conditions here; xUtils' Selector also has or(), which this
     * stub lacks.
     */
    public Selector and(String columnName, String op, Object value) {
        if (whereBuilder == null) {
            return where(columnName, op, value);
        }
        whereBuilder.and(columnName, op, value);
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        orderBy.add(TableInfo.quote(columnName) + (desc ? " DESC" : " ASC"));
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    /** The statement for the given column list ("*" or "COUNT(*)"), values bound as arguments. */
    public SqlInfo toSqlInfo(String what) {
        StringBuilder sb = new StringBuilder("SELECT ").append(what).append(" FROM ")
                .append(TableInfo.quote(TableInfo.get(entityType).tableName));
        List<Object> args = new ArrayList<>();
        if (whereBuilder != null && whereBuilder.getWhereItemSize() > 0) {
            sb.append(" WHERE ").append(whereBuilder.getWhereClause());
            args.addAll(whereBuilder.getArgs());
        }
        if (!orderBy.isEmpty()) {
            sb.append(" ORDER BY ").append(String.join(", ", orderBy));
        }
        if (limit > 0) {
            sb.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
        } else if (offset > 0) {
            sb.append(" LIMIT -1 OFFSET ").append(offset);
        }
        return new SqlInfo(sb.toString(), args);
    }

    public Selector copyWithLimit(int newLimit) {
        Selector s = new Selector(entityType);
        s.whereBuilder = whereBuilder;
        s.orderBy.addAll(orderBy);
        s.limit = newLimit;
        s.offset = offset;
        return s;
    }
}
