// Replaces xUtils' table description: table name, id and columns of an entity class, read from its annotations.
package xutils.db.table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import xutils.db.annotation.Column;
import xutils.db.annotation.Id;
import xutils.db.annotation.NoAutoIncrement;
import xutils.db.annotation.Table;
import xutils.db.annotation.Transient;

public final class TableInfo {

    private static final Map<Class<?>, TableInfo> CACHE = new ConcurrentHashMap<>();

    public final Class<?> entityType;
    public final String tableName;
    /** The key column, or null when the class has none. */
    public final ColumnInfo id;
    /** Every stored column, the key included, in field order (superclass fields first). */
    public final List<ColumnInfo> columns;

    private TableInfo(Class<?> entityType) {
        this.entityType = entityType;
        Table table = entityType.getAnnotation(Table.class);
        this.tableName = table != null && table.name().length() > 0
                ? table.name() : entityType.getName().replace('.', '_');

        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            hierarchy.add(c);
        }
        Collections.reverse(hierarchy);

        LinkedHashMap<String, ColumnInfo> byName = new LinkedHashMap<>();
        ColumnInfo annotatedId = null;
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // A field whose type sqlType does not know, such as another entity, is silently
                // left out; xUtils can store such a field as a foreign key when it carries
                // @Foreign, an annotation this stub does not read.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || field.isAnnotationPresent(Transient.class)
                        || ColumnInfo.sqlType(field.getType()) == null) {
                    continue;
                }
                String name = field.getName();
                Id idAnn = field.getAnnotation(Id.class);
                Column colAnn = field.getAnnotation(Column.class);
                if (idAnn != null && idAnn.column().length() > 0) {
                    name = idAnn.column();
                } else if (colAnn != null && colAnn.column().length() > 0) {
                    name = colAnn.column();
                }
                field.setAccessible(true);
                ColumnInfo info = new ColumnInfo(name, field);
                byName.put(name.toLowerCase(), info);
                if (idAnn != null) {
                    annotatedId = info;
                }
            }
        }
        ColumnInfo key = annotatedId;
        if (key == null) {
            key = byName.get("id");
        }
        if (key == null) {
            key = byName.get("_id");
        }
        if (key != null) {
            Class<?> t = key.field.getType();
            boolean integral = t == int.class || t == Integer.class || t == long.class || t == Long.class;
            key.isId = true;
            key.autoIncrement = integral && !key.field.isAnnotationPresent(NoAutoIncrement.class);
        }
        this.id = key;
        this.columns = Collections.unmodifiableList(new ArrayList<>(byName.values()));
    }

    public static TableInfo get(Class<?> entityType) {
        TableInfo info = CACHE.get(entityType);
        if (info == null) {
            info = new TableInfo(entityType);
            CACHE.put(entityType, info);
        }
        return info;
    }

    public ColumnInfo findColumn(String name) {
        for (ColumnInfo c : columns) {
            if (c.name.equalsIgnoreCase(name)) {
                return c;
            }
        }
        return null;
    }

    public String createTableSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(tableName)).append(" (");
        boolean first = true;
        for (ColumnInfo c : columns) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(quote(c.name)).append(' ').append(ColumnInfo.sqlType(c.field.getType()));
            if (c.isId) {
                sb.append(" PRIMARY KEY");
                if (c.autoIncrement) {
                    sb.append(" AUTOINCREMENT");
                }
            }
        }
        return sb.append(")").toString();
    }

    public static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /** A stored field. */
    public static final class ColumnInfo {
        public final String name;
        public final Field field;
        public boolean isId;
        public boolean autoIncrement;

        ColumnInfo(String name, Field field) {
            this.name = name;
            this.field = field;
        }

        static String sqlType(Class<?> t) {
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                    || t == boolean.class || t == Boolean.class || Date.class.isAssignableFrom(t)) {
                return "INTEGER";
            }
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
                return "REAL";
            }
            if (t == String.class || t == char.class || t == Character.class) {
                return "TEXT";
            }
            if (t == byte[].class) {
                return "BLOB";
            }
            return null;
        }

        public Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The value as it is stored: dates as epoch milliseconds, booleans as 1/0. */
        public Object getDbValue(Object entity) {
            return toDbValue(get(entity));
        }

        /** An auto-increment key that still holds 0 (or null) has not been assigned yet. */
        public boolean isUnassignedKey(Object entity) {
            Object v = get(entity);
            return autoIncrement && (v == null || ((Number) v).longValue() == 0);
        }

        public void set(Object entity, Object value) {
            try {
                field.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Reads this column from the cursor into the entity field. */
        public void setFromCursor(Object entity, android.database.Cursor cursor, int index) {
            Class<?> t = field.getType();
            if (cursor.isNull(index)) {
                if (!t.isPrimitive()) {
                    set(entity, null);
                }
                return;
            }
            Object v;
            if (t == int.class || t == Integer.class) {
                v = cursor.getInt(index);
            } else if (t == long.class || t == Long.class) {
                v = cursor.getLong(index);
            } else if (t == short.class || t == Short.class) {
                v = cursor.getShort(index);
            } else if (t == byte.class || t == Byte.class) {
                v = (byte) cursor.getInt(index);
            } else if (t == boolean.class || t == Boolean.class) {
                v = cursor.getInt(index) == 1;
            } else if (t == float.class || t == Float.class) {
                v = cursor.getFloat(index);
            } else if (t == double.class || t == Double.class) {
                v = cursor.getDouble(index);
            } else if (t == String.class) {
                v = cursor.getString(index);
            } else if (t == char.class || t == Character.class) {
                String s = cursor.getString(index);
                if (s == null || s.isEmpty()) {
                    return;
                }
                v = s.charAt(0);
            } else if (t == java.sql.Date.class) {
                v = new java.sql.Date(cursor.getLong(index));
            } else if (Date.class.isAssignableFrom(t)) {
                v = new Date(cursor.getLong(index));
            } else if (t == byte[].class) {
                v = cursor.getBlob(index);
            } else {
                return;
            }
            set(entity, v);
        }
    }

    /** Converts a Java value to what SQLite stores for it. */
    public static Object toDbValue(Object v) {
        if (v instanceof Date) {
            return ((Date) v).getTime();
        }
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 1 : 0;
        }
        if (v instanceof Character) {
            return v.toString();
        }
        return v;
    }
}
