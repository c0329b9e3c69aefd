/*
 * Holds a long and two untyped objects, and uses them one way per instance: invoke reads them as
 * exoplayer types and forwards them with the response, and execute reads them as an Uploader and a
 * TransportContext. Each path casts the fields, so calling the path an instance was not built for
 * throws ClassCastException.
 */
package com.valmenex;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class DeferredAction implements com.applovin.exoplayer2.l.p.a_2, SynchronizationGuard.CriticalSection{

    public final long timestamp;
    public final Object target;
    public final Object context;

    public DeferredAction(long timestamp, Object target, Object context) {
        this.target = target;
        this.context = context;
        this.timestamp = timestamp;
    }

    @Override
    public void invoke(Object response) {
        com.applovin.exoplayer2.a.b_2.a_2 target = (com.applovin.exoplayer2.a.b_2.a_2) this.target;
        com.applovin.exoplayer2.a.b_2 response_1 = (com.applovin.exoplayer2.a.b_2) response;
        com.applovin.exoplayer2.a.a_2.z(target, context, timestamp, response_1);
    }

    @Override
    public Object execute() {
        final Uploader uploader = (Uploader) target;
        final TransportContext context = (TransportContext) this.context;

        // Passes getTime() from the uploader's g field plus timestamp, so timestamp acts as an
        // offset from that reading, not as an absolute time.
        uploader.c.C(uploader.g.getTime() + timestamp, context);
        return null;
    }

}
