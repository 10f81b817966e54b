// Stand-in for the Umeng common SDK (not served here): records the privacy consent, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static void submitPolicyGrantResult(Context context, boolean granted) {
        Log.d("UMConfigure", "policy grant " + granted);
    }
}
