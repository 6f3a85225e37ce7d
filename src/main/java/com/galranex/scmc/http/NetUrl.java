package com.galranex.scmc.http;

/**
 * Server addresses. The server is set by the system property "scmc.server" and defaults to this
 * machine, where the backend replacement runs.
 */
public class NetUrl {
    private static final String SERVER = System.getProperty("scmc.server", "http://127.0.0.1:8089");

    /** Business calls go to BASE_URL + service + "/" + function. */
    public static final String BASE_URL = SERVER + "/scmc/";

    /** The SMS code service. */
    public static final String BASE_URL_CODE = SERVER + "/sms";
}
