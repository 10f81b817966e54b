/*
 * Bottom-anchored share dialog for one book. onCreate inflates the binding, stretches the window,
 * picks which layout block is visible from the type, sets horizontal layout managers, and only
 * then calls initData to fill the lists and wire their clicks. The share row always holds six
 * items: four go through ShareUtils with a channel number, one copies a link to the clipboard and
 * one sends a plain-text intent. For type 2 a book card and a function row with report and, when
 * the VIP flag is 1, a VIP entry are added. The type, context and book bean are fixed at
 * construction and read by every click handler.
 */
package com.solritec.fqyd.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.DialogThirdShareBinding;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.activity.JubaoActivity;
import com.solritec.fqyd.read.activity.VipActivity;
import com.solritec.fqyd.read.adapter.ThirdShareAdapter;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.bean.ShareDiaBean;

import api.ApiService;

import app.support.ClickUtils;
import app.support.GlideImageLoader;
import app.support.ShareUtils;
import app.support.ToastUtils2;

import config.AppConfig;

import java.util.ArrayList;

/**
 * 三方分享弹窗
 */
public class ThirdShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Created in onCreate; initData reads it, so initData must only run after the binding exists.
     */
    private DialogThirdShareBinding mViewBinding;

    private final Context context;
    /**
     * Type 1 shows the first block only; any other value shows the second block and the function
     * row, while the book card and function items are filled only when the value is exactly 2.
     */
    private final int mType;//2 显示书籍卡片与功能列表
    private final BookListBean bookListBean;

    public ThirdShareDialog(int type, Context context, BookListBean bookListBean) {
        super(context, R.style.NormalDialog);
        this.mType = type;
        this.context = context;
        this.bookListBean = bookListBean;
    }

    /**
     * Each item's id, not its position in the list, selects the action in the click switches
     * below.
     */
    private void initData() {
        ArrayList<ShareDiaBean> shareDiaBeans = new ArrayList<>();
        shareDiaBeans.add(new ShareDiaBean(1, "分享到微信", R.drawable.icon_share_weichat));
        shareDiaBeans.add(new ShareDiaBean(2, "分享到朋友圈", R.drawable.icon_share_circle_of_friends));
        shareDiaBeans.add(new ShareDiaBean(3, "分享到QQ", R.drawable.icon_share_qq));
        shareDiaBeans.add(new ShareDiaBean(4, "分享到空间", R.drawable.icon_share_space));
        shareDiaBeans.add(new ShareDiaBean(5, "复制链接", R.drawable.icon_share_link));
        shareDiaBeans.add(new ShareDiaBean(6, "分享更多", R.drawable.icon_share_more));


        ThirdShareAdapter thirdShareAdapter = new ThirdShareAdapter(context, shareDiaBeans);
        mViewBinding.recyShare.setAdapter(thirdShareAdapter);
        // Ids 1 to 4 pass their own id as the channel number to ShareUtils.shareWebPage along with
        // the book's cover, title, description and id, then close the dialog; tapping id 3, for
        // example, calls shareWebPage with channel 3.
        thirdShareAdapter.setOnItemClickListener(shareDiaBean -> {
            switch (shareDiaBean.getId()) {
                case 1:
                    // The context is cast to Activity here, so these share items require the
                    // dialog to have been built with an Activity context.
                    ShareUtils.shareWebPage((Activity) context, 1, bookListBean.getVer_pic(), bookListBean.getTitle(), bookListBean.getDesc(), bookListBean.getBook_id());
                    dismiss();
                    break;
                case 2:
                    ShareUtils.shareWebPage((Activity) context, 2, bookListBean.getVer_pic(), bookListBean.getTitle(), bookListBean.getDesc(), bookListBean.getBook_id());
                    dismiss();
                    break;
                case 3:
                    ShareUtils.shareWebPage((Activity) context, 3, bookListBean.getVer_pic(), bookListBean.getTitle(), bookListBean.getDesc(), bookListBean.getBook_id());
                    dismiss();
                    break;
                case 4:
                    ShareUtils.shareWebPage((Activity) context, 4, bookListBean.getVer_pic(), bookListBean.getTitle(), bookListBean.getDesc(), bookListBean.getBook_id());
                    dismiss();
                    break;
                case 5:
                    // The link is copied only when ApiService returns a non-empty share url; a
                    // toast reports either outcome and the dialog closes in both cases. The copied
                    // text is the url with "?bookId=" and the book id appended, so a url U and
                    // book id 42 give "U?bookId=42".
                    if (!TextUtils.isEmpty(ApiService.getInstance().getShareUrl())) {
                        //创建一个ClipboardManager实例
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        //创建一个ClipData实例，传入标识符和复制到剪切板的内容
                        ClipData clip = ClipData.newPlainText("share", ApiService.getInstance().getShareUrl() +
                                "?bookId=" + bookListBean.getBook_id());
                        //调用setPrimaryClip（）方法，把上面创建好的ClipData对象放到系统剪切板临时保存
                        clipboard.setPrimaryClip(clip);

                        ToastUtils2.showToast("复制成功");
                    } else ToastUtils2.showToast("复制链接为空");

                    dismiss();
                    break;
                case 6:
                    // The text is the title inside 《》 brackets, a space, then the share url with
                    // the same bookId query; this branch sends the url without the emptiness check
                    // used for copying.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, "《" + bookListBean.getTitle() + "》" + " " +
                            ApiService.getInstance().getShareUrl() + "?bookId=" + bookListBean.getBook_id());
                    intent.setType("text/plain");
                    context.startActivity(intent);
                    dismiss();
                    break;
            }
        });
        // Filled only for type 2, matching the second block that onCreate makes visible for that
        // type.
        if (mType == 2) {
            GlideImageLoader.getInstance().loadImageWithPlaceholder(context, bookListBean.getVer_pic(), R.drawable.book_shelf_bg, mViewBinding.imgBookPic);
            mViewBinding.tvBookName.setText(bookListBean.getTitle());
            mViewBinding.tvBookAuthor.setText(bookListBean.getAuthor());

            // Opens the detail page for this book with a source label and tracks the click; the
            // dialog itself stays open.
            ClickUtils.setThrottledClick(mViewBinding.tvToBookDetail, view -> {
                BookDetailActivity.start(context, bookListBean.getBook_id(),"三方分享弹窗");
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });

            // The report item (id 8) is always present; the VIP item (id 9) is added only when
            // AppConfig.vipStatus equals 1, so the row holds one or two items.
            ArrayList<ShareDiaBean> functionListBeans = new ArrayList<>();
            functionListBeans.add(new ShareDiaBean(8, "举报", R.drawable.icon_share_jb));
            if (AppConfig.vipStatus == 1) {
                functionListBeans.add(new ShareDiaBean(9, "开通VIP", R.drawable.icon_share_vip));
            }

            ThirdShareAdapter functionAdapter = new ThirdShareAdapter(context, functionListBeans);
            mViewBinding.recyFunction.setAdapter(functionAdapter);
            functionAdapter.setOnItemClickListener(shareDiaBean -> {
                // Report opens the report screen for this book and VIP opens the VIP screen with a
                // source label; both then close the dialog.
                switch (shareDiaBean.getId()) {
                    case 7:
                        dismiss();
                        break;
                    case 8:
                        JubaoActivity.start(context, bookListBean.getBook_id());
                        dismiss();
                        break;
                    case 9:
                        VipActivity.start(context, "分享弹窗-开通VIP");
                        dismiss();
                        break;
                }
            });
        }
    }

    /**
     * Full width, anchored to the bottom of the screen; called from onCreate after setContentView
     * so the window already has its content.
     */
    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    @Override
    public void onClick(View view) {
        // Only the close view gets this listener, but the id check keeps any other view from
        // dismissing; every click is tracked regardless.
        if (view.getId() == R.id.tv_close) {
            dismiss();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DialogThirdShareBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        setUpWindow();
        setCanceledOnTouchOutside(true);

        mViewBinding.tvClose.setOnClickListener(this);

        if (mType == 1) {
            mViewBinding.cl1.setVisibility(View.VISIBLE);
            mViewBinding.cl2.setVisibility(View.GONE);
            mViewBinding.recyFunction.setVisibility(View.GONE);
        } else {
            mViewBinding.cl1.setVisibility(View.GONE);
            mViewBinding.cl2.setVisibility(View.VISIBLE);
            mViewBinding.recyFunction.setVisibility(View.VISIBLE);
        }

        // Both lists scroll horizontally, and their layout managers are in place before initData
        // attaches the adapters.
        mViewBinding.recyShare.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.recyFunction.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        initData();
    }
}
