/* Stand-in for the video size of AppLovin's bundled ExoPlayer. */
package com.applovin.exoplayer2.m;

public class o {
}
