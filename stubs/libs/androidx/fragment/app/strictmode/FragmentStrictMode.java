/*
 * Stand-in for fragment's FragmentStrictMode (fragment 1.4+, a library internal that only
 * com.valmenex.MultiTaskRunnable reaches): a policy has no listener here; a death penalty fails with the violation.
 */
package androidx.fragment.app.strictmode;

import android.util.Log;

public final class FragmentStrictMode {
    public static final class Policy {
    }

    public static void b(Policy policy, Violation violation) {
    }

    public static void a(String fragmentName, Violation violation) {
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
        throw violation;
    }
}
