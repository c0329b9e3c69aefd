/*
 * Stand-in for Room's MultiInstanceInvalidationClient (a library internal that only
 * com.valmenex.MultiTaskRunnable reaches): the tables another instance reported changed.
 */
package androidx.room;

import java.util.HashSet;
import java.util.Set;

public class MultiInstanceInvalidationClient {
    public final Set<String> invalidatedTables = new HashSet<>();
}
