/*
 * Holds one string array and three strings beside the inherited result fields, all stored and
 * returned unchanged.
 */
package com.rich.czlylibary.bean;

import java.io.Serializable;
import java.util.Arrays;

public class RecommendAlikeMusicInfo extends Result implements Serializable {
 public String[] c;
  public String f;
 public String i;
 public  String s;

    /**
     * Returns the array itself, so writing into it changes this object.
     */
    public String[] getC() {
        return c;
    }

    public String getF() {
        return f;
    }

    public String getI() {
        return i;
    }

    public String getS() {
        return s;
    }

    public void setC(String[] c) {
        this.c = c;
    }

    public void setF(String f) {
        this.f = f;
    }

    public void setI(String i) {
        this.i = i;
    }

    public void setS(String s) {
        this.s = s;
    }


    @Override
    public String toString() {
        // Arrays.toString prints the elements, so an array of "a" and "b" shows as [a, b], and a
        // null array prints null instead of throwing.
        return "RecommendAlikeMusicInfo{" +
                "s='" + s + '\'' +
                ", i='" + i + '\'' +
                ", c=" + Arrays.toString(c) +
                ", f='" + f + '\'' +
                '}';
    }
}
