/*
 * Checks the order of work on PlayMsgCenter's command thread. The second test holds that thread
 * with a latch so that a new list and a skip queue up behind it. It then releases the latch and
 * expects the new list to survive the skip.
 */
package com.rich.player.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rich.czlylibary.bean.MusicInfo;
import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.PlaySteps;
import com.zendarel.wear.base.proxy.PlayerProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The player's command thread, which every play, skip and list change goes through. */
@RunWith(RobolectricTestRunner.class)
public class PlayerQueueTest {
    @Test
    public void aNewCenterRunsTheFirstTaskPostedToIt() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        // Uses a new instance rather than getInstance, so the test shows that a fresh center runs
        // tasks without further setup.
        new PlayMsgCenter().postTask(ran::countDown);
        assertTrue(ran.await(2, TimeUnit.SECONDS));
    }

    /** The thread is still busy when a new list and a skip arrive: both run, in turn. */
    @Test
    public void aSkipRightAfterANewListKeepsThatList() {
        PlaySteps.freshStart();
        PlaySteps.play("1001");
        PlaySteps.playing("1001");
        CountDownLatch busy = new CountDownLatch(1);
        // This task blocks the thread until busy is counted down, so the next two commands wait
        // their turn behind it.
        PlayMsgCenter.getInstance().postTask(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the await cleared.
                Thread.currentThread().interrupt();
            }
        });
        PlaySteps.play("1005", "1008");
        PlayerProxy.playNext(true);
        busy.countDown();
        // Waits for playing and two songs, since the old list held one. The id order then shows
        // the skip left the new list in place.
        TestSupport.waitFor("the new list", () -> PlayerProxy.isPlaying() && PlayerProxy.getPlayingMusics().size() == 2);
        List<String> ids = new ArrayList<>();
        for (MusicInfo song : PlayerProxy.getPlayingMusics()) {
            ids.add(song.getMusicId());
        }
        assertEquals(List.of("1005", "1008"), ids);
    }
}
