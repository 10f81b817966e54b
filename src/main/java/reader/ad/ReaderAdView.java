/*
 * A reader page that shows one ad, with a skip label and a next-page label that can run a
 * countdown. The constructor picks the ad view and its data from the given map. onAttached
 * inflates the layout, picks the self-rendered or template container by the ad's company id, wires
 * the clicks, reports a conversion and may start the countdown. adView, adContainer and
 * countdownView are set only in onAttached, so the attach, change, draw and post methods need it
 * to have run first. Depending on the reader's animation style, the ad view is moved into its
 * container either on attach or on view change.
 */
package reader.ad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import config.ReaderConfigHolder;
import app.reader.page.PositionedPage;
import app.reader.setting.ReaderSettings;
import app.storage.CountDownTimer2;
import app.support.ScreenUtils2;
import api.StatApi;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqts.R;
import com.solritec.fqyd.read.bean.NewAdSubstituteAll;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.zalratec.core.ReaderViewGroup;
import com.zalratec.core.view.IReaderView;

import java.util.HashMap;
import java.util.Random;
import java.util.Set;

public class ReaderAdView extends PositionedPage {
    public final Context context;
    public View adView;
    public FrameLayout adContainer;//本地自定义广告容器
    public OnCloseListener closeListener;
    public OnSkipListener skipListener;

    public View adSourceView;  //广告数据来源view
    public final NewAdSubstituteAll adData;

    public final long countdownMs;

    public TextView countdownView;
    public CountDownTimer2 countdownTimer;//广告倒数
    public boolean countdownActive = false;//广告倒数是否进行中
    /**
     * Screen-space rectangle of the ad container, refreshed by updateAdBounds after the container
     * is filled.
     */
    public RectF adBounds;
    public final long fallbackCountdownMs;


    public ReaderAdView(Context context, HashMap<View, NewAdSubstituteAll> adViews, long fallbackCountdownMs, long countdownMs) {
        adBounds = new RectF();
        this.context = context;
        this.countdownMs = countdownMs;
        this.fallbackCountdownMs = fallbackCountdownMs;
        // Each key overwrites the last, so the final key in the map's iteration order becomes the
        // ad view; an empty map leaves adSourceView and adData null.
        Set<View> keys = adViews.keySet();
        for (View key : keys) {//key是view, value是广告数据
            adSourceView = key;
        }
        adData = adViews.get(adSourceView);//通过广告view获取广告数据
    }

    private void updateAdBounds() {
        int[] location = new int[2];
        // Screen pixels: a container at (0, 300) sized 1080 by 600 gives the bounds 0, 300, 1080,
        // 900.
        adContainer.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + adContainer.getWidth();
        int bottom = top + adContainer.getHeight();
        adBounds.left = left;
        adBounds.top = top;
        adBounds.right = right;
        adBounds.bottom = bottom;
    }

    private void onCloseClick(View view) {
        if (closeListener != null) {
            closeListener.onClose();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSkipClick(View view) {
        if (skipListener != null) {
            skipListener.onSkip();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onNextPageClick(View view) {
        ((ReaderViewGroup) getPageView().getParent().getParent()).showNextPage();
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onAttachView(ViewGroup container) {
        super.onAttachView(container);
        // Simulation and no-animation styles move the ad view in here, while cover and slide
        // styles do it in onChangeView instead; adView is added in every case.
        if (ReaderSettings.getInstance().getAnimationStyle() == IReaderView.AnimationStyle.Simulation
                || ReaderSettings.getInstance().getAnimationStyle() == IReaderView.AnimationStyle.NoneAnimation) {
            // A view can have only one parent, so it is detached from any earlier one before
            // addView.
            if (adSourceView.getParent() != null) {
                ((ViewGroup) adSourceView.getParent()).removeView(adSourceView);
            }
            adContainer.removeAllViews();
            adContainer.addView(adSourceView);
            postAdBoundsUpdate();
        }
        addView(adView);
    }

    //广告倒数
    public final void startCountdown(long countdownMs, long interval) {
        countdownTimer = new CountDownTimer2(countdownMs, interval) {
            @Override
            public void onFinish() {
                // Finishing makes the label clickable and clears countdownActive, so onViewTouch
                // returns false again.
                countdownView.setText("继续阅读下一页 >");
                countdownActive = false;
                countdownView.setClickable(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4500 ms left shows 4. Only 1000 ms ticks rewrite
                // the label, so other intervals keep its text until the countdown finishes.
                int seconds = (int) (millisUntilFinished / 1000);
                if (interval == 1000) {
                    countdownView.setText(seconds + "s继续阅读下一页>");
                }
                countdownActive = true;
                // Each tick keeps the label unclickable and countdownActive set, and onViewTouch
                // returns that flag.
                countdownView.setClickable(false);
            }
        };
        countdownTimer.start();
    }

    @Override
    public void onChangeView(ViewGroup container) {
        super.onChangeView(container);
        if (ReaderSettings.getInstance().getAnimationStyle() == IReaderView.AnimationStyle.CoverHorizontal
                || ReaderSettings.getInstance().getAnimationStyle() == IReaderView.AnimationStyle.SlidePager) {
            if (adSourceView.getParent() != null) {
                ((ViewGroup) adSourceView.getParent()).removeView(adSourceView);
            }
            adContainer.removeAllViews();
            adContainer.addView(adSourceView);
            postAdBoundsUpdate();
        }
        addView(adView);
    }

    @Override
    public void drawContent(Canvas cross) {
        // Only recolours the countdown label to the theme's text colour; nothing is painted on the
        // canvas.
        int colorA = ReaderConfigHolder.getInstance().getConfig().getTheme().getTextColor();
        countdownView.setTextColor(colorA);
    }

    @Override
    public void onDeactivate() {
        super.onDeactivate();
        removeView(adView);
        // Null when no countdown was started.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    public boolean onViewTouch(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        return countdownActive;
    }

    @Override
    public void onDetachView(ViewGroup container) {
        super.onDetachView(container);
        removeView(adView);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

    }
    @Override
    public boolean canScrollForward() {
        return true;
    }

    @Override
    public boolean canScrollBackward() {
        return true;
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Inflated without a parent; it is added to the page in onAttachView or onChangeView.
        adView = LayoutInflater.from(context).inflate(R.layout.read_ad_layout, null, false);
        ConstraintLayout customAdFrameLayout = adView.findViewById(R.id.customAdFrameLayout);
        CardView templateAdGroup = adView.findViewById(R.id.templateAdGroup);
        // Default container, replaced below for self-rendered ads.
        adContainer = adView.findViewById(R.id.adViewGroup);
        TextView tvLeft = (TextView) adView.findViewById(R.id.tvLeft);
        countdownView = (TextView) adView.findViewById(R.id.tvRight);
        if (adData != null) {
            String adType = adData.getAd_company_id();
            // Company ids 3, 4, 5 and 6 use the self-rendered group. Any other id, including null,
            // uses the template card with a 40 dp right margin on the skip label.
            if (TextUtils.equals("4", adType)
                    || TextUtils.equals("3", adType)
                    || TextUtils.equals("5", adType)
                    || TextUtils.equals("6", adType)) {//自渲染
                adContainer = adView.findViewById(R.id.customAdViewGroup);
                tvLeft = (TextView) adView.findViewById(R.id.customAdTvLeft);
                customAdFrameLayout.setVisibility(View.VISIBLE);//自渲染
                templateAdGroup.setVisibility(View.GONE);
            } else {//模板渲染
                customAdFrameLayout.setVisibility(View.GONE);
                templateAdGroup.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tvLeft.getLayoutParams();
                int margin = ScreenUtils2.dpToPx(40);
                params.setMargins(params.leftMargin, params.topMargin, margin, params.bottomMargin);
                tvLeft.setLayoutParams(params);
            }
            // Id 1 is a template ad, so this replaces the 40 dp margin with 90 dp and shows the
            // close button.
            if (TextUtils.equals("1", adType)) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tvLeft.getLayoutParams();
                int margin = ScreenUtils2.dpToPx(90);
                params.setMargins(params.leftMargin, params.topMargin, margin, params.bottomMargin);
                tvLeft.setLayoutParams(params);
                RoundTextView roundTextView = adView.findViewById(R.id.templateCloseAd);
                roundTextView.setVisibility(View.VISIBLE);
                roundTextView.setOnClickListener(view -> onCloseClick(view));
            }
            StatApi.getInstance().reportConversion(3, adData.getCode_id(), adData.getPosition_id(), adData.getUniqidCode(), "code:0===界面展示成功");
        }

        // Wired even without ad data; tvLeft points at the self-rendered label when that group was
        // chosen.
        tvLeft.setOnClickListener(view -> onSkipClick(view));
        countdownView.setOnClickListener(view -> onNextPageClick(view));

        if (countdownMs > 0) {
            if (new Random().nextInt(10) < -1) {//nextInt(10) is never below -1, so this countdown does not start
                startCountdown(countdownMs, 1000);
            }
        } else {
            // A non-positive countdownMs falls back to fallbackCountdownMs with 100 ms ticks, so
            // the label text only changes when the countdown finishes.
            startCountdown(fallbackCountdownMs, 100);
        }
    }


    public final void postAdBoundsUpdate() {
        // Posted to run later on the container's message queue, after the addView that comes
        // before each call.
        adContainer.post(() -> updateAdBounds());
    }


    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    public void setOnSkipListener(OnSkipListener listener) {
        this.skipListener = listener;
    }

    public interface OnSkipListener {
        void onSkip();
    }

    public interface OnCloseListener {
        void onClose();
    }
}
