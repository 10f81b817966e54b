/*
 * Callback interface that delivers an ad error as an ADErrorBean.
 */
package app.ad;

import com.solritec.fqyd.read.bean.ADErrorBean;

/**
 *
 * 广告错误回调接口。
 *
 * **/
public interface AdErrorListener {
    void onAdError(ADErrorBean adErrorBean);
}
