package app.support;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import config.AppConfig;

/**
 * Device values and the common request headers: the device (server device id, channel, ids,
 * model, app version) and the signed-in user's uid and token.
 */
public class DeviceInfo {
    public static final String DEFAULT_CHANNEL = "official";

    /** The IMEI; apps may no longer read it, so there is none. */
    public static String getDeviceId() {
        return "";
    }

    /** The OAID; no OAID provider is built in, so there is none. */
    public static String getOaid() {
        return "";
    }

    /** The install channel written into the package, or {@link #DEFAULT_CHANNEL}. */
    public static String getChannel(Context context) {
        String channel = ChannelReaderUtil.getChannel(context);
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    /** The channel the server gave at activation, else the install channel. */
    public static String getServerChannel(Context context) {
        String channel = AppPrefs.INSTANCE.getServiceChannel();
        return TextUtils.isEmpty(channel) ? getChannel(context) : channel;
    }

    public static HttpHeaders addCommonHeaders(HttpHeaders headers) {
        AppPrefs prefs = AppPrefs.INSTANCE;
        String deviceId = prefs.getServiceDeviceId();
        headers.put("deviceid", TextUtils.isEmpty(deviceId) ? prefs.getUuid() : deviceId);
        headers.put("channel", getServerChannel(AppConfig.getContext()));
        headers.put("imei", prefs.getImei());
        headers.put("androidid", prefs.getAndroidId());
        headers.put("oaid", prefs.getOaid());
        headers.put("uuid", prefs.getUuid());
        headers.put("model", prefs.getDeviceModel());
        headers.put("version", AppUtils.getAppVersionName());
        headers.put("uid", UserSession.INSTANCE.getUserId());
        headers.put("token", UserSession.INSTANCE.getUserToken());
        return headers;
    }
}
