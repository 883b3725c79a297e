/*
 * One method, called with the button's event number for each press.
 */
package com.rich.player.sdk;

/**
 * Takes over the media session's buttons: 1 play/pause, 2 previous, 3 next.
 */
public interface MediaButtonEventListener {
    void onEvent(int event);
}
