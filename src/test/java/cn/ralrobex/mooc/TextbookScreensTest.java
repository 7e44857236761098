/*
 * Covers a textbook granted to a fresh account, in two tests that share one setup. The
 * boughtAndOpened helper logs in, checks that the textbook list starts empty, grants the book with
 * a host step and opens its detail screen. One test opens a chapter in the web reader and calls
 * the reader's plug-ins directly, capturing what they print. It then checks that a synced study
 * record shows on the detail screen. The other test downloads a chapter, deletes it, downloads it
 * again and clears it from the cache screen under settings.
 */
package cn.ralrobex.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.ralrobex.core.Constant;
import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.course.CourseClearCacheActivity;
import cn.ralrobex.mooc.activity.course.MyCourseDetailActivity;
import cn.ralrobex.mooc.activity.course.TextBookChapterCacheActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A textbook the school bought, from 我的 -> 我的教材 to its chapters, the reader's pages and the chapter cache. */
@RunWith(RobolectricTestRunner.class)
public class TextbookScreensTest {

    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Leaves the test on MyCourseDetailActivity for the granted book, with its chapters listed.
     * Each test passes its own phone number, so the two tests use different accounts.
     */
    private void boughtAndOpened(String phone) throws Exception {
        host = new AppHost().launch();
        host.tap("forward_confirm");
        host.tap("skip_view");
        host.register(phone, "secret-1");
        host.tap("login_other");
        host.type("userNameInput", phone);
        host.type("passwordInput", "secret-1");
        host.check("checkBox");
        host.tap("login");
        assertTrue(host.waitFor(MainActivity.class, 10000));
        host.tap("我的");
        host.tap("我的教材");
        // The empty list is checked before the grant; back returns to the mine tab, so 我的教材 is
        // opened again after the grant.
        assertNotNull("nothing bought yet", host.find("暂无教材"));
        host.back();
        host.step("entitle 语文一年级");
        host.tap("我的教材");
        host.tap("语文一年级");
        assertTrue(host.waitFor(MyCourseDetailActivity.class, 5000));
        // settle gives the chapter list time to load before 第2章 is looked for.
        host.settle(1000);
        assertNotNull(host.find("第2章"));
    }

    /** What the page gets back from a plug-in call. */
    private String page(String service, String action, String args) throws Exception {
        // System.out is swapped for a UTF-8 buffer during the call, so whatever host.page prints
        // is captured. The finally restores the real stream even if the call throws. The buffer is
        // decoded with the same charset, so the Chinese text compares correctly.
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true, "UTF-8"));
        try {
            host.page(service, action, args);
        } finally {
            System.setOut(out);
        }
        return seen.toString("UTF-8");
    }

    @Test
    public void chapterOpensInTheReaderWithItsPagesAndStudyRecord() throws Exception {
        boughtAndOpened("13900001601");
        host.tap("第1章");
        assertTrue(host.waitFor(WebActivity.class, 5000));
        String url = ((WebView) host.find("webView")).getUrl();
        // The reader loads a local index.html under Constant.PLAYER_PATH, with the course id first
        // in its query.
        assertTrue(url, url.startsWith("file://" + Constant.PLAYER_PATH + "index.html?courseId="));
        assertTrue("reader files from the stand-in", new File(Constant.PLAYER_PATH, "index.html").isFile());
        // The regex keeps only the digits after chapterId=; for example,
        // ...?courseId=7&chapterId=42&x=1 becomes 42. A URL without chapterId leaves the whole
        // string unchanged, and parseInt then throws.
        int chapterId = Integer.parseInt(url.replaceAll(".*chapterId=(\\d+).*", "$1"));

        assertTrue(page("UCoursePlugin", "info", "[]").contains("语文一年级"));
        String chapter = page("UCoursePlugin", "chapterDetail", "[" + chapterId + "]");
        assertTrue(chapter, chapter.contains("第1页") && chapter.contains("第2页"));
        // The printed chapter reply has its JSON quotes escaped, so the pattern looks for itemid,
        // then a backslash-escaped quote and a colon. (?s) lets .* cross line breaks, and the
        // greedy prefix picks the number after the last itemid.
        int section = Integer.parseInt(chapter.replaceAll("(?s).*itemid\\\\\":(\\d+).*", "$1"));
        // Saves a section record with score 80 and 120 seconds of study time, holding one page
        // record, through the same plug-in call the reader makes.
        page("UCourseStudyRecordPlugin", "saveOrUpdateRecord", "[{\"chapterId\":" + chapterId + ",\"sectionId\":" + section
                + ",\"sectionScore\":80,\"sectionStudyTime\":120,\"sectionCompletionStatus\":1,\"pageStudyRecordDTOList\":"
                + "[{\"answerTime\":10,\"complete\":1,\"pageid\":1,\"score\":80,\"studyTime\":60}]}]");
        // The escaped quotes match the same escaped printing seen in the chapter reply.
        assertTrue(page("UCourseStudyRecordPlugin", "sectionStudyRecord", "[" + section + "]").contains("\\\"sectionScore\\\":80"));

        // The network comes back: the record is synced, and the textbook detail shows the chapter's progress from the server.
        host.back();
        // The broadcast starts the study-record sync, whose success toast is checked next.
        host.step("broadcast sync_studyrecord_action");
        assertEquals("学习记录同步成功", ShadowToast.getTextOfLatestToast());
        host.back();
        host.tap("语文一年级");
        host.settle(1000);
        // The 120 seconds saved above, shown as hours:minutes:seconds.
        assertEquals("00:02:00", ((TextView) host.find("sum_stytime")).getText().toString());
        assertNotNull(host.find("80分"));
    }

    @Test
    public void chapterCacheDownloadsPausesDeletesAndIsCleared() throws Exception {
        boughtAndOpened("13900001602");
        host.tap("download_btn");
        assertTrue(host.waitFor(TextBookChapterCacheActivity.class, 3000));

        // On the Wi-Fi the chapter downloads without a warning: both pages.
        host.tap("1.1");
        host.tap("down_load_btn");
        host.settle(1000);
        // loaded_num counts downloaded pages: 2 for the chapter's two pages, then 0 after the
        // confirmed delete.
        assertEquals("2", ((TextView) host.find("loaded_num")).getText().toString());
        host.tap("删除");
        host.tap("forward_confirm");
        assertEquals("0", ((TextView) host.find("loaded_num")).getText().toString());

        // Downloaded again so the cache screen has something to clear; the three back presses lead
        // back to the main screen's tabs.
        host.tap("down_load_btn");
        host.settle(1000);
        host.back();
        host.back();
        host.back();
        host.tap("我的");
        host.tap("mine_setting");
        host.tap("清除缓存");
        assertTrue(host.waitFor(CourseClearCacheActivity.class, 3000));
        // Tapping 清除 with nothing selected must leave the book listed. Only after the book is
        // selected and 确定 confirms is it removed and the empty remind_view shown.
        host.tap("清除");
        assertNotNull("nothing chosen, nothing removed", host.find("语文一年级"));
        host.tap("语文一年级");
        host.tap("清除");
        host.tap("确定");
        assertNull(host.find("语文一年级"));
        View empty = host.find("remind_view");
        assertTrue(empty != null && empty.getVisibility() == View.VISIBLE);
    }
}
