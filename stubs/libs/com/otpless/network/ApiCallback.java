/* Stand-in for otpless's network callback (the otpless sign-in service can't be had here): a reply arrived. */
package com.otpless.network;

import org.json.JSONObject;

public interface ApiCallback {
    void a(JSONObject response);
}
