/*
 * Stand-in for androidx.window's ExtensionEmbeddingBackend (a library internal that only
 * com.valmenex.MultiTaskRunnable reaches): a split listener hands the splits to its callback.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.List;

public class ExtensionEmbeddingBackend {
    public static class SplitListenerWrapper {
        public Consumer<List> callback;

        public static void a(SplitListenerWrapper wrapper, List splits) {
            wrapper.callback.accept(splits);
        }
    }
}
