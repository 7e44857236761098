/*
 * Robolectric tests of a teacher's course resources. resourcesOfNewCourse logs in a new teacher,
 * creates the course 代数 and opens its resources, and every test starts from there. Folders are
 * made through the screens, while links, classes and files are posted to the backend directly, and
 * the resource list is reopened or refreshed to show them. A hint window can cover the screen, so
 * closeHint runs before the list is used. The same check, that host.screen() is the activity's own
 * decor view, shows that no spinner or dialog is left over the screen.
 */
package cn.ralrobex.mooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.ralrobex.mooc.activity.CourseClassSelectActivity;
import cn.ralrobex.mooc.activity.CreateFolderActivity;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.ResourcePermitActivity;
import cn.ralrobex.mooc.activity.SelectFileActivity;
import cn.ralrobex.mooc.activity.course.CourseResourceDetailActivity;
import cn.ralrobex.mooc.activity.course.ResourceSearchActivity;
import cn.ralrobex.mooc.fragment.recourse.view.ResourceView;
import cn.ralrobex.mooc.util.URLConstants;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import services.course.dto.CourseResourceItemDto;

/** A teacher's course resources: teacher course home -> 资源, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ResourceScreensTest {

    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    /** The teacher's new course, its resources open. */
    private void resourcesOfNewCourse(String phone) throws Exception {
        host = new AppHost().launch();
        host.tap("forward_confirm");
        host.tap("skip_view");
        host.step("teacher " + phone + " secret-2");
        host.tap("login_other");
        host.type("userNameInput", phone);
        host.type("passwordInput", "secret-2");
        host.check("checkBox");
        host.tap("login");
        assertTrue(host.waitFor(MainActivity.class, 10000));
        host.tap("加入/创建");
        host.tap("创建");
        host.type("course_name", "代数");
        host.tap("创建");
        host.tap("资源");
        assertTrue(host.waitFor(CourseResourceDetailActivity.class, 3000));
        assertNotNull("the list's header", host.find("type_lin"));
    }

    /** Closes the one-time hint next to the add button (shown once the button is first laid out). */
    private void closeHint() {
        // host.screen() is the window on top; when it is not the current activity's decor view,
        // the hint covers the screen and back closes it. When there is no hint, nothing happens.
        if (host.screen() != host.current().getWindow().getDecorView()) {
            host.back();
        }
    }

    /**
     * When the name is refused, CreateFolderActivity stays open, so the caller must check the
     * current screen.
     */
    private void newFolder(String name) throws Exception {
        closeHint();
        host.tap("plus_img");
        host.tap("新建文件夹");
        host.type("edit_text", name);
        host.tap("确定");
    }

    /** Links of the shown course, made on its create page; the resources are opened again to list them. */
    private void newLinks(String... titles) throws Exception {
        for (String title : titles) {
            // The ocId comes from the course the app is showing, and type 7 with a url makes a
            // link; an answer starting with "1 " is a success status.
            assertTrue(host.request("POST", "courseapi/course/content", "{\"ocId\":" + MainApplication.getInstance().baseCourse.id
                    + ",\"parentId\":0,\"title\":\"" + title + "\",\"type\":7,\"url\":\"https://example.org/algebra\"}").startsWith("1 "));
        }
        // Leaving the resources and opening them again makes the list reload with the new links;
        // the hint is checked again on the reopened screen.
        closeHint();
        host.back();
        host.tap("资源");
        assertTrue(host.waitFor(CourseResourceDetailActivity.class, 3000));
        closeHint();
    }

    /** The permission screen of the new course's link 课程网站. */
    private void permitOfNewLink(String phone) throws Exception {
        resourcesOfNewCourse(phone);
        newLinks("课程网站");
        host.tap("option_img");
        host.tap("设置权限");
        assertTrue(host.current() instanceof ResourcePermitActivity);
    }

    @Test
    public void twoResourcesCommittedWithoutAChoiceStayOpenToChooseOne() throws Exception {
        resourcesOfNewCourse("13900001614");
        newLinks("课程网站", "练习网站");
        host.tap("多选");
        host.tap("tab_first");
        host.tap("tab_second");
        assertTrue(host.current() instanceof ResourcePermitActivity);
        host.tap("确定");
        assertSame("no spinner over the screen", host.current().getWindow().getDecorView(), host.screen());
        host.tap("check1");
        host.tap("确定");
        assertFalse("set", host.current() instanceof ResourcePermitActivity);
    }

    @Test
    public void aPermissionThatCannotBeSentLeavesTheScreenUsable() throws Exception {
        permitOfNewLink("13900001615");
        // With the backend stopped the permission cannot be sent, yet the screen must stay open
        // with no spinner left over it.
        host.backend.stop();
        host.tap("确定");
        host.settle(1000);
        assertTrue(host.current() instanceof ResourcePermitActivity);
        assertSame("no spinner over the screen", host.current().getWindow().getDecorView(), host.screen());
    }

    @Test
    public void aPermissionForAResourceDeletedMeanwhileIsNotShownAsSet() throws Exception {
        permitOfNewLink("13900001616");
        // The resource list handed to the permission screen is read from its intent; the link's id
        // is deleted on the backend before 确定 is tapped.
        CourseResourceItemDto link = ((ArrayList<CourseResourceItemDto>) host.current().getIntent()
                .getSerializableExtra(ResourcePermitActivity.RESOURCE_ITEM_LIST_KEY)).get(0);
        assertTrue(host.request("POST", "courseapi/course/content/delete", "[" + link.getId() + "]").startsWith("1 "));
        host.tap("确定");
        host.settle(1000);
        assertTrue("refused, still to be set", host.current() instanceof ResourcePermitActivity);
        assertSame(host.current().getWindow().getDecorView(), host.screen());
    }

    @Test
    public void leftResourcesKeepNoTeacherFilterOnTheEventBus() throws Exception {
        resourcesOfNewCourse("13900001617");
        closeHint();
        host.back();
        assertFalse(host.current() instanceof CourseResourceDetailActivity);
        // EventBus.getDefault() is shared by the whole process, so a subscriber still registered
        // by the closed resources screen would outlive it.
        assertFalse("the unopened teacher filter is unregistered", EventBus.getDefault().hasSubscriberForEvent(ResourceView.ResourceFragmentEvent.class));
    }

    @Test
    public void foldersAreMadeSearchedMovedRenamedDeletedAndFiltered() throws Exception {
        resourcesOfNewCourse("13900001611");
        closeHint();
        host.tap("plus_img");
        host.tap("新建文件夹");
        host.tap("确定");
        assertTrue("an empty name is refused", host.current() instanceof CreateFolderActivity);
        host.type("edit_text", "讲义");
        host.tap("确定");
        newFolder("练习");
        newFolder("讲义");
        assertTrue("a second folder of that name is refused", host.current() instanceof CreateFolderActivity);
        host.back();

        closeHint();
        host.tap("搜索");
        assertTrue(host.current() instanceof ResourceSearchActivity);
        host.type("edit_text", "讲");
        assertNotNull(host.find("讲义"));
        assertNull(host.find("练习"));
        host.tap("取消");

        // The option menu acts on 讲义's row, as the asserts after the move show.
        host.tap("option_img");
        host.tap("移动");
        host.tap("练习");
        host.tap("confirm");
        assertNull("moved away", host.find("讲义"));
        host.tap("练习");
        assertNotNull("inside the folder", host.find("讲义"));
        host.tap("option_img");
        host.tap("重命名");
        host.type("edit_text", "笔记");
        host.tap("确定");
        assertNotNull(host.find("笔记"));
        host.tap("option_img");
        host.tap("删除");
        host.tap("确定");
        assertNull(host.find("笔记"));
        host.back();

        // The 图片 type filter must hide the folder; both filters are then set back to 全部 so it
        // shows again.
        host.tap("type_lin");
        host.tap("图片");
        assertNull("no pictures", host.find("练习"));
        host.tap("type_lin");
        host.tap("全部");
        host.tap("tea_lin");
        host.tap("全部");
        assertNotNull(host.find("练习"));
    }

    @Test
    public void aFileIsPickedUploadedAddedListedAndDownloaded() throws Exception {
        resourcesOfNewCourse("13900001612");
        closeHint();
        host.tap("plus_img");
        host.tap("添加文件");
        // The create page's address: #/resource/createFile/{user}/{course}
        String[] ids = Uri.parse(((WebView) host.find("webView")).getUrl()).getFragment().split("\\?")[0].split("/");
        // Makes the page's selectFile call, confirms the app's explanation and grants storage
        // access, which opens SelectFileActivity to pick notes.pdf.
        host.page("UFilePlugin", "selectFile", "[\"*\",100,1]");
        host.tap("确定");
        host.grant("READ_EXTERNAL_STORAGE");
        assertTrue(host.current() instanceof SelectFileActivity);
        host.tap("系统文件");
        host.pick("notes.pdf");
        host.page("UFilePlugin", "upload", "[]");
        // The storage key includes the user id from the page's address; the 19 bytes of size are
        // checked again after the download.
        String key = "android/record/lei/homework/" + ids[3] + "/notes.pdf";
        assertTrue(host.request("POST", "courseapi/course/content", "{\"ocId\":" + ids[4]
                + ",\"parentId\":0,\"title\":\"notes.pdf\",\"type\":4,\"url\":\"" + key + "\",\"size\":19}").startsWith("1 "));
        host.page("AppListener", "refreshResourceLists", "[]");
        host.back();
        assertNotNull("listed", host.find("notes.pdf"));

        File local = new File(MainApplication.getInstance().fileDir + "notes.pdf");
        // Deleting the local copy must succeed, so the file's length afterwards can only come from
        // the download.
        assertTrue(local.delete());
        host.tap("notes.pdf");
        // Downloads from the leicloud host on URLConstants.DOMAIN joined with the same key the
        // upload used.
        host.page("UFilePlugin", "download", "[\"" + URLConstants.host("leicloud", URLConstants.DOMAIN) + "/" + key + "\"]");
        host.settle(1000);
        assertEquals("downloaded", 19, local.length());
    }

    @Test
    public void aLinksPermissionIsSetToChosenClassesKeptAndShownOnReopen() throws Exception {
        resourcesOfNewCourse("13900001613");
        closeHint();
        host.tap("plus_img");
        host.tap("添加链接");
        // The create page's address: #/resource/create/{user}/{course}/2
        String ocId = Uri.parse(((WebView) host.find("webView")).getUrl()).getFragment().split("\\?")[0].split("/")[4];
        host.request("POST", "courseapi/classes", "{\"ocId\":" + ocId + ",\"className\":\"一班\"}");
        host.request("POST", "courseapi/classes", "{\"ocId\":" + ocId + ",\"className\":\"二班\"}");
        assertTrue(host.request("POST", "courseapi/course/content", "{\"ocId\":" + ocId
                + ",\"parentId\":0,\"title\":\"课程网站\",\"type\":7,\"url\":\"https://example.org/algebra\"}").startsWith("1 "));
        host.page("AppListener", "refreshResourceLists", "[]");
        host.back();

        host.tap("option_img");
        host.tap("设置权限");
        assertTrue(host.current() instanceof ResourcePermitActivity);
        assertTrue("a new resource: all classes", ((CheckBox) host.find("check1")).isChecked());
        host.tap("指定班级可见");
        host.tap("选择班级");
        assertTrue(host.current() instanceof CourseClassSelectActivity);
        host.tap("一班");
        host.tap("二班");
        assertNotNull("the last class stays chosen", host.find("确定(1)"));
        host.tap("确定(1)");
        host.tap("确定");
        assertFalse("set", host.current() instanceof ResourcePermitActivity);

        host.tap("option_img");
        host.tap("设置权限");
        assertTrue("kept", ((CheckBox) host.find("check3")).isChecked());
        assertFalse(((CheckBox) host.find("check1")).isChecked());
        assertEquals("二班", ((TextView) host.find("class_tv")).getText().toString());
    }
}
