/* Stand-in for the invalidation callback of Room's MultiInstanceInvalidationClient: records the changed tables. */
package androidx.room;

import java.util.Collections;

public class MultiInstanceInvalidationClient$callback$1 {
    public static void D(MultiInstanceInvalidationClient client, String[] tables) {
        Collections.addAll(client.invalidatedTables, tables);
    }
}
