package com.valmenex;

import io.melrafen.offerwall.MelraFen;

/**
 * Picks one of two MelraFen initialisation outcomes; selector 0 reports success, and every other
 * value reports the error to the same listener.
 */
public final class InitialisationRunnable implements Runnable {

    public final int selector;
    public final MelraFen melraFen;
    public final MelraFen.InitialisationListener listener;

    public InitialisationRunnable(MelraFen melraFen, MelraFen.InitialisationListener listener, int selector){
        this.selector = selector;
        this.melraFen = melraFen;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (selector){
            case 0:
                MelraFen.reportSuccess(melraFen, listener);
                break;
            default:
                MelraFen.reportError(melraFen, listener);
                break;
        }
    }
    
}
