/*
 * Stand-in for the video renderer listener of AppLovin's bundled ExoPlayer and its dispatcher a_2
 * (reached only through com.valmenex.MultiTaskRunnable): there is no renderer here.
 */
package com.applovin.exoplayer2.m;

public interface n {
    class a_2 {
        public static void h(a_2 dispatcher, o videoSize) {
        }

        public static void f(a_2 dispatcher, String decoderName) {
        }

        public static void a(a_2 dispatcher, Exception error) {
        }
    }
}
