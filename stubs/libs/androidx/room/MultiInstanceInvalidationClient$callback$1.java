/* Stand-in for the invalidation callback of Room's MultiInstanceInvalidationClient: no other instance reports here. */
package androidx.room;

public class MultiInstanceInvalidationClient$callback$1 {
    public static void D(MultiInstanceInvalidationClient client, String[] tables) {
    }
}
