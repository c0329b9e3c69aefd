/*
 * Stand-in for constraintlayout's ViewTransition (constraintlayout 2.1+, a library internal that only
 * com.valmenex.MultiTaskRunnable reaches): when a transition ends it clears the tag it set on its views.
 */
package androidx.constraintlayout.motion.widget;

import android.view.View;

public class ViewTransition {
    public int clearsTag = -1;

    public static void a(ViewTransition transition, View[] views) {
        if (transition.clearsTag != -1) for (View view : views) view.setTag(transition.clearsTag, null);
    }
}
