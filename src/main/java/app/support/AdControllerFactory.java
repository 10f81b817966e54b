/*
 * Builds the ad SDK's TTCustomController from AppConfig.privacyMode. When the mode is 1, the
 * controller reports phone-state, external-write and location access as not allowed and wifi-state
 * access as allowed. It also supplies the device id and OAID from DeviceInfo and the MAC address
 * from DeviceUtils. Any other mode gets a controller that keeps the SDK's base behaviour.
 */
package app.support;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.bytedance.sdk.openadsdk.TTCustomController;

import config.AppConfig;

public class AdControllerFactory {
    public Context context;

    public AdControllerFactory(Context context) {
        this.context = context;
    }

    public TTCustomController createCustomController() {
        // Only the exact value 1 selects the restricted controller; every other value falls to the
        // default branch.
        if (AppConfig.privacyMode == 1) {
            return new TTCustomController() {
                @Override
                public boolean alist() {
                    return false;
                }

                @Override
                public boolean isCanUsePhoneState() {
                    return false;
                }

                @Override
                public String getDevImei() {
                    return DeviceInfo.getDeviceId();
                }

                @Override
                public boolean isCanUseWriteExternal() {
                    return false;
                }

                @Override
                public String getDevOaid() {
                    return DeviceInfo.getOaid();
                }

                @Override
                public boolean isCanUseWifiState() {
                    return true;
                }

                @Override
                public boolean isCanUseLocation() {
                    return false;
                }

                @Override
                public String getMacAddress() {
                    return DeviceUtils.getMacAddress();
                }
            };
        } else {
            return new TTCustomController() {
                @Override
                public boolean isCanUseLocation() {
                    // This override only delegates to super, so the controller behaves like the
                    // base class.
                    return super.isCanUseLocation();
                }
            };
        }
    }
}
