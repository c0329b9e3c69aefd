/* Stand-in for androidx.window's WindowLayoutInfo: a window's layout, handed on as it is. */
package androidx.window.layout;

public class WindowLayoutInfo {
}
