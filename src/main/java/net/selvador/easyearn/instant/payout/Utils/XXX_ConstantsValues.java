package net.selvador.easyearn.instant.payout.Utils;

/** Where the backend is, and the token a guest (not signed in) sends. */
public class XXX_ConstantsValues {
    /** The backend's base URL: the system property easyearn.backend.url, else the stand-in on this machine. */
    public static String getUrl() {
        // Callers append paths to this url. The default ends in a slash.
        return System.getProperty("easyearn.backend.url", "http://localhost:8080/");
    }

    public static String getToken() {
        return "GUEST";
    }
}
