/* Stand-in for the listener set of AppLovin's bundled ExoPlayer: a_2 is the event each listener is given. */
package com.applovin.exoplayer2.l;

public class p {
    public interface a_2 {
        void invoke(Object listener);
    }
}
