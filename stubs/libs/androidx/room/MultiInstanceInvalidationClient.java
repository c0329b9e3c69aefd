/*
 * Stand-in for Room's MultiInstanceInvalidationClient (a library internal that only
 * com.valmenex.MultiTaskRunnable reaches): there is no other instance here.
 */
package androidx.room;

public class MultiInstanceInvalidationClient {
}
