/* Stand-in for WorkManager's StartStopToken: the handle of one started piece of work. */
package androidx.work.impl;

public class StartStopToken {
}
