package cn.ralrobex.cordova.plugins;

import static org.junit.Assert.assertTrue;

import android.media.AudioRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

/** Speech evaluation: the page's text is read into the microphone and each word comes back scored. */
@RunWith(RobolectricTestRunner.class)
public class SpeechScoreTest extends PageJobTest {

    @After
    public void quietMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void eachWordIsScoredByWhatTheMicrophoneHeard() throws Exception {
        // The speaker reads the first word aloud for half a second and then stays silent.
        Map<AudioRecord, long[]> heard = new HashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                long[] read = heard.computeIfAbsent(record, r -> new long[1]);
                for (int i = 0; i < size; i++, read[0]++) {
                    data[offset + i] = read[0] < 8000 ? (short) (8000 * Math.sin(read[0] * 0.2)) : 0;
                }
                return size;
            }
        });
        loggedIn("13900001803");
        // Without the microphone nothing is evaluated, and nothing is reported.
        steps("page NewRecorderPlugin startEvaluator [\"read_word\",\"one\",2,20]", "tap 确定", "back", "grant RECORD_AUDIO");
        assertTrue(host.backend.spokenRecords("13900001803").isEmpty());
        String printed = steps("page NewRecorderPlugin startEvaluator [\"read_sentence\",\"one two\",2,20]", "wait 1000",
                "page NewRecorderPlugin stopEvaluator", "wait 1000");
        assertHas(printed, "[\"onBeginOfSpeech\"]", "[\"file:\\/\\/");
        Matcher one = Pattern.compile("one\\\\\\\\\\\\\":(\\d+)").matcher(printed);
        Matcher two = Pattern.compile("two\\\\\\\\\\\\\":(\\d+)").matcher(printed);
        assertTrue(printed, one.find() && two.find());
        assertTrue(printed, Integer.parseInt(one.group(1)) > Integer.parseInt(two.group(1)) + 30);
        // The evaluation was reported as it started and again with its score: the stand-in keeps it for the user.
        List<String> kept = host.backend.spokenRecords("13900001803");
        assertTrue(kept.toString(), kept.size() == 1 && kept.get(0).matches("one two: \\d+"));

        // A second start while one runs stops it and tells the page to start again.
        assertHas(steps("page NewRecorderPlugin startEvaluator [\"read_word\",\"one\",2,20]", "wait 300",
                "page NewRecorderPlugin startEvaluator [\"read_word\",\"one\",2,20]"), "onError(\"{\\\"ErrorCode\\\":-1");
    }
}
