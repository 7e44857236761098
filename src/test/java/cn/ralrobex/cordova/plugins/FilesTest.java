package cn.ralrobex.cordova.plugins;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page's files: picked and uploaded, a face photo taken and uploaded, a file opened in another app. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest extends PageJobTest {

    @Rule
    public TemporaryFolder phone = new TemporaryFolder();

    @Test
    public void filesArePickedUploadedPhotographedAndOpened() throws Exception {
        File notes = phone.newFile("notes.pdf");
        Files.write(notes.toPath(), "lecture notes".getBytes());
        loggedIn("13900001808");
        // Nothing picked yet: nothing to upload.
        assertHas(steps("page UFilePlugin upload"), "UFilePlugin0\",false");
        String printed = steps("page UFilePlugin selectFile [\"*\",10,1]", "tap 确定", "grant READ_EXTERNAL_STORAGE",
                "tap 系统文件", "pick " + notes.getAbsolutePath());
        Matcher picked = Pattern.compile("onSelectedFiles\\(1, '13B', '\\[\\{\"filepath\":\"([^\"]+notes\\.pdf)\"").matcher(printed);
        assertTrue(printed, picked.find());
        assertHas(steps("page UFilePlugin upload", "wait 500"), "javascript:onUploadSuccessed(", "/notes.pdf')");
        // The picked file, now on the phone, is listed for the next pick.
        assertHas(steps("page UFilePlugin selectFile [\"*\",10,1]", "tap PDF"), "selectfile_child_textview \"notes.pdf\"");
        steps("back");

        assertHas(steps("page UFilePlugin openFileInOtherApp [\"" + picked.group(1).replace("\\/", "/") + "\"]"),
                "intent: content://cn.ralrobex.mooc.fileprovider/", "notes.pdf#Intent;type=application/pdf");

        assertHas(steps("page AppListener faceRecognition", "tap 确定", "grant CAMERA", "pick", "wait 500"),
                "cordova.callbackFromNative(\"AppListener", ",true,0,[\"common\\/");

        // Downloads the page cancelled before do not keep the next one from being made.
        assertHas(steps("page UFilePlugin cancelDownload", "page UFilePlugin downloadV1 [\"http://$BACKEND/leicloud/coursePlayer.zip\"]",
                "wait 1000"), "onDownloadSuccessed(\"http:");
    }
}
