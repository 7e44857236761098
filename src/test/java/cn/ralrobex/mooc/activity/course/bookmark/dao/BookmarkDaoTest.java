/*
 * Checks BookmarkDao against the session's account. Saving the same course, lesson, section and
 * page twice keeps one row, and a mark found with findOne can be deleted. A DAO got after the
 * session switches to another account sees none of the first account's bookmarks.
 */
package cn.ralrobex.mooc.activity.course.bookmark.dao;

import static org.junit.Assert.assertEquals;

import cn.ralrobex.mooc.activity.course.bookmark.model.BookMarkModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.core.Account;
import services.core.Session;

/** Bookmarks are kept in the logged-in user's own database, once per page. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkDaoTest {

    /**
     * Lesson and section are always 1 and 2, so only course and page tell marks apart; findOne
     * below uses the same 1 and 2.
     */
    private static BookMarkModel mark(int courseId, int pageId) {
        BookMarkModel m = new BookMarkModel();
        m.setCourseId(courseId);
        m.setLessonId(1);
        m.setSectionId(2);
        m.setPageId(pageId);
        return m;
    }

    @Test
    public void bookmarksAreStoredOncePerPageAndPerUser() throws Exception {
        Session.session().setAccount(Account.parseJson("{\"userID\":31,\"loginName\":\"reader31\"}"));
        BookmarkDao dao = BookmarkDao.getInstance(RuntimeEnvironment.getApplication());
        dao.saveBookmark(mark(5, 10));
        dao.saveBookmark(mark(5, 10));
        dao.saveBookmark(mark(5, 11));
        dao.saveBookmark(mark(6, 10));
        // Course 5 holds pages 10 and 11; the repeated page 10 and course 6's mark are not
        // counted, so the size is 2.
        assertEquals(2, dao.findByCourseId(5).size());

        dao.deleteBookmark(dao.findOne(5, 1, 2, 11));
        assertEquals(1, dao.findByCourseId(5).size());

        Session.session().setAccount(Account.parseJson("{\"userID\":32,\"loginName\":\"reader32\"}"));
        // getInstance is called again after the account change, and the new account's DAO finds
        // nothing.
        assertEquals(0, BookmarkDao.getInstance(RuntimeEnvironment.getApplication()).findAll().size());
    }
}
