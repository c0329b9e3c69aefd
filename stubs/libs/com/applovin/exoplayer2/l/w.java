/*
 * Stand-in for the network type observer of AppLovin's bundled ExoPlayer (reached only through
 * com.valmenex.MultiTaskRunnable): there is no network type to tell here.
 */
package com.applovin.exoplayer2.l;

public class w {
    public interface b_2 {
    }

    public static void a(w observer, b_2 listener) {
    }
}
