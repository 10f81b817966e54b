// Stand-in for the VasSonic sample runtime (not served here).
package util;

import android.content.Context;

import com.tencent.sonic.sdk.SonicRuntime;

public class SonicRuntimeImpl extends SonicRuntime {
    public SonicRuntimeImpl(Context context) {
        super(context);
    }
}
