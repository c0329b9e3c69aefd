/*
 * Firebase Provider whose get returns null when mode is 0, and an immutable empty Set for any
 * other mode.
 */
package com.valmenex;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class NullOrEmptySetProvider implements Provider {
    public final int mode;

    public NullOrEmptySetProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                return null;
            default:
                return Collections.emptySet();
        }
    }
}
