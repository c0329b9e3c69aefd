package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** One step of a task's how-to list. */
public class XXX_TaskOfferFootSteps {

    /**
     * One step's text as sent; null if the key is missing.
     */
    @Expose
    private String steps;

    public String getSteps() {
        return steps;
    }

}
