/*
 * Plays a three-song list, skipping the first song at once and the second after more than 5 s. It
 * then checks that the server received exactly one play report, for the second song. Reports are
 * counted from the earlier total, so reports left on the shared server by other tests don't count.
 */
package com.rich.player.report;

import static com.zendarel.wear.base.PlaySteps.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.PlaySteps;
import com.zendarel.wear.base.proxy.PlayerProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Job 22: the catalogue hears of each song played for 5 s or more (the player counts wall-clock time). */
@RunWith(RobolectricTestRunner.class)
public class PlayReportTest {
    @Test
    public void onlyASongPlayedFiveSecondsIsReported() {
        PlaySteps.freshStart();
        int before = TestSupport.server().playReports().size();
        PlaySteps.play("1001", "1005", "1008");
        playing("1001");
        PlayerProxy.playNext(true);
        playing("1005");
        // Waiting 5.5 s rather than 5 keeps the song over the threshold despite timing jitter.
        long until = System.currentTimeMillis() + 5_500;
        TestSupport.waitFor("5 s of song 1005", () -> System.currentTimeMillis() > until);
        PlayerProxy.playNext(true);
        TestSupport.waitFor("the report", () -> TestSupport.server().playReports().size() > before);
        List<Map<String, String>> reports = TestSupport.server().playReports();
        assertEquals(before + 1, reports.size());
        Map<String, String> report = reports.get(before);
        assertEquals("1005", report.get("musicId"));
        // timeStamp minus pageViewTime is the played time in ms, and it must be at least 5000.
        assertTrue(Long.parseLong(report.get("timeStamp")) - Long.parseLong(report.get("pageViewTime")) >= 5_000);
    }
}
