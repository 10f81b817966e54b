/*
 * Resolves host names to IP address strings, with the network lookups run on new background
 * threads. prefetchDnsServers resolves the value of each map entry and stores the address in the
 * static dnsCache under that entry's key. With null or empty input it falls back to one default
 * host. resolveHost returns an empty string when a lookup fails, so the cache can hold empty
 * values. dnsCache is a plain HashMap written from worker threads.
 */
package app.support;

import com.lzy.okgo.utils.HttpUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class DnsResolver {
    public static HashMap<String, String> dnsCache = new HashMap<>();

    public static void resolveHostAsync(final String host) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                resolveHost(host);
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }).start();
    }

    public static void prefetchDnsServers(HashMap<String, String> names) {
        // Null or empty input is replaced with a new one-entry map; the caller's map is not
        // touched.
        if (names == null || names.size() == 0) {
            names = new HashMap<String, String>();
            names.put("DNS_1", "ltsws.qq.com");
        }
        // Copied to a final local so the anonymous Runnable can capture it.
        final HashMap<String, String> servers = names;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<String, String> entry : servers.entrySet()) {
                    String sp = entry.getKey();
                    String url = entry.getValue();
                    String result = resolveHost(url);
                    dnsCache.put(sp, result);
                }
            }
        }).start();
    }

    public static String resolveHost(String host) {
        try {
            // Blocks on a DNS lookup, so calls should run off the main thread as the async helpers
            // here do.
            InetAddress ia = InetAddress.getByName(host);
            return ia.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return "";
    }
}
