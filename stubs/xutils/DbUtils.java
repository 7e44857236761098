// Replaces xUtils' DbUtils: the app's local SQLite store of annotated entity classes over android.database.sqlite.
package xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import xutils.db.sqlite.Selector;
import xutils.db.sqlite.SqlInfo;
import xutils.db.sqlite.WhereBuilder;
import xutils.db.table.DbModel;
import xutils.db.table.TableInfo;
import xutils.exception.DbException;

public class DbUtils {

    private static final String DEFAULT_DB_NAME = "xUtils.db";
    private static final HashMap<String, DbUtils> INSTANCES = new HashMap<>();

    private final SQLiteDatabase database;
    private final Set<String> knownTables = new HashSet<>();

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context) {
        return create(context, DEFAULT_DB_NAME);
    }

    public static DbUtils create(Context context, String dbName) {
        File file = context.getApplicationContext() != null
                ? context.getApplicationContext().getDatabasePath(dbName) : context.getDatabasePath(dbName);
        return open(file);
    }

    public static DbUtils create(Context context, String dbDir, String dbName) {
        return open(new File(dbDir, dbName));
    }

    private static synchronized DbUtils open(File file) {
        String key = file.getAbsolutePath();
        DbUtils db = INSTANCES.get(key);
        if (db == null || !db.database.isOpen()) {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            db = new DbUtils(SQLiteDatabase.openOrCreateDatabase(file, null));
            INSTANCES.put(key, db);
        }
        return db;
    }

    // ---------------------------------------------------------------- tables

    public synchronized void createTableIfNotExist(Class<?> entityType) throws DbException {
        TableInfo table = TableInfo.get(entityType);
        if (knownTables.contains(table.tableName)) {
            return;
        }
        try {
            database.execSQL(table.createTableSql());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
        knownTables.add(table.tableName);
    }

    private synchronized boolean tableIsExist(Class<?> entityType) throws DbException {
        TableInfo table = TableInfo.get(entityType);
        if (knownTables.contains(table.tableName)) {
            return true;
        }
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{table.tableName});
            boolean exists = cursor.moveToFirst() && cursor.getInt(0) > 0;
            if (exists) {
                knownTables.add(table.tableName);
            }
            return exists;
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // ---------------------------------------------------------------- writing

    public synchronized void save(Object entity) throws DbException {
        createTableIfNotExist(entity.getClass());
        insert(entity, false);
    }

    public synchronized void saveAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        createTableIfNotExist(entities.get(0).getClass());
        inTransaction(() -> {
            for (Object entity : entities) {
                insert(entity, false);
            }
        });
    }

    /**
     * A row whose key is already set is replaced (or, for a generated key, updated); an entity whose
     * generated key is still 0 is inserted and gets the new key.
     */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        createTableIfNotExist(entity.getClass());
        saveOrUpdateRow(entity);
    }

    private void saveOrUpdateRow(Object entity) throws DbException {
        TableInfo table = TableInfo.get(entity.getClass());
        if (table.id == null) {
            insert(entity, false);
        } else if (table.id.autoIncrement) {
            if (table.id.isUnassignedKey(entity)) {
                insert(entity, false);
            } else if (updateById(entity) == 0) {
                insert(entity, false);
            }
        } else {
            insert(entity, true);
        }
    }

    /** Updates the given columns (all when none are named) of every row the condition matches. */
    public synchronized void update(Object entity, WhereBuilder whereBuilder, String... updateColumnNames) throws DbException {
        if (!tableIsExist(entity.getClass())) {
            return;
        }
        TableInfo table = TableInfo.get(entity.getClass());
        List<Object> args = new ArrayList<>();
        String set = setClause(table, entity, updateColumnNames, args);
        if (set.isEmpty()) {
            return;
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(TableInfo.quote(table.tableName)).append(" SET ").append(set);
        if (whereBuilder != null && whereBuilder.getWhereItemSize() > 0) {
            sql.append(" WHERE ").append(whereBuilder.getWhereClause());
            args.addAll(whereBuilder.getArgs());
        }
        executeUpdateDelete(sql.toString(), args);
    }

    public synchronized void updateAll(List<?> entities, String... updateColumnNames) throws DbException {
        if (entities == null || entities.isEmpty() || !tableIsExist(entities.get(0).getClass())) {
            return;
        }
        inTransaction(() -> {
            for (Object entity : entities) {
                updateById(entity, updateColumnNames);
            }
        });
    }

    public synchronized void delete(Object entity) throws DbException {
        if (!tableIsExist(entity.getClass())) {
            return;
        }
        TableInfo table = TableInfo.get(entity.getClass());
        requireId(table);
        deleteWhere(table, WhereBuilder.b(table.id.name, "=", table.id.get(entity)));
    }

    /** Deletes the rows of the class's table that the condition matches. */
    public synchronized void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        if (!tableIsExist(entityType)) {
            return;
        }
        deleteWhere(TableInfo.get(entityType), whereBuilder);
    }

    /** Empties the class's table. */
    public synchronized void delete(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    public synchronized void deleteAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty() || !tableIsExist(entities.get(0).getClass())) {
            return;
        }
        TableInfo table = TableInfo.get(entities.get(0).getClass());
        requireId(table);
        inTransaction(() -> {
            for (Object entity : entities) {
                deleteWhere(table, WhereBuilder.b(table.id.name, "=", table.id.get(entity)));
            }
        });
    }

    /** Runs SQL as the app wrote it. */
    public synchronized void execNonQuery(String sql) throws DbException {
        // The statement may create or drop tables; they are looked up again when next used.
        knownTables.clear();
        try {
            database.execSQL(sql);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    // ---------------------------------------------------------------- reading

    /** Null when the table does not exist yet. */
    public synchronized <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        if (!tableIsExist(entityType)) {
            return null;
        }
        TableInfo table = TableInfo.get(entityType);
        requireId(table);
        return findFirst(Selector.from(entityType).where(table.id.name, "=", idValue));
    }

    /** Null when the table does not exist yet or no row matches. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T findFirst(Selector selector) throws DbException {
        if (!tableIsExist(selector.getEntityType())) {
            return null;
        }
        List<Object> rows = query(selector.getEntityType(), selector.copyWithLimit(1).toSqlInfo("*"));
        return rows.isEmpty() ? null : (T) rows.get(0);
    }

    /** Null when the table does not exist yet; otherwise the matching rows, possibly none. */
    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        if (!tableIsExist(selector.getEntityType())) {
            return null;
        }
        return (List<T>) query(selector.getEntityType(), selector.toSqlInfo("*"));
    }

    public synchronized <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    public synchronized long count(Selector selector) throws DbException {
        if (!tableIsExist(selector.getEntityType())) {
            return 0;
        }
        SqlInfo info = selector.toSqlInfo("COUNT(*)");
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(info.getSql(), info.getBindArgsAsStrArray());
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Runs a query the app wrote; each row comes back as column name to text. */
    public synchronized List<DbModel> findDbModelAll(SqlInfo sqlInfo) throws DbException {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sqlInfo.getSql(), sqlInfo.getBindArgsAsStrArray());
            List<DbModel> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                DbModel model = new DbModel();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    model.add(cursor.getColumnName(i), cursor.getString(i));
                }
                list.add(model);
            }
            return list;
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // ---------------------------------------------------------------- internals

    private interface Work {
        void run() throws DbException;
    }

    private void inTransaction(Work work) throws DbException {
        database.beginTransaction();
        try {
            work.run();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private static void requireId(TableInfo table) throws DbException {
        if (table.id == null) {
            throw new DbException("no id column in " + table.entityType.getName());
        }
    }

    private void insert(Object entity, boolean replace) throws DbException {
        TableInfo table = TableInfo.get(entity.getClass());
        List<String> names = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        for (TableInfo.ColumnInfo c : table.columns) {
            if (c.isId && c.isUnassignedKey(entity)) {
                continue;
            }
            names.add(TableInfo.quote(c.name));
            args.add(c.getDbValue(entity));
        }
        StringBuilder sql = new StringBuilder(replace ? "INSERT OR REPLACE INTO " : "INSERT INTO ")
                .append(TableInfo.quote(table.tableName));
        if (names.isEmpty()) {
            sql.append(" DEFAULT VALUES");
        } else {
            sql.append(" (").append(String.join(", ", names)).append(") VALUES (");
            for (int i = 0; i < names.size(); i++) {
                sql.append(i == 0 ? "?" : ", ?");
            }
            sql.append(")");
        }
        long rowId;
        SQLiteStatement statement = null;
        try {
            statement = database.compileStatement(sql.toString());
            bind(statement, args);
            rowId = statement.executeInsert();
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
        if (rowId == -1) {
            throw new DbException("insert into " + table.tableName + " failed");
        }
        // The generated key is written back into the entity after every insert, including plain
        // save and saveAll. In xUtils, only saveBindingId and the insert branch of saveOrUpdate
        // set it.
        if (table.id != null && table.id.isUnassignedKey(entity)) {
            Class<?> t = table.id.field.getType();
            table.id.set(entity, (t == int.class || t == Integer.class) ? (Object) (int) rowId : (Object) rowId);
        }
    }

    private int updateById(Object entity, String... updateColumnNames) throws DbException {
        TableInfo table = TableInfo.get(entity.getClass());
        requireId(table);
        List<Object> args = new ArrayList<>();
        String set = setClause(table, entity, updateColumnNames, args);
        if (set.isEmpty()) {
            return 0;
        }
        WhereBuilder where = WhereBuilder.b(table.id.name, "=", table.id.get(entity));
        args.addAll(where.getArgs());
        return executeUpdateDelete("UPDATE " + TableInfo.quote(table.tableName) + " SET " + set
                + " WHERE " + where.getWhereClause(), args);
    }

    private static String setClause(TableInfo table, Object entity, String[] updateColumnNames, List<Object> args) {
        StringBuilder sb = new StringBuilder();
        for (TableInfo.ColumnInfo c : table.columns) {
            if (c.isId) {
                continue;
            }
            if (updateColumnNames != null && updateColumnNames.length > 0 && !named(c.name, updateColumnNames)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(TableInfo.quote(c.name)).append(" = ?");
            args.add(c.getDbValue(entity));
        }
        return sb.toString();
    }

    private static boolean named(String column, String[] names) {
        for (String n : names) {
            if (column.equalsIgnoreCase(n)) {
                return true;
            }
        }
        return false;
    }

    private void deleteWhere(TableInfo table, WhereBuilder whereBuilder) throws DbException {
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(TableInfo.quote(table.tableName));
        List<Object> args = new ArrayList<>();
        if (whereBuilder != null && whereBuilder.getWhereItemSize() > 0) {
            sql.append(" WHERE ").append(whereBuilder.getWhereClause());
            args.addAll(whereBuilder.getArgs());
        }
        executeUpdateDelete(sql.toString(), args);
    }

    private int executeUpdateDelete(String sql, List<Object> args) throws DbException {
        SQLiteStatement statement = null;
        try {
            statement = database.compileStatement(sql);
            bind(statement, args);
            return statement.executeUpdateDelete();
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    private static void bind(SQLiteStatement statement, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object v = TableInfo.toDbValue(args.get(i));
            int index = i + 1;
            if (v == null) {
                statement.bindNull(index);
            } else if (v instanceof Double || v instanceof Float) {
                statement.bindDouble(index, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                statement.bindLong(index, ((Number) v).longValue());
            } else if (v instanceof byte[]) {
                statement.bindBlob(index, (byte[]) v);
            } else {
                statement.bindString(index, v.toString());
            }
        }
    }

    private List<Object> query(Class<?> entityType, SqlInfo info) throws DbException {
        TableInfo table = TableInfo.get(entityType);
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(info.getSql(), info.getBindArgsAsStrArray());
            List<Object> list = new ArrayList<>();
            java.lang.reflect.Constructor<?> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                Object entity = constructor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    TableInfo.ColumnInfo c = table.findColumn(cursor.getColumnName(i));
                    if (c != null) {
                        c.setFromCursor(entity, cursor, i);
                    }
                }
                list.add(entity);
            }
            return list;
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
