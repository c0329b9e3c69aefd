package net.selvador.easyearn.instant.payout.Model;

import com.google.gson.annotations.Expose;

/** The common reply wrapper: the hex of the encrypted reply JSON. */
public class XXX_ApiResponse {

    /**
     * Must be decrypted before any of the reply models can be read from it.
     */
    @Expose
    private String encrypt;

    public String getEncrypt() {
        return encrypt;
    }

}
