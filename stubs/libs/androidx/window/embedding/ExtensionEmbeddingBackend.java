/*
 * Stand-in for androidx.window's ExtensionEmbeddingBackend (a library internal that only
 * com.valmenex.MultiTaskRunnable reaches): there is no split callback here.
 */
package androidx.window.embedding;

import java.util.List;

public class ExtensionEmbeddingBackend {
    public static class SplitListenerWrapper {
        public static void a(SplitListenerWrapper wrapper, List splits) {
        }
    }
}
