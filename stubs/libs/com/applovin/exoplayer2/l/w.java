/*
 * Stand-in for the network type observer of AppLovin's bundled ExoPlayer (reached only through
 * com.valmenex.MultiTaskRunnable): tells a new listener the current network type.
 */
package com.applovin.exoplayer2.l;

public class w {
    public interface b_2 {
        void onNetworkTypeChanged(int networkType);
    }

    public int networkType;

    public static void a(w observer, b_2 listener) {
        listener.onNetworkTypeChanged(observer.networkType);
    }
}
