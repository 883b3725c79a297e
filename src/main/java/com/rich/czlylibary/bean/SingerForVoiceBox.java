/*
 * Carries only a name, which stays null until assigned.
 */
package com.rich.czlylibary.bean;

/**
 * 声音盒子检索结果中的歌手
 */
public class SingerForVoiceBox {
    public String name;

    public String getName() {
        return name;
    }
}
