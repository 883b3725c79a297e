/*
 * Holds one shared Cache reached through an enum-backed singleton, and its size never goes below
 * zero.
 */
package com.zendarel.wear.base;

public class Constants {

    public static class Cache {
        public int size = 0;

        public Cache() {
        }

        /**
         * Always returns the instance held by Instance.INSTANCE, although the public constructor
         * allows others.
         */
        public static Cache getInstance() {
            return Instance.INSTANCE.getCache();
        }

        public enum Instance {
            INSTANCE;

            public Cache cache = new Cache();

            public Cache getCache() {
                return cache;
            }
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            // Negative input is clamped, so setSize(-5) stores 0.
            this.size = size < 0 ? 0 : size;
        }

        public void trimTo(int size) {

        }

    }

}
