/*
 * Stand-in for the analytics collector of the ExoPlayer inside the AppLovin ad network (ads are not
 * rebuilt; reached only through com.valmenex's dispatchers): hands each event to a listener.
 */
package com.applovin.exoplayer2.a;

public class a_2 {
    public static void z(b_2.a_2 eventTime, Object output, long renderTimeMs, b_2 listener) {
        listener.onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }

    public static void H(b_2.a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs, b_2 listener) {
        listener.onVideoDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    public static void t(b_2.a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs, b_2 listener) {
        listener.onAudioDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }
}
