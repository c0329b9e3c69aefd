/*
 * Stand-in for Room's TransactionExecutor (a library internal that only com.valmenex.MultiTaskRunnable
 * reaches): runs one queued transaction task.
 */
package androidx.room;

public class TransactionExecutor {
    public static void a(Runnable task, TransactionExecutor executor) {
        task.run();
    }
}
