package com.zendarel.wear.base;

import static com.zendarel.wear.base.PlaySteps.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zendarel.wear.TestSupport;
import com.zendarel.wear.base.proxy.PlayerProxy;
import com.zendarel.wear.base.proxy.SqlProxy;
import com.zendarel.wear.bean.MusicInfoWrapper;
import com.zendarel.wear.db.MusicInfoWrapperDao;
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
        playing("1001");
        PlayerProxy.playNext(true);
        playing("1005");
        PlayerProxy.playPrevious(true);
        playing("1001");
        TestSupport.waitFor("the history rows", () -> history().size() == 2);
        List<MusicInfoWrapper> rows = history();
        assertEquals(Arrays.asList("1001", "1005"), Arrays.asList(rows.get(0).getMusicId(), rows.get(1).getMusicId()));
        assertEquals("清晨的风", rows.get(0).getMusicName());
        assertEquals("0", rows.get(0).getVIP());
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
        Robolectric.buildActivity(Activity.class).setup();
        PlaySteps.login();
        PlaySteps.play("1003", "1004");
        PlaySteps.started(ActivityVipNotice.class);
        assertTrue(DealVipMusic.vipBlocked);
        assertFalse(PlayerProxy.isPlaying2());
        assertEquals("1003", PlayerProxy.getCurrentMusicInfo().getMusicId());
    }
}
