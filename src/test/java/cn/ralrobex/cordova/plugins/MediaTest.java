package cn.ralrobex.cordova.plugins;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pages play audio: a course's audio with its progress, and a plain audio file to its end and again. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest extends PageJobTest {

    @Test
    public void audioPlaysToItsEndAndAnUnservedOneStops() throws Exception {
        loggedIn("13900001809");
        String printed = steps("grant RECORD_AUDIO", "page NewRecorderPlugin startRecord", "wait 2500", "page NewRecorderPlugin stopRecord", "wait 500");
        Matcher file = Pattern.compile("recordFile\\(\"([^\"]+\\.wav)\"\\)").matcher(printed);
        assertTrue(printed, file.find());
        String audio = file.group(1).replace("\\/", "/");

        // As on a phone, an address that nothing serves fails in preparing: the player's error ends the play.
        assertHas(steps("page CourseListener play [\"http://$BACKEND/leicloud/none.mp3\"]"), "javascript:audioStoped({\"status\":3})");
        assertHas(steps("page CourseListener play [\"" + audio + "\"]", "wait 4000"),
                "javascript:audioPlaying({\"status\":2", "javascript:audioStoped({\"status\":3})");
        assertHas(steps("page UMediaPlugin playAudio [\"" + audio + "\"]", "wait 4000"),
                "javascript:yxyAudioPlaying(", "javascript:audioCompletion();");
        // A file that is not there fails at once: the page is told the play has ended.
        assertHas(steps("page UMediaPlugin playAudio [\"" + audio + ".gone\"]", "wait 500"), "page: javascript:audioCompletion();");
        // Played to its end, the file plays again when asked again.
        assertHas(steps("page UMediaPlugin playAudio [\"" + audio + "\"]", "wait 1000"), "javascript:yxyAudioPlaying(");
        // A homework's spoken answer, played to its end, plays again too.
        assertHas(steps("page HomeWorkListener playRecord [\"" + audio + "\"]", "wait 4000"), "sound: ");
        assertHas(steps("page HomeWorkListener playRecord [\"" + audio + "\"]", "wait 1000"), "sound: ");
    }
}
