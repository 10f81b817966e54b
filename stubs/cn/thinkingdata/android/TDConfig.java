// Stand-in for the ThinkingData analytics SDK (not served here): holds the config, sends nothing.
package cn.thinkingdata.android;

import android.content.Context;

public class TDConfig {
    public enum ModeEnum { NORMAL, DEBUG, DEBUG_ONLY }

    private ModeEnum mode = ModeEnum.NORMAL;

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig();
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }
}
