/*
 * Stand-in for datatransport's Uploader (Google's event upload service, reached only through
 * com.valmenex.DeferredAction): its event store (c) keeps each backend's next upload time, by its clock (g).
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.HashMap;
import java.util.Map;

public class Uploader {
    public interface Clock {
        long getTime();
    }

    public static class EventStore {
        public final Map<TransportContext, Long> nextCallTimes = new HashMap<>();

        public void C(long timestampMs, TransportContext context) {
            // The time is kept only in this map and is lost with the process. The real event store
            // keeps it in its SQLite database.
            nextCallTimes.put(context, timestampMs);
        }
    }

    public final EventStore c;
    public final Clock g;

    public Uploader(EventStore c, Clock g) {
        this.c = c;
        this.g = g;
    }
}
