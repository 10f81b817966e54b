/*
 * Receives WeChat pay results. On creation and on each new intent, the intent goes to this
 * activity's own IWXAPI and to PayManager's WX API, with this activity as the handler for both.
 * For pay responses, onResp logs any error string and forwards the error code to PayManager. Every
 * response ends the activity.
 */
package com.solritec.fqyd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solritec.fqyd.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.aldano.library.log.Logger;

import pay.PayManager;

import config.AppConfig;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_call_back);
        // Built from the configured app id so this API instance can parse the intent WeChat sent.
        api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID);
        api.handleIntent(getIntent(), this);
        // Without a PayManager there is nothing to report the result to, so the activity closes at
        // once.
        if(PayManager.getInstance() != null ){
            PayManager.getInstance().getWxApi().handleIntent(getIntent(), this);
        }else
            finish();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
        if(PayManager.getInstance() != null ){
            PayManager.getInstance().getWxApi().handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }
    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types skip forwarding and reach the finish below.
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
                if(PayManager.getInstance() != null ){
                    if (resp.errStr != null) {
                        Logger.log("baseResp",  "errstr=" + resp.errStr);
                    }
                    PayManager.getInstance().handlePayResult( resp.errCode);
                    finish();
                }
            if(PayManager.getInstance() != null ){
                PayManager.getInstance().handlePayResult( resp.errCode);
            }
        }
        finish();
    }

}
