/*
 * Fetches a user's WeChat or QQ profile through UMShareAPI and passes the result to a
 * ThirdLoginCallback. login first sets a share config that requires authorisation when reading
 * user info, then requests platform info. The anonymous listener checks the returned map for each
 * platform and forwards the fields. It shows a toast when required fields are blank and reports
 * errors and cancellation through onCancel.
 */
package app.support

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

object ThirdPartyLogin {
    /**
     * Gives Java callers a static field for the object.
     */
    @JvmField val instance = this

        /**
         * 通过友盟获取第三方平台(微信/QQ)的用户信息，结果回调给 [thirdCallBack]
         */
        fun login(umShareAPI: UMShareAPI, activity: Activity, platform: SHARE_MEDIA, thirdCallBack: ThirdLoginCallback) {
            val config = UMShareConfig()
            config.isNeedAuthOnGetUserInfo(true)
            umShareAPI.setShareConfig(config)
            umShareAPI.getPlatformInfo(activity, platform, object : UMAuthListener {
                override fun onStart(media: SHARE_MEDIA?) {
                    Log.e("TestActivity", "start" + media)
                }

                override fun onComplete(media: SHARE_MEDIA?, i: Int, map: Map<String, String>?) {
                    Log.e("TestActivity", "top onComplete" + media)
                    // Results with no map, or from platforms other than WeChat and QQ, are dropped
                    // with no callback.
                    if (map != null && thirdCallBack != null) {
                        when (media) {
                            SHARE_MEDIA.WEIXIN -> {
                                Log.e("TestActivity", "onComplete" + media)
                                // WeChat needs both unionid and accessToken to be non-empty. name,
                                // iconurl and gender are passed as they are and may be null.
                                if (!TextUtils.isEmpty(map["unionid"]) && !TextUtils.isEmpty(map["accessToken"])) {
                                    thirdCallBack.wxLoginCallBack(
                                        map["unionid"].toString(), map["accessToken"], "weixin",
                                        map["name"], map["iconurl"], map["gender"]
                                    )
                                } else {
                                    ToastUtils2.showToast("\u83b7\u53d6\u6570\u636e\u51fa\u9519,\u8bf7\u91cd\u8bd5!")
                                }
                            }
                            SHARE_MEDIA.QQ -> {
                                Log.e("TestActivity", "onComplete" + media)
                                if (TextUtils.isEmpty(map["openid"]) || TextUtils.isEmpty(map["accessToken"])) {
                                    ToastUtils2.showToast("\u83b7\u53d6\u6570\u636e\u51fa\u9519,\u8bf7\u91cd\u8bd5!")
                                    // Leaves the listener without calling the callback.
                                    return
                                }
                                thirdCallBack.qqCallBack(
                                    map["openid"].toString(), map["unionid"].toString(),
                                    map["accessToken"], "qq", map["name"], map["iconurl"], map["gender"]
                                )
                            }
                            else -> {}
                        }
                    }
                }

                override fun onError(media: SHARE_MEDIA?, i: Int, e: Throwable?) {
                    when (media) {
                        // Every error ends in onCancel. Only WeChat passes the throwable's text,
                        // which is "null" when no throwable was given.
                        SHARE_MEDIA.WEIXIN -> thirdCallBack.onCancel(e.toString())
                        SHARE_MEDIA.QQ -> thirdCallBack.onCancel("QQ\u767b\u5f55\u51fa\u73b0\u5f02\u5e38")
                        else -> thirdCallBack.onCancel("\u51fa\u73b0\u5f02\u5e38")
                    }
                }

                override fun onCancel(media: SHARE_MEDIA?, i: Int) {
                    thirdCallBack.onCancel("\u64cd\u4f5c\u5df2\u53d6\u6d88")
                }
            })
        }
    }
