package cn.ralrobex.cordova.plugins;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Spoken homework: the page records the microphone, gets the file, uploads it and gets its key. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest extends PageJobTest {

    @Test
    public void homeworkIsRecordedOnceAllowedUploadedAndServedUnderTheReportedKey() throws Exception {
        loggedIn("13900001802");
        // Not yet allowed: the page is told, and the user sees why.
        assertHas(steps("page HomeWorkListener startRecord"), "clientError(100", "hint_text \"需要存储和麦克风权限，用于录音\"");
        String printed = steps("tap 关闭", "grant RECORD_AUDIO", "grant WRITE_EXTERNAL_STORAGE",
                "page HomeWorkListener startRecord", "wait 1200", "page HomeWorkListener stopRecord", "wait 500");
        Matcher file = Pattern.compile("recordFile\\('([^']+\\.wav)'\\)").matcher(printed);
        assertTrue(printed, file.find());

        printed = steps("page HomeWorkListener uploadSpokenFile [\"" + file.group(1) + "\"]", "wait 1500");
        Matcher key = Pattern.compile("uploadedRecordFile\\('([^']+\\.mp3)'\\)").matcher(printed);
        assertTrue(printed, key.find());
        // The storage serves the recording under the key the page got.
        assertHas(steps("request GET leicloud/" + key.group(1)), "answer: 1 RIFF");

        // The plain recorder of the pages stops when asked and hands over its file.
        assertHas(steps("page NewRecorderPlugin startRecord", "wait 1200", "page NewRecorderPlugin stopRecord", "wait 500"),
                "javascript:stopRecord(", "javascript:recordFile(");
        assertHas(steps("page AppListener onResume"), "page: window.onResume()");
    }
}
