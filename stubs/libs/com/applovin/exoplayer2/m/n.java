/*
 * Stand-in for the video renderer listener of AppLovin's bundled ExoPlayer and its dispatcher a_2
 * (reached only through com.valmenex.MultiTaskRunnable).
 */
package com.applovin.exoplayer2.m;

public interface n {
    void onVideoSizeChanged(o videoSize);

    void onVideoDecoderReleased(String decoderName);

    void onVideoCodecError(Exception error);

    class a_2 {
        public n listener;

        public static void h(a_2 dispatcher, o videoSize) {
            dispatcher.listener.onVideoSizeChanged(videoSize);
        }

        public static void f(a_2 dispatcher, String decoderName) {
            dispatcher.listener.onVideoDecoderReleased(decoderName);
        }

        public static void a(a_2 dispatcher, Exception error) {
            dispatcher.listener.onVideoCodecError(error);
        }
    }
}
