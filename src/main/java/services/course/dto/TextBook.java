/*
 * Stores textbook rows in a per-account SQLite database through xutils and reads them back. Each
 * static call gets its database from db(), which uses the login name of the account the Session
 * holds at that moment. saveTextBooks writes the items one by one, isExistTable asks sqlite_master
 * whether the table has been created, and findAll loads every row.
 */
package services.course.dto;

import cn.ralrobex.mooc.MainApplication;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import services.core.Session;
import xutils.DbUtils;
import xutils.db.annotation.Id;
import xutils.db.annotation.NoAutoIncrement;
import xutils.db.annotation.Table;
import xutils.db.annotation.Transient;
import xutils.db.sqlite.SqlInfo;
import xutils.db.table.DbModel;
import xutils.exception.DbException;

/** A textbook of the user, kept per account (table f_textbook_tab) so the cache screen can name the cached course folders. size and selected belong to that screen and are not stored. */
@Table(name = "f_textbook_tab")
public class TextBook implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id(column = "id")
    @NoAutoIncrement
    private int id;
    private int courseId;
    private String name;
    private String cover;
    private int type;
    /**
     * Stored, unlike size and selected below.
     */
    private long limit;
    @Transient
    private long size;
    @Transient
    private boolean selected;

    /**
     * Opens the database for the current login name on every call; this class keeps no handle, so
     * a change of account takes effect at the next call.
     */
    private static DbUtils db() {
        return DbUtils.create(MainApplication.getInstance(), Session.session().getAccount().getLoginName());
    }

    /** Stores the textbooks, replacing those with the same id. */
    public static void saveTextBooks(List<TextBook> textBooks) throws DbException {
        // A null or empty list returns before db() runs, so no session lookup happens in that
        // case.
        if (textBooks == null || textBooks.isEmpty()) {
            return;
        }
        DbUtils db = db();
        // No transaction is opened here; a DbException on one item stops the loop, so earlier
        // items stay saved and later ones are skipped.
        for (TextBook textBook : textBooks) {
            db.saveOrUpdate(textBook);
        }
    }

    /**
     * Binds the table name as an argument and returns true only when at least one row comes back;
     * a null result counts as absent.
     */
    public static boolean isExistTable() throws DbException {
        List<Object> args = new ArrayList<>();
        args.add("f_textbook_tab");
        List<DbModel> tables = db().findDbModelAll(
                new SqlInfo("select name from sqlite_master where type = 'table' and name = ?", args));
        return tables != null && !tables.isEmpty();
    }

    public static List<TextBook> findAll() throws DbException {
        return db().findAll(TextBook.class);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
