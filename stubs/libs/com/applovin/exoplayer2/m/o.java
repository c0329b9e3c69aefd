/* Stand-in for the video size of AppLovin's bundled ExoPlayer. */
package com.applovin.exoplayer2.m;

public class o {
    public final int width;
    public final int height;

    public o(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
