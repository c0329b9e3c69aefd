/*
 * Stand-in for the audio renderer listener of AppLovin's bundled ExoPlayer and its dispatcher a_2
 * (reached only through com.valmenex.MultiTaskRunnable).
 */
package com.applovin.exoplayer2.b;

public interface g {
    void onAudioDecoderReleased(String decoderName);

    class a_2 {
        public g listener;

        public static void g(a_2 dispatcher, String decoderName) {
            dispatcher.listener.onAudioDecoderReleased(decoderName);
        }
    }
}
