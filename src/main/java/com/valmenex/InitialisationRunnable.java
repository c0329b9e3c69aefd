package com.valmenex;

import io.melrafen.offerwall.MelraFen;

/**
 * Picks one of two MelraFen initialisation steps; selector 0 runs a, and every other value runs c
 * with the same listener.
 */
public final class InitialisationRunnable implements Runnable {

    public final int selector;
    public final MelraFen jump;
    public final MelraFen.InitialisationListener listener;

    public InitialisationRunnable(MelraFen jump, MelraFen.InitialisationListener listener, int selector){
        this.selector = selector;
        this.jump = jump;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (selector){
            case 0:
                MelraFen.a(jump, listener);
                break;
            default:
                MelraFen.c(jump, listener);
                break;
        }
    }
    
}
