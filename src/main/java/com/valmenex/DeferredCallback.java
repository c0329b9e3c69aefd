/*
 * Carries a holder, a string key and two long values into a later response callback; selector 0
 * forwards them with the response to a_2.H, and any other selector forwards them to a_2.t.
 */
package com.valmenex;

public final class DeferredCallback implements com.applovin.exoplayer2.l.p.a_2 {

    public final int selector;
    public final com.applovin.exoplayer2.a.b_2.a_2 holder;
    public final String key;
    public final long startTime;
    public final long endTime;

    public DeferredCallback(com.applovin.exoplayer2.a.b_2.a_2 holder, String key, long startTime, long endTime, int selector){
        this.selector = selector;
        this.holder = holder;
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void invoke(Object response) {

        // The unchecked cast means a response that is not a b_2 throws ClassCastException before
        // either branch runs.
        com.applovin.exoplayer2.a.b_2 response_1 = (com.applovin.exoplayer2.a.b_2) response;

        switch (selector){
            case 0:
                com.applovin.exoplayer2.a.a_2.H(holder, key, startTime, endTime, response_1);
                break;
            default:
               com.applovin.exoplayer2.a.a_2.t(holder, key, startTime, endTime, response_1);
                break;
        }
    }

    
}
