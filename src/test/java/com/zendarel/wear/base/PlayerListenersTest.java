package com.zendarel.wear.base;

import static com.zendarel.wear.base.PlaySteps.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.zendarel.wear.base.proxy.SqlProxy;
import com.zendarel.wear.bean.MusicInfoWrapper;
import com.zendarel.wear.db.MusicInfoWrapperDao;
import com.zendarel.wear.real.activity.ActivityLogin;
import com.zendarel.wear.real.activity.ActivityPlaying;
import com.zendarel.wear.real.activity.ActivityVipNotice;
import com.zendarel.wear.real.manager.LoginManager;
import com.zendarel.wear.real.util.DealVipMusic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 13, 18 and 21: what the application's player listener does on a song change and a play error. */
@RunWith(RobolectricTestRunner.class)
public class PlayerListenersTest {
    @Before
    public void setUp() {
        PlaySteps.freshStart();
    }

    @Test
    public void eachSongChangeWritesItsHistoryRowNewestFirst() {
        PlaySteps.play("1001", "1005");
        rows("1001");
        PlayerProxy.playNext(true);
        rows("1005", "1001");
        PlayerProxy.playPrevious(true);
        rows("1001", "1005");
        MusicInfoWrapper newest = history().get(0);
        assertEquals("清晨的风", newest.getMusicName());
        assertEquals("0", newest.getVIP());
    }

    /** Waits for the history to hold these songs, newest first. */
    private static void rows(String... ids) {
        TestSupport.waitFor("history " + Arrays.toString(ids), () -> {
            List<String> found = new ArrayList<>();
            for (MusicInfoWrapper row : history()) {
                found.add(row.getMusicId());
            }
            return found.equals(Arrays.asList(ids));
        });
    }

    private static List<MusicInfoWrapper> history() {
        SqlProxy.daoSession.clearIdentityScope();
        return new ArrayList<>(SqlProxy.daoSession.getMusicInfoWrapperDao().queryBuilder()
                .orderDesc(MusicInfoWrapperDao.Properties.Lastplaytime).list());
    }

    /** The app still counts the user as a member; the catalogue no longer gives the song an address. */
    @Test
    public void aSongWithNoPlayAddressIsSkipped() {
        PlaySteps.login();
        LoginManager.instance.setVip(true);
        PlaySteps.play("1003", "1004");
        playing("1004");
    }

    @Test
    public void aMembersOnlySongIsHeldForAUserWithoutMembership() {
        Robolectric.buildActivity(ActivityPlaying.class).setup();
        PlaySteps.login();
        PlaySteps.play("1003", "1004");
        PlaySteps.started(ActivityVipNotice.class);
        assertTrue(DealVipMusic.vipBlocked);
        assertFalse(PlayerProxy.isPlaying2());
        assertEquals("1003", PlayerProxy.getCurrentMusicInfo().getMusicId());
    }

    @Test
    public void aSongForSignedInUsersWaitsForTheLogin() {
        Robolectric.buildActivity(ActivityPlaying.class).setup();
        PlaySteps.play("1019", "1001");
        PlaySteps.started(ActivityLogin.class);
        assertTrue(DealVipMusic.vipBlocked);
        assertFalse(PlayerProxy.isPlaying2());
    }
}
