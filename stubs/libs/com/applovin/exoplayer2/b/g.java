/*
 * Stand-in for the audio renderer listener of AppLovin's bundled ExoPlayer and its dispatcher a_2
 * (reached only through com.valmenex.MultiTaskRunnable): there is no renderer here.
 */
package com.applovin.exoplayer2.b;

public interface g {
    class a_2 {
        public static void g(a_2 dispatcher, String decoderName) {
        }
    }
}
