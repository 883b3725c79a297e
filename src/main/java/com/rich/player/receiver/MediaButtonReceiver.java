/*
 * Turns media-button key-down events into calls on the PlayMusicClient singleton, so hardware and
 * headset buttons drive the same service-backed player as the app's own calls.
 */
package com.rich.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.rich.player.core.ClickThrottle;
import com.rich.player.sdk.PlayMusicClient;

/**
 * Handles media button broadcasts by mapping each key code onto the shared PlayMusicClient
 * singleton. Other actions, and the key-up half of each press, are ignored.
 */
public class MediaButtonReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        KeyEvent keyEvent = intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        // Acting only on the down event keeps one press and its release from issuing the command
        // twice.
        if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction) && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = keyEvent.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    // Only the toggle keys are throttled: a press that ClickThrottle flags as
                    // rapid is dropped before the play state is read.
                    if (ClickThrottle.isRapidClick()) {
                        break;
                    }
                    if (PlayMusicClient.getInstance().isPlaying()) {
                        PlayMusicClient.getInstance().pause();
                        break;
                    }
                    // not playing: fall through and start playback
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    PlayMusicClient.getInstance().play();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    // Passing true marks the skip as user-initiated, the same as the next key
                    // below.
                    PlayMusicClient.getInstance().preSong(true);
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    PlayMusicClient.getInstance().next(true);
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    Log.e("isplay",PlayMusicClient.getInstance().isPlaying()+"");
                    // This ends playback through the service's stop(), unlike
                    // PlayMusicClient.stop(), which goes to stopAndClear().
                    PlayMusicClient.getInstance().stopPlayMusic();
                    break;
            }
        }

    }
}
