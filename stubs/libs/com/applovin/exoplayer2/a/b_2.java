/* Stand-in for the analytics listener of AppLovin's bundled ExoPlayer, with its event time (a_2). */
package com.applovin.exoplayer2.a;

public interface b_2 {
    class a_2 {
    }

    default void onRenderedFirstFrame(a_2 eventTime, Object output, long renderTimeMs) {
    }

    default void onVideoDecoderInitialized(a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    default void onAudioDecoderInitialized(a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }
}
