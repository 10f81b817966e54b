/*
 * Overlays loading, empty, text-only empty, error and recharge layers on a target view and
 * switches between them and the real content. Callers set text, images, listeners and spacing
 * through the setters, then call a show method. Each show method records the state and calls
 * refreshState, which runs createViews and then sets visibility for that state. createViews
 * inflates each layer once and reapplies the stored settings on every call; on its first call it
 * also builds a FrameLayout holding the layers and adds it to the target view's parent. Most
 * setters only store a value, so their effect appears at the next show call.
 */
package com.aldano.library.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.blankj.utilcode.util.SizeUtils;
import com.aldano.library.R;

import app.support.DensityUtils;
import app.statusbar.StringUtils;

/**
 * Holds one overlay per target view; the layers, the wrapping FrameLayout and the attached flag
 * are created lazily and then reused, so an instance serves the same target for its whole life.
 */
public class StatusLayoutHelper {
    /**
     * State codes stored in state and matched in refreshState; any other value leaves every
     * visibility unchanged, although createViews still runs.
     */
    public static final int STATE_LOADING = 1;// 显示数据加载层
    public static final int STATE_EMPTY = 2;// 显示空布局层
    public static final int STATE_ERROR = 3;// 显示错误布局层
    public static final int STATE_CONTENT = 4;// 显示内容层
    public static final int STATE_RECHARGE = 5;// 显示充值层
    public static final int STATE_EMPTY_TEXT = 6;// 显示文本空布局层

    public Context context; // 上下文
    public LayoutInflater inflater; // 布局解析器
    public View targetView; // 目标视图
    /**
     * Set by the first createViews call; while true, later calls skip building the FrameLayout, so
     * backgroundColor and topMargin are read only once.
     */
    public boolean attached = false;  // 是否attach到目标视图
    /**
     * Only the show methods change this, and each of them redraws at once.
     */
    public int state = STATE_LOADING;// 当前状态，默认为加载状态
    public FrameLayout rootLayout; // 外层布局
    public View topLayout; // 空布局顶部布局
    public int backgroundColor = 0; // 布局背景
    public ViewGroup loadingLayout; // 加载层
    public ViewGroup emptyTextLayout; // 文本空布局层
    public ViewGroup rechargeLayout; // 充值层
    public ViewGroup emptyLayout; // 空布局层
    public ViewGroup errorLayout; // 错误层
    public ImageView loadingImage; // 加载动图
    public ImageView emptyImage; // 空布局资源图片
    public ImageView rechargeImage; // 充值层图片
    public TextView rechargeText; // 充值层提示
    public int emptyImageRes = 0; // 空布局图片资源
    public TextView emptyText2, errorText; // 空布局提示2,错误内容
    public String emptyText, netErrorText, loadingText, emptyHint; // 空布局提示,网络错误提示,加载提示，空布局提示附加
    public ImageView errorImage, errorButton; // 错误资源图片,错误按钮
    public TextView emptyHintText; // 空布局提示附加
    public int errorImageRes = 0; // 错误资源图片
    /**
     * Height in pixels written straight into each placeholder's layout params; zero or a negative
     * value keeps the height from the layout resource.
     */
    public int tempViewHeight = 0; // 占位视图高度
    public View loadingTempView, emptyTempView, errorTempView, rechargeTempView; // 占位控件

    /**
     * createViews assigns this from the recharge layer and then from the empty layer lookups, so
     * after it runs the field refers to the button found in emptyLayout.
     */
    public Button retryButton; // 重试按钮
    public String retryText; // 按钮文字
    public String rechargeButtonText; // 按钮文字
    public LinearLayout rechargeBox; // 充值背景
    public boolean retryButtonVisible = false; // 重试按钮是否显示
    public boolean errorButtonVisible = false; // 错误页面刷新按钮是否显示
    public boolean tempViewVisible = false; // 占位试图是否显示
    public TouchCallback touchCallback; //点击事件回调
    public float lineSpacing = 0; // 行间距
    /**
     * Zero means the empty text keeps the size from its layout; other values go to
     * TextView.setTextSize, which reads them as scaled pixels.
     */
    public int textSize = 0; // 文字大小
    /**
     * Zero means keep the layout's color, so a fully transparent color value cannot be chosen
     * through this field.
     */
    public int textColor = 0; // 内容文字颜色
    public boolean boldText = false; // 文本是否粗体
    /**
     * Attached to views when layers are created and again by setOnRetryClickListener;
     * clickListener is used for the error image at creation time and by setOnErrorClickListener.
     */
    public View.OnClickListener listener; // 重试监听回调
    public View.OnClickListener clickListener; // 错误点击监听回调
    /**
     * Pixel top margin for the wrapping FrameLayout, read once when that layout is built.
     */
    public int topMargin = 0; // 状态布局顶部距离

    public StatusLayoutHelper(Context context, View view) {
        this.context = context;
        this.targetView = view;
        // The inflater is fetched once and reused for every layer in createViews; context must be
        // non-null because initDefaults also reads string resources from it.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Defaults are loaded before any view exists, so setters called afterwards override them
        // and take effect at the next show call.
        initDefaults();
    }

    /**
     * 切换到内容视图
     */
    public void showContent() {
        this.state = STATE_CONTENT;
        // The content state hides only the wrapping layout and shows the target; the inner layers
        // keep the visibility they had.
        refreshState();
    }

    /**
     * 切换到空布局视图
     */
    public void showEmpty() {
        this.state = STATE_EMPTY;
        refreshState();
    }

    /**
     * 切换到文本空布局视图
     */
    public void showEmptyText() {
        this.state = STATE_EMPTY_TEXT;
        refreshState();
    }

    /**
     * 切换到错误视图
     */
    public void showError() {
        this.state = STATE_ERROR;
        refreshState();
    }

    /**
     * 切换到加载视图
     */
    public void showLoading() {
        this.state = STATE_LOADING;
        refreshState();
    }

    /**
     * 切换到充值视图
     */
    public void showRecharge() {
        this.state = STATE_RECHARGE;
        refreshState();
    }

    /**
     * 切换到指定错误码的视图(暂时只有错误状态)
     */
    public void showErrorFor(int errorCode) {
        // Every error code leads to the same error layer; the argument is not read.
        showError();
    }

    /**
     * 获取重试文字
     */
    public String getRetryText() {
        return retryText;
    }

    /**
     * 获取充值按钮文字
     */
    public String getRechargeButtonText() {
        // Defaults to the same string resource as the retry text, set in initDefaults.
        return rechargeButtonText;
    }

    /**
     * 状态刷新
     */
    public final void refreshState() {
        // 初始化所有布局
        createViews();
        // Views are created and configured before this check, so with no target the layers are
        // still inflated and attached is set, but nothing is shown or hidden.
        if (this.targetView == null) {
            return;
        }
        // Each overlay case makes rootLayout visible, shows only its own layer, hides the other
        // four and hides the target; the null checks cover layers not yet created.
        switch (state) {
            case STATE_LOADING: // 加载布局
                if (this.rootLayout != null) {
                    this.rootLayout.setVisibility(View.VISIBLE);
                }
                // 控制加载和空布局显示与隐藏
                if (this.loadingLayout != null) {
                    this.loadingLayout.setVisibility(View.VISIBLE);
                }
                if (this.emptyLayout != null) {
                    this.emptyLayout.setVisibility(View.GONE);
                }
                if (this.emptyTextLayout != null) {
                    this.emptyTextLayout.setVisibility(View.GONE);
                }
                if (this.rechargeLayout != null) {
                    this.rechargeLayout.setVisibility(View.GONE);
                }
                if (this.errorLayout != null) {
                    this.errorLayout.setVisibility(View.GONE);
                }
                // The target is hidden in every overlay state, so only the overlay takes part in
                // the parent's layout.
                this.targetView.setVisibility(View.GONE);
                break;
            case STATE_EMPTY: // 空布局
                if (this.rootLayout != null) {
                    this.rootLayout.setVisibility(View.VISIBLE);
                }
                // 控制加载和空布局显示与隐藏
                if (this.loadingLayout != null) {
                    this.loadingLayout.setVisibility(View.GONE);
                }
                if (this.emptyTextLayout != null) {
                    this.emptyTextLayout.setVisibility(View.GONE);
                }
                if (this.rechargeLayout != null) {
                    this.rechargeLayout.setVisibility(View.GONE);
                }
                if (this.emptyLayout != null) {
                    this.emptyLayout.setVisibility(View.VISIBLE);
                }
                if (this.errorLayout != null) {
                    this.errorLayout.setVisibility(View.GONE);
                }
                this.targetView.setVisibility(View.GONE);
                break;
            case STATE_EMPTY_TEXT: // 文本空布局
                if (this.rootLayout != null) {
                    this.rootLayout.setVisibility(View.VISIBLE);
                }
                // 控制加载和空布局显示与隐藏
                if (this.loadingLayout != null) {
                    this.loadingLayout.setVisibility(View.GONE);
                }
                if (this.emptyTextLayout != null) {
                    this.emptyTextLayout.setVisibility(View.VISIBLE);
                }
                if (this.rechargeLayout != null) {
                    this.rechargeLayout.setVisibility(View.GONE);
                }
                if (this.emptyLayout != null) {
                    this.emptyLayout.setVisibility(View.GONE);
                }
                if (this.errorLayout != null) {
                    this.errorLayout.setVisibility(View.GONE);
                }
                this.targetView.setVisibility(View.GONE);
                break;
            case STATE_RECHARGE: // 充值布局
                if (this.rootLayout != null) {
                    this.rootLayout.setVisibility(View.VISIBLE);
                }
                // 控制加载和空布局显示与隐藏
                if (this.loadingLayout != null) {
                    this.loadingLayout.setVisibility(View.GONE);
                }
                if (this.emptyLayout != null) {
                    this.emptyLayout.setVisibility(View.GONE);
                }
                if (this.emptyTextLayout != null) {
                    this.emptyTextLayout.setVisibility(View.GONE);
                }
                if (this.rechargeLayout != null) {
                    this.rechargeLayout.setVisibility(View.VISIBLE);
                }
                if (this.errorLayout != null) {
                    this.errorLayout.setVisibility(View.GONE);
                }
                this.targetView.setVisibility(View.GONE);
                break;
            case STATE_ERROR: // 错误布局
                if (this.rootLayout != null) {
                    this.rootLayout.setVisibility(View.VISIBLE);
                }
                // 控制加载和空布局显示与隐藏
                if (this.loadingLayout != null) {
                    this.loadingLayout.setVisibility(View.GONE);
                }
                if (this.emptyLayout != null) {
                    this.emptyLayout.setVisibility(View.GONE);
                }
                if (this.emptyTextLayout != null) {
                    this.emptyTextLayout.setVisibility(View.GONE);
                }
                if (this.rechargeLayout != null) {
                    this.rechargeLayout.setVisibility(View.GONE);
                }
                if (this.errorLayout != null) {
                    this.errorLayout.setVisibility(View.VISIBLE);
                }
                this.targetView.setVisibility(View.GONE);
                break;
            case STATE_CONTENT: // 内容布局
                if (this.rootLayout != null) {
                    this.rootLayout.setVisibility(View.GONE);
                }
                this.targetView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 内部数据初始化
     */
    public final void initDefaults() {
        // 页面布局初始化
        this.backgroundColor = 0;
        // Drawable ids; a value of zero later makes createViews hide the matching image instead of
        // loading it.
        this.emptyImageRes = R.drawable.none_book_bg; // 空布局默认图标
        this.errorImageRes = R.drawable.ic_def_error; // 错误默认图标
        this.loadingText = this.context.getString(R.string.def_data_loading); // 默认加载提示
        this.emptyText = this.context.getString(R.string.def_empty_data_text); // 默认空数据提示
        this.netErrorText = this.context.getString(R.string.def_net_error_text); // 默认网络异常提示
        this.retryText = this.context.getString(R.string.def_empty_button_retry); // 默认重试按钮文字
        // Both button texts start from the same resource until setRechargeButtonText or
        // setRetryText replaces them.
        this.rechargeButtonText = this.context.getString(R.string.def_empty_button_retry); // 默认充值按钮文字
        // Passed to setLineSpacing in createViews as extra space added between lines, with a
        // multiplier of 1.
        this.lineSpacing = DensityUtils.dp2px(5f, context); // 行间距
        this.retryButtonVisible = false; // 默认重试按钮不显示
        this.errorButtonVisible = false; // 默认错误按钮不显示
        this.tempViewVisible = false; // 默认占位试图隐藏
    }

    /**
     * 初始化页面视图
     */
    public final void createViews() {
        // 加载布局文件
        if (this.loadingLayout == null) {
            // Inflating with a null parent drops the root element's layout attributes from XML;
            // addView later gives each layer the wrapping FrameLayout's default params.
            this.loadingLayout = (ViewGroup)inflater.inflate(R.layout.def_loading_layout, null);
            this.loadingImage = loadingLayout.findViewById(R.id.iv_loading);
            this.loadingTempView = loadingLayout.findViewById(R.id.loading_temp_view);
        }
        if (this.rechargeLayout == null) {
            this.rechargeLayout = (ViewGroup)inflater.inflate(R.layout.def_chongzhi_layout, null);
            this.rechargeImage = rechargeLayout.findViewById(R.id.iv_empty);
            this.rechargeText = rechargeLayout.findViewById(R.id.tv_null_desc);
            this.retryButton = rechargeLayout.findViewById(R.id.btn_null);
            this.rechargeBox = rechargeLayout.findViewById(R.id.ll_chongzhi);
            this.rechargeTempView = rechargeLayout.findViewById(R.id.empty_temp_view);
            // 如果回调不为空，则设置对应的回调
            if (this.listener != null) {
                // The listener is attached here only if it was set before the first createViews;
                // setOnRetryClickListener covers listeners set later.
                this.rechargeImage.setOnClickListener(listener);
            }
            // Fires touchCallback for every motion event on the layer, down, move and up alike,
            // and returns false so the event still reaches click handling.
            this.rechargeLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (StatusLayoutHelper.this.touchCallback != null) {
                        touchCallback.onTouched();
                    }
                    return false;
                }
            });
        }
        if (this.emptyLayout == null) {
            this.emptyLayout = (ViewGroup) inflater.inflate(R.layout.def_empty_layout, null);
            this.emptyImage = emptyLayout.findViewById(R.id.iv_empty);
            this.emptyText2 = emptyLayout.findViewById(R.id.tv_null_desc);
            this.emptyHintText = emptyLayout.findViewById(R.id.tv_null_hint);
            // This lookup replaces the recharge button stored above.
            this.retryButton = emptyLayout.findViewById(R.id.btn_null);
            this.emptyTempView = emptyLayout.findViewById(R.id.empty_temp_view);
            this.topLayout = emptyLayout.findViewById(R.id.toplayout);
            // 如果回调不为空，则设置对应的回调
            if (this.listener != null) {
                this.emptyImage.setOnClickListener(listener);
            }
            this.emptyLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (StatusLayoutHelper.this.touchCallback != null) {
                        touchCallback.onTouched();
                    }
                    return false;
                }
            });
        }
        if (this.emptyTextLayout == null) {
            this.emptyTextLayout = (ViewGroup) inflater.inflate(R.layout.def_empty_text_layout, null);
            // These lookups read emptyLayout, so this block relies on the empty layer block above
            // having run first.
            this.emptyText2 = emptyLayout.findViewById(R.id.tv_null_desc);
            this.retryButton = emptyLayout.findViewById(R.id.btn_null);
            this.emptyTempView = emptyLayout.findViewById(R.id.empty_temp_view);
            // 如果回调不为空，则设置对应的回调
            if (this.listener != null) {
                // emptyText2 here is the empty layer's description view, so the listener lands on
                // that view.
                this.emptyText2.setOnClickListener(listener);
            }
            this.emptyTextLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (StatusLayoutHelper.this.touchCallback != null) {
                        touchCallback.onTouched();
                    }
                    return false;
                }
            });
        }
        if (this.errorLayout == null) {
            this.errorLayout = (ViewGroup) inflater.inflate(R.layout.def_error_layout, null);
            this.errorImage = errorLayout.findViewById(R.id.iv_error);
            this.errorText = errorLayout.findViewById(R.id.tv_error_desc);
            this.errorButton = errorLayout.findViewById(R.id.btn_error);
            this.errorTempView = errorLayout.findViewById(R.id.error_temp_view);
            // 如果回调不为空，则设置对应的回调
            if (this.clickListener != null) {
                // Only clickListener is checked here; errorLayout itself gets a listener only from
                // setOnRetryClickListener.
                this.errorImage.setOnClickListener(clickListener);
            }
        }
        // 设置空布局参数
        if (this.emptyImageRes == 0) {
            // Zero means no image: after setEmptyImageRes(0) the icon is hidden instead of loading
            // resource 0.
            this.emptyImage.setVisibility(View.GONE);
        } else {
            this.emptyImage.setVisibility(View.VISIBLE);
            this.emptyImage.setImageResource(emptyImageRes);
        }
        this.emptyText2.setText(emptyText);
        if (textColor != 0) {
            this.emptyText2.setTextColor(textColor);
        }
        if (textSize != 0) {
            this.emptyText2.setTextSize(textSize);
        }
        // Both branches set a typeface, so turning bold off later restores normal weight.
        if (boldText) {
            this.emptyText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            this.emptyText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        this.emptyText2.setLineSpacing(this.lineSpacing, 1f);
        // Only a non-empty hint is applied, so setting an empty hint after a non-empty one leaves
        // the old text on screen.
        if (emptyHintText != null && StringUtils.isNotEmpty(emptyHint)) {
            emptyHintText.setText(emptyHint);
        }
        // Button text is refreshed on each call; its visibility follows retryButtonVisible below.
        this.retryButton.setText(retryText);
        // 设置错误布局参数
        if (this.errorImageRes == 0) {
            this.errorImage.setVisibility(View.GONE);
        } else {
            this.errorImage.setVisibility(View.VISIBLE);
            this.errorImage.setImageResource(errorImageRes);
        }
        this.errorText.setText(netErrorText);
        // retryButton is the button found in emptyLayout, so this flag controls that button only.
        if (this.retryButtonVisible) {
            this.retryButton.setVisibility(View.VISIBLE);
        } else {
            this.retryButton.setVisibility(View.GONE);
        }
        if (this.errorButtonVisible) {
            this.errorButton.setVisibility(View.VISIBLE);
        } else {
            this.errorButton.setVisibility(View.GONE);
        }
        // 设置占位视图参数
        if (this.tempViewVisible) {
            this.loadingTempView.setVisibility(View.VISIBLE);
            this.emptyTempView.setVisibility(View.VISIBLE);
            this.errorTempView.setVisibility(View.VISIBLE);
            this.rechargeTempView.setVisibility(View.VISIBLE);
            // 如果自定义高度大于零，则设置自定义的高度
            if (this.tempViewHeight > 0) {
                this.loadingTempView.getLayoutParams().height = tempViewHeight;
                this.emptyTempView.getLayoutParams().height = tempViewHeight;
                this.errorTempView.getLayoutParams().height = tempViewHeight;
                this.rechargeTempView.getLayoutParams().height = tempViewHeight;
            }
        } else {
            this.loadingTempView.setVisibility(View.GONE);
            this.emptyTempView.setVisibility(View.GONE);
            this.errorTempView.setVisibility(View.GONE);
            this.rechargeTempView.setVisibility(View.GONE);
        }
        // Runs once; setBackgroundColor and setTopMargin called after the first show call change
        // nothing on screen because the FrameLayout is not rebuilt.
        if (!this.attached) { // 创建外层布局
            this.rootLayout = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = topMargin;
            params.gravity = Gravity.CENTER;
            this.rootLayout.setBackgroundColor(this.backgroundColor);
            this.rootLayout.setLayoutParams(params);
            // 将各状态层添加到外层布局
            if (this.loadingLayout != null) {
                // Layers are added in this order, so the recharge layer is drawn last;
                // refreshState keeps only one of them visible at a time.
                this.rootLayout.addView(loadingLayout);
            }
            if (this.emptyLayout != null) {
                this.rootLayout.addView(emptyLayout);
            }
            if (this.emptyTextLayout != null) {
                this.rootLayout.addView(emptyTextLayout);
            }
            if (this.errorLayout != null) {
                this.rootLayout.addView(errorLayout);
            }
            if (this.rechargeLayout != null) {  // 添加充值页面
                this.rootLayout.addView(rechargeLayout);
            }
            // Set before the target check, so a null target still marks the overlay as built and
            // the FrameLayout is never added later.
            this.attached = true; // 标识视图已被attach
            // 将外层布局添加到root中
            if (this.targetView != null) {
                ((ViewGroup) this.targetView.getParent()).addView(rootLayout); // 将外层布局添加到root中
            }
        }
    }

    /**
     * 设置重试监听
     */
    public void setOnRetryClickListener(View.OnClickListener listener) {
        // Both listener fields get the same instance, so a later setOnErrorClickListener replaces
        // only the error and empty image handlers.
        this.listener = this.clickListener = listener;
        // 如果回调不为空，则设置对应的回调
        if (this.retryButton != null) {
            // Views created so far get the listener now; layers created later pick listener and
            // clickListener up in createViews.
            this.retryButton.setOnClickListener(listener);
        }
        if (this.emptyLayout != null) {
            this.emptyLayout.setOnClickListener(listener);
        }
        if (this.errorLayout != null) {
            this.errorLayout.setOnClickListener(listener);
        }
        if (this.emptyImage != null) {
            this.emptyImage.setOnClickListener(listener);
        }
        if (this.errorImage != null) {
            this.errorImage.setOnClickListener(listener);
        }
        // rechargeBox gets a listener only here, so it has none if this method runs before the
        // recharge layer exists.
        if (this.rechargeImage != null && this.rechargeBox != null) {
            this.rechargeImage.setOnClickListener(listener);
            this.rechargeBox.setOnClickListener(listener);
        }
        // The text view gets the listener only when the text-only empty state is current at call
        // time; emptyText2 is non-null then because refreshState has already run createViews.
        if (this.state == STATE_EMPTY_TEXT) {
            this.emptyText2.setOnClickListener(listener);
        }
    }


    /**
     * 设置布局与状态栏距离
     */
    public void setTopLayoutMargin(int marginTop) {
        // topLayout is null until createViews has run, in which case nothing happens.
        if (topLayout != null) {
            // The cast needs topLayout's parent to use RelativeLayout params, or a
            // ClassCastException is thrown.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
            // marginTop is in dp: on a screen with density 3, a value of 10 becomes 30 px.
            layoutParams.topMargin = SizeUtils.dp2px(marginTop);
            topLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置空布局文字参数
     */
    public void setEmptyTextStyle(String text, int size, @ColorInt int color, Boolean bold) {
        // Values apply at the next show call; bold must be non-null because it is unboxed into the
        // primitive boldText.
        this.emptyText = text;
        this.textSize = size;
        this.textColor = color;
        this.boldText = bold;
    }

    /**
     * 设置错误点击监听
     */
    public void setOnErrorClickListener(View.OnClickListener listener) {
        // Replaces only clickListener; listener and the handlers set by setOnRetryClickListener on
        // the layouts, button and recharge views stay in place.
        this.clickListener = listener;
        // 如果回调不为空，则设置对应的回调
        if (this.errorImage != null) {
            this.errorImage.setOnClickListener(listener);
        }
        if (this.emptyImage != null) {
            this.emptyImage.setOnClickListener(listener);
        }
    }

    /**
     * 设置状态布局背景色
     */
    public void setBackgroundColor(int backgroundColor) {
        // Read only when the wrapping layout is first built.
        this.backgroundColor = backgroundColor;
    }

    /**
     * 是否显示错误按钮（仅对错误页面）
     */
    public void setErrorButtonVisible(boolean visible) {
        this.errorButtonVisible = visible;
    }

    /**
     * 是否显示重试按钮
     */
    public void setRetryButtonVisible(boolean visible) {
        this.retryButtonVisible = visible;
    }

    /**
     * 是否显示占位视图以及视图高度
     */
    public void setTempViewVisibleHeight(boolean visible, int tempHeight) {
        this.tempViewVisible = visible;
        // Height in pixels; passing true with a height of 0 shows the placeholders at the height
        // from their layout.
        this.tempViewHeight = tempHeight;
    }

    /**
     * 是否显示占位视图
     */
    public void setTempViewVisible(boolean visible) {
        // Leaves tempViewHeight as it was, so a height set earlier still applies.
        this.tempViewVisible = visible;
    }

    /**
     * 设置重试按钮文字
     */
    public void setRetryText(String retryText) {
        this.retryText = retryText;
    }

    /**
     * 空布局图标显示
     */
    public void setEmptyImageRes(int rid) {
        this.emptyImageRes = rid;
    }

    /**
     * 空布局文字显示
     */
    public void setEmptyText(String text) {
        this.emptyText = text;
    }

    /**
     * 设置充值按钮显示文案
     */
    public void setRechargeButtonText(String rechargeButtonText) {
        this.rechargeButtonText = rechargeButtonText;
    }

    /**
     * 错误布局图标显示
     */
    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    /**
     * 网络错误文字提示
     */
    public void setNetErrorText(String text) {
        this.netErrorText = text;
    }

    /**
     * 附加提示文字2
     */
    public void setEmptyHint(String hint) {
        this.emptyHint = hint;
    }

    /**
     * 设置行间距
     */
    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    /**
     * 设置加载数据提示文字
     */
    public void setLoadingText(String text) {
        this.loadingText = text;
    }

    /**
     * 设置状态布局与顶部距离
     */
    public void setTopMargin(int top) {
        this.topMargin = top;
    }
    /**
     * 设置点击事件回调
     */
    public void setTouchCallback(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }


    /**
     * 点击事件回调
     */
    public interface TouchCallback {
        /**
         * Called from the touch listeners on the recharge, empty and text-only empty layers; the
         * error layer has no touch listener.
         */
        void onTouched();
    }
}
