package cn.ralrobex.cordova.plugins;

import static org.junit.Assert.assertTrue;

import cn.ralrobex.mooc.AppHost;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.ScanQRCodeActivity;
import cn.ralrobex.mooc.classes.activity.JoinClassCourseNextActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The camera scans codes: from the main title a class code leads to its class to join, other text is refused; a page gets its scan's text. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest extends PageJobTest {

    @Test
    public void aScannedClassCodeLeadsToItsClassAndOtherTextIsRefused() throws Exception {
        // A teacher's class, as the school's pages make it.
        host = new AppHost().launch();
        steps("tap forward_confirm", "tap skip_view", "teacher 13800001810 secret-1", "tap login_other",
                "type userNameInput 13800001810", "type passwordInput secret-1", "check checkBox", "tap login");
        Matcher course = Pattern.compile("answer: 1 \\{\"id\":(\\d+)").matcher(steps("request POST courseapi/courses {\"name\":\"Algebra\"}"));
        assertTrue(course.find());
        String made = steps("request POST courseapi/classes {\"ocId\":" + course.group(1) + ",\"className\":\"A1\"}");
        Matcher code = Pattern.compile("classCode\\W+(\\d+)").matcher(made);
        assertTrue(code.find());
        // A page asks for a scan and gets the text back.
        assertHas(steps("wait 1000", "page AppListener scanQRCode", "tap 确定", "grant CAMERA", "scan lesson 7"),
                "page: javascript:onQRSuccess(\"lesson 7\")");
        assertTrue(host.current() instanceof MainActivity);

        // Text that is no code of the app is refused.
        assertHas(steps("wait 1000", "tap 扫一扫", "scan hello"), "toast: 不支持的二维码");
        assertTrue(host.current() instanceof MainActivity);

        steps("tap 扫一扫", "scan {\"appID\":\"cn.ralrobex.mooc\",\"action\":\"" + ScanQRCodeActivity.ACTION_JOIN_CLASS_COURSE
                + "\",\"msg\":\"" + code.group(1) + "\"}");
        assertTrue(host.waitFor(JoinClassCourseNextActivity.class, 3000));
        // The class's screen, where joining it is one tap.
        assertHas(steps("show"), "class_code \"班级码：" + code.group(1) + "\"", "class_name \"A1\"", "join_btn");
    }
}
