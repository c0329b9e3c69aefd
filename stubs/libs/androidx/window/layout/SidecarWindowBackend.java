/*
 * Stand-in for androidx.window's SidecarWindowBackend (a library internal that only
 * com.valmenex.MultiTaskRunnable reaches): there is no layout callback here.
 */
package androidx.window.layout;

public class SidecarWindowBackend {
    public static class WindowLayoutChangeCallbackWrapper {
        public static void a(WindowLayoutChangeCallbackWrapper wrapper, WindowLayoutInfo info) {
        }
    }
}
