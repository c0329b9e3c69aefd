/* Stand-in for fragment's strict-mode Violation (fragment 1.4+): a rule a fragment broke. */
package androidx.fragment.app.strictmode;

public class Violation extends RuntimeException {
}
