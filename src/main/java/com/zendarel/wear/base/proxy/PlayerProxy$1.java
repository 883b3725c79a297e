package com.zendarel.wear.base.proxy;

import com.rich.czlylibary.bean.MusicInfo;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Subclass that captures the generic type LinkedList<MusicInfo> at runtime so it can be used for
 * deserialization.
 */
public final class PlayerProxy$1 extends TypeToken<LinkedList<MusicInfo>> {
}
