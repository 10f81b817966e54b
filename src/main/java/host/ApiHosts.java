package host;

import android.content.Context;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.ReadApplication;

/**
 * The backend hosts. Each host is held under its names (api = BASE_URL = baseUrl = apiBaseUrl,
 * login = accountBaseUrl, pay = payBaseUrl, h5 = webBaseUrl, stat = STAT_BASE_URL) and changed only
 * through {@link #setHosts} or {@link #setOrigin}, which keep them in step. The default origin is
 * the string resource api_origin ({@link #DEFAULT_ORIGIN} before the app has a context).
 */
public class ApiHosts {
    public static final String DEFAULT_ORIGIN = "http://127.0.0.1:8787/";

    public static String api, login, pay, h5, stat;
    public static String BASE_URL, baseUrl, apiBaseUrl, accountBaseUrl, payBaseUrl, webBaseUrl, STAT_BASE_URL;

    static {
        setOrigin(defaultOrigin());
    }

    public static String defaultOrigin() {
        Context context = ReadApplication.ins();
        return context == null ? DEFAULT_ORIGIN : context.getString(R.string.api_origin);
    }

    /** Points every host at one origin. */
    public static synchronized void setOrigin(String origin) {
        setHosts(origin, origin, origin, origin, origin);
    }

    /** Sets the hosts from the remote config; an empty one keeps its current value. */
    public static synchronized void setHosts(String apiHost, String loginHost, String payHost, String h5Host, String statHost) {
        api = pick(apiHost, api);
        login = pick(loginHost, login);
        pay = pick(payHost, pay);
        h5 = pick(h5Host, h5);
        stat = pick(statHost, stat);
        BASE_URL = baseUrl = apiBaseUrl = api;
        accountBaseUrl = login;
        payBaseUrl = pay;
        webBaseUrl = h5;
        STAT_BASE_URL = stat;
    }

    /** Paths start with "/", so a host keeps no trailing "/". */
    private static String pick(String host, String current) {
        if (host == null || host.trim().isEmpty()) {
            return current;
        }
        host = host.trim();
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }
}
