/*
 * Receives WeChat callbacks through WXCallbackActivity, adding nothing beyond the superclass's
 * onCreate.
 */
package com.solritec.fqyd.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
