/*
 * Stand-in for constraintlayout's ViewTransition (constraintlayout 2.1+, a library internal that only
 * com.valmenex.MultiTaskRunnable reaches): there is no transition tag to clear here.
 */
package androidx.constraintlayout.motion.widget;

import android.view.View;

public class ViewTransition {
    public static void a(ViewTransition transition, View[] views) {
    }
}
