/*
 * Stand-in for fragment's FragmentStrictMode (fragment 1.4+, a library internal that only
 * com.valmenex.MultiTaskRunnable reaches): hands a violation to the policy's listener, or fails with it.
 */
package androidx.fragment.app.strictmode;

import android.util.Log;

public final class FragmentStrictMode {
    public static final class Policy {
        public interface OnViolationListener {
            void onViolation(Violation violation);
        }

        public OnViolationListener listener;
    }

    public static void b(Policy policy, Violation violation) {
        policy.listener.onViolation(violation);
    }

    public static void a(String fragmentName, Violation violation) {
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
        throw violation;
    }
}
