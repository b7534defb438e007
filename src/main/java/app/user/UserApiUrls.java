/*
 * Holds user-account and configuration endpoint URLs, built once from server base URLs, and
 * fetches the configuration body for a locale.
 */
package app.user;

import config.ServerUrls;

import net.HttpRequests;

import params.ParamMap;

public class UserApiUrls {
    public static final String changePasswordUrl;
    public static final String configurationCcUrl;
    public static final String getUserBindIdAndLimitUrl;
    public static final String modifySafePhoneUrl;
    public static final String sendModifySafePhoneTicketUrl;

    static {
        // The four user endpoints share USER_BASE_URL; only the configuration URL uses
        // CONFIG_BASE_URL.
        String str = ServerUrls.USER_BASE_URL;
        modifySafePhoneUrl = str + "/user/modifySafePhone";
        sendModifySafePhoneTicketUrl = str + "/user/sendModifySafePhoneTicket";
        getUserBindIdAndLimitUrl = str + "/user/getUserBindIdAndLimit";
        configurationCcUrl = ServerUrls.CONFIG_BASE_URL + "/configuration/cc";
        changePasswordUrl = str + "/user/native/changePassword";
    }

    public static String fetchConfiguration(String str) {
        // Sends a GET with a single locale parameter and returns the response body.
        return HttpRequests.get(configurationCcUrl, new ParamMap().put("locale", str), null, true).getBody();
    }
}
