package com.valmenex;

import android.view.View;

import io.melrafen.offerwall.ui.dialog.DialogUsageAccess;

/**
 * One listener type for both dialog buttons; selector 0 opens the usage-access settings, and any
 * other value closes the dialog, with the clicked view passed on.
 */
public final class AccessClickListener implements View.OnClickListener {
    public final int selector;
    public final DialogUsageAccess access;

    public AccessClickListener(DialogUsageAccess access, int selector) {
        this.selector = selector;
        this.access = access;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                DialogUsageAccess.openUsageAccessSettings(access, view);
                break;
            default:
                DialogUsageAccess.close(access, view);
                break;
        }
    }
}
