/*
 * Stand-in for androidx.window's SidecarWindowBackend (a library internal that only
 * com.valmenex.MultiTaskRunnable reaches): a layout-change wrapper hands the new layout to its callback.
 */
package androidx.window.layout;

import androidx.core.util.Consumer;

public class SidecarWindowBackend {
    public static class WindowLayoutChangeCallbackWrapper {
        public Consumer<WindowLayoutInfo> callback;

        public static void a(WindowLayoutChangeCallbackWrapper wrapper, WindowLayoutInfo info) {
            wrapper.callback.accept(info);
        }
    }
}
