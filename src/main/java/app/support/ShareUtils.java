/*
 * Shares web links to WeChat, WeChat Moments, QQ and Qzone through the Umeng share SDK and reports
 * the outcome. Every share goes through one static shareListener, which toasts the result and
 * forwards it to the static shareCallback. shareAppWithWeChat stores the caller's callback before
 * sharing. shareWebPage leaves whatever callback is already stored.
 */
package app.support;

import android.app.Activity;
import android.text.TextUtils;

import api.ApiService;

import app.statusbar.JsonParser;

import com.solritec.fqts.R;
import com.solritec.fqyd.read.bean.ShareInfoBean;
import com.aldano.library.log.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    public static final String TAG = "ShareUtils";
    /**
     * Kept statically across shares and never cleared here, so a later share that stores no
     * callback still reports to the last one stored.
     */
    public static ShareCallback shareCallback;

    /**
     * Built once and reused by all four platform methods. Error and cancel both map to
     * onShareFailed, so a callback cannot tell them apart; only the toast differs.
     */
    public final static UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils2.showMessage("分享成功");
            if (getShareCallback() != null) {
                getShareCallback().onSuccess();
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils2.showMessage("分享失败" + "--" + t.getLocalizedMessage());
            if (getShareCallback() != null) {
                getShareCallback().onShareFailed();
            }

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils2.showMessage("取消分享");
            if (getShareCallback() != null) {
                getShareCallback().onShareFailed();
            }

        }
    };

    /**
     * 分享H5页面
     */
    public static void shareWebPage(Activity activity, int type, String imgUrl, String title, String desc, String bookId) {
        // The link is the share URL with the book id appended as given, so bookId 42 gives the
        // share URL followed by ?bookId=42.
        UMWeb web = new UMWeb(ApiService.getInstance().getShareUrl() + "?bookId=" + bookId);
        web.setTitle(title);//标题
        // With no image URL, the thumbnail falls back to the bundled book_shelf_bg drawable.
        if (!TextUtils.isEmpty(imgUrl)) {
            web.setThumb(new UMImage(activity, imgUrl));
        } else {
            web.setThumb(new UMImage(activity, R.drawable.book_shelf_bg));
        }
        web.setDescription(desc);//描述
        // type selects the platform: 1 WeChat, 2 Moments, 3 QQ, 4 Qzone. Any other value builds
        // the link but shares nothing, so no listener method runs.
        if (type == 1) {
            shareToWeChat(activity, web);
        } else if (type == 2) {
            shareToWeChatCircle(activity, web);
        } else if (type == 3) {
            shareToQq(activity, web);
        } else if (type == 4) {
            shareToQzone(activity, web);
        }
    }

    /**
     * 分享app到微信
     */
    public static void shareAppWithWeChat(Activity mContext, ShareInfoBean shareInfo, ShareCallback callback) {
        // Stored before sharing because the result arrives later, through shareListener.
        shareCallback = callback;
        Logger.debug(TAG, "shareAppWithWeChat--shareInfo===" + JsonParser.toJson(shareInfo));
        UMWeb umWeb = new UMWeb(shareInfo.getShare_url());
        umWeb.setTitle(shareInfo.getShare_title());//标题
        umWeb.setDescription(shareInfo.getShare_desc());//描述
        umWeb.setThumb(new UMImage(mContext, shareInfo.getShare_image()));
        shareToWeChat(mContext, umWeb);
    }

    /**
     * 分享QQ好友
     */
    public static void shareToQq(Activity activity, UMWeb web) {
        // The four platform methods differ only in their SHARE_MEDIA value. Each sends the text
        // hello with the link and reports to shareListener.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                .withText("hello")
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享QQ空间
     */
    public static void shareToQzone(Activity activity, UMWeb web) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                .withText("hello")
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享到微信
     */
    public static void shareToWeChat(Activity activity, UMWeb web) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .withText("hello")
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享到朋友圈
     */
    public static void shareToWeChatCircle(Activity activity, UMWeb web) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("hello")
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    public interface ShareCallback {
        void onSuccess();

        void onShareFailed();
    }

    /**
     * Read by shareListener on each result; while it is null, results are only toasted.
     */
    public static ShareCallback getShareCallback() {
        return shareCallback;
    }

}
