/*
 * Draws a sign-in track of up to eleven days as two horizontal rows joined by a vertical bar on
 * the right: six slots on top and five below, with the bottom row running right to left so the
 * days continue from the bar. setSignData stores the configs, the claimed count and the partial
 * progress, then schedules a redraw. onDraw picks a coin bitmap for each config, drawSignItems
 * lays out each row's coins, tip bubbles, dots and labels and overlays the red line, and
 * drawProgressLine paints the bar. All steps share the paint fields, whose colour and alpha are
 * changed and reset between draws.
 */
package com.solritec.fqyd.read.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.support.DensityUtils;

import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.SignInfoBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SignInView extends View {


    public Paint bitmapPaint;
    /**
     * Number of configs laid out, set by setSignData to the list size capped at 11 (six top slots
     * plus five bottom slots); row two reads configs from index signDayCount - 1 downward.
     */
    public int signDayCount = 11;
    public int viewWidth;
    public int viewHeight;
    public TextPaint awardPaint;
    public TextPaint dayPaint;
    public TextPaint tipsPaint;
    public Bitmap dotBitmap;
    public Bitmap clickedDotBitmap;
    /**
     * Line thickness in pixels, replaced by 10dp at construction; used for the grey track, the red
     * line and the connector.
     */
    public float strokeWidth = 10;
    /**
     * Fraction of one slot width by which the red line and the highlighted dot extend past the
     * last claimed slot: forward on row one, leftward on row two.
     */
    public float progress;

    public Bitmap bigMoneyBitmap;
    public Bitmap moreMoneyBitmap;
    public Bitmap smallMoneyBitmap;
    public List<SignInfoBean.SignConfigBean> signConfigs = new ArrayList<>();
    public Paint linePaint;
    /**
     * Opaque grey used for the track and as the reset colour of bitmapPaint; setting it also
     * restores full alpha after a dimmed draw.
     */
    public final int defaultColor = Color.parseColor("#F5F6F7");
    /**
     * Scratch lists refilled for each row in onDraw and passed to drawSignItems; rewardIcons gets
     * one coin per existing config, dotIcons one dot per slot.
     */
    public final List rewardIcons = new LinkedList();
    public final List dotIcons = new LinkedList();
    /**
     * Number of claimed days. Slots up to this count are dimmed and labelled as claimed, and 7 or
     * more fills the whole top row and the connector in red.
     */
    public int signedCount = 3;
    public Bitmap coinBgBitmap;

    public SignInView(Context context) {
        this(context, null);
    }

    public SignInView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInView(Context context, @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Paints and bitmaps are built once here, so onDraw only reuses them.
        initPaintsAndBitmaps(context, attrs);
    }


    /**
     * 初始化画笔与图片资源
     *
     * @param context 上下文
     * @param attrs   属性集合
     */
    public final void initPaintsAndBitmaps(Context context, AttributeSet attrs) {

        awardPaint = new TextPaint();
        awardPaint.setColor(ContextCompat.getColor(context, R.color.color_main));
        // Text sizes are converted from dp to pixels so labels scale with screen density.
        awardPaint.setTextSize(DensityUtils.dp2px(getContext(), 11));
        awardPaint.setTypeface(Typeface.DEFAULT_BOLD);
        dayPaint = new TextPaint();
        dayPaint.setColor(Color.parseColor("#212223"));
        dayPaint.setTextSize(DensityUtils.dp2px(getContext(), 10));
        tipsPaint = new TextPaint();
        tipsPaint.setColor(ContextCompat.getColor(context, R.color.color_main));
        tipsPaint.setTextSize(DensityUtils.dp2px(getContext(), 10));
        awardPaint.setAntiAlias(true);
        dayPaint.setAntiAlias(true);
        tipsPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        linePaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        linePaint.setAntiAlias(true);
        strokeWidth = DensityUtils.dp2px(context, 10);
        // Bitmaps are decoded at their resource size; drawing positions below are computed from
        // their getWidth/getHeight.
        dotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_dian);
        clickedDotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_dian_click);
        bigMoneyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_money_big);
        moreMoneyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_money_more);
        smallMoneyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_money_small);
        coinBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_next_get_coin_sign);
    }

    public void setSignData(List<SignInfoBean.SignConfigBean> signConfigs, int signedCount, float progress) {
        this.signConfigs = signConfigs;
        this.signedCount = signedCount;
        this.progress = progress;
        // Configs beyond the eleventh are not laid out, since only 11 slots exist; a null list
        // throws here on size().
        if (signConfigs.size() > 11) {
            signDayCount = 11;
        } else {
            signDayCount = signConfigs.size();
        }
        // postInvalidate allows this call from a non-UI thread; the drawing happens later in
        // onDraw.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        linePaint.setColor(Color.parseColor("#FFFF6769"));
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        bitmapPaint.setColor(defaultColor);
        bitmapPaint.setStrokeWidth(strokeWidth);
        // Row one starts at x = 5dp, with its track at y = 70dp and six slots.
        int left = DensityUtils.dp2px(getContext(), 5);
        int y = DensityUtils.dp2px(getContext(), 70);
        int count = 6;
        int index = 0;
        for (int i = 0; i < 2; i++) {
            int end = left + DensityUtils.dp2px(getContext(), 247);
            bitmapPaint.setStrokeWidth(strokeWidth);
            if (i != 0) {
                // Row two sits 102dp lower (y = 172dp) with five slots; the 102dp matches the
                // connector length in drawProgressLine.
                y += DensityUtils.dp2px(getContext(), 102);
                count = 5;
            }
            bitmapPaint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawLine(left, y, end, y, bitmapPaint);
            // The lists are cleared for each row, so each drawSignItems call sees only that row's
            // icons.
            rewardIcons.clear();
            dotIcons.clear();
            for (int j = 0; j < count; j++) {
                index++;
                // index counts slots across both rows (1–6, then 7–11). Slots without a config get
                // a dot but no coin, so drawSignItems skips a row that has no configs at all.
                if (index <= signConfigs.size()) {
                    // Coin size follows the award: 100 gives the small coin, 500 the big one and
                    // 3000 the "more" one.
                    if (signConfigs.get(index - 1).getSign_award() < 300) {
                        rewardIcons.add(smallMoneyBitmap);
                    } else if ((signConfigs.get(index - 1).getSign_award() >= 300) && (signConfigs.get(index - 1).getSign_award() < 2888)) {
                        rewardIcons.add(bigMoneyBitmap);
                    } else {
                        rewardIcons.add(moreMoneyBitmap);
                    }
                }
                dotIcons.add(dotBitmap);
            }
            // The width passed is end − 10dp = 242dp, which drawSignItems splits evenly among the
            // row's coins.
            drawSignItems(dotIcons, rewardIcons, end - DensityUtils.dp2px(getContext(), 10), y, canvas, signConfigs, signedCount, i);
        }
        // The connector starts at row one's y of 70dp.
        drawProgressLine(canvas, DensityUtils.dp2px(getContext(), 70), signedCount);
        super.onDraw(canvas);
    }


    /**
     * Only schedules a redraw; the drawn offset comes from the progress field stored by
     * setSignData.
     */
    public void setProgress(int progress) {
        postInvalidate();
    }

    /**
     * 系统测量方法
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Records the spec sizes before the default measurement; the drawing uses fixed dp
        // coordinates.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 绘制一行签到项：金币图标、提示气泡、天数与进度
     */
    public final void drawSignItems(List<Bitmap> drawables, List<Bitmap> money, float w, float y, Canvas canvas, List<SignInfoBean.SignConfigBean> signConfigs, int signedCount, int i) {
        // dotIcons holds at least as many entries as money, so indexing it by j below stays in
        // range.
        if (money.isEmpty() || drawables.isEmpty()) {
            return;
        }
        int size = money.size();
        // Slots are spaced by coin count, not slot count. With 6 coins, divider = 242/6 ≈ 40.3dp
        // and the centres fall at about 20.2, 60.5 and 100.8dp; a short row spreads its fewer
        // coins across the full width.
        float divider = w / size;
        for (int j = 0; j < size; j++) {
            Rect bounds = new Rect();
            Bitmap bitmap;
            if (i == 0) {
                bitmap = money.get(j);
            } else {
                // 第二行倒序排列
                bitmap = money.get(money.size() - j - 1);
            }
            Bitmap dotBitmap = drawables.get(j);
            String awardNum = "";
            String awardTips = "";
            String day = "";
            int awardWidth = 0;
            int awardTipsWidth = 0;
            int dayWidth = 0;
            // cx is measured from x = 0, not from the track's 5dp start.
            float cx = j * divider + divider / 2f;
            if (i == 0) {
                // Row one slot j shows config j; the size check leaves the text empty for slots
                // beyond the list.
                if (j < signConfigs.size()) {
                    awardNum = signConfigs.get(j).getSign_award() + "";
                    awardPaint.getTextBounds(awardNum, 0, awardNum.length(), bounds);
                    awardWidth = bounds.width();
                    if (!TextUtils.isEmpty(signConfigs.get(j).getText_tips())) {
                        awardTips = signConfigs.get(j).getText_tips();
                        tipsPaint.getTextBounds(awardTips, 0, awardTips.length(), bounds);
                        awardTipsWidth = bounds.width();
                    }
                    day = signConfigs.get(j).getDay() + "天";
                    dayPaint.getTextBounds(day, 0, day.length(), bounds);
                    dayWidth = bounds.width();
                }
            } else {
                // Row two maps slot j to config signDayCount - j - 1; with 11 or more configs,
                // j = 0 is day 11 and j = 4 is day 7.
                if ((j + 6) < signDayCount) {
                    awardNum = signConfigs.get(signDayCount - j - 1).getSign_award() + "";
                    awardPaint.getTextBounds(awardNum, 0, awardNum.length(), bounds);
                    awardWidth = bounds.width();
                    if (!TextUtils.isEmpty(signConfigs.get(signDayCount - j - 1).getText_tips())) {
                        awardTips = signConfigs.get(signDayCount - j - 1).getText_tips();
                        tipsPaint.getTextBounds(awardTips, 0, awardTips.length(), bounds);
                        awardTipsWidth = bounds.width();
                    }
                    day = signConfigs.get(signDayCount - j - 1).getDay() + "天";
                    dayPaint.getTextBounds(day, 0, day.length(), bounds);
                    dayWidth = bounds.width();
                }
            }
            // On row one, slot j counts as claimed when j < signedCount. For example, signedCount
            // 3 dims slots 0–2 and replaces their day label with the claimed text.
            if (i == 0) {
                if (j > signedCount - 1) {
                    dayPaint.setColor(Color.parseColor("#FF212223"));
                    awardPaint.setAlpha(255);
                } else {
                    dayPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_main));
                    bitmapPaint.setAlpha(125);
                    awardPaint.setAlpha(125);
                    day = "已领";
                }
            } else {
                // Row two is claimed from the right end. With signDayCount 11 and signedCount 8, j
                // 0–2 (days 11–9) stay normal and j 3–4 (days 8–7) are dimmed.
                if (j <= signDayCount - signedCount - 1) {
                    dayPaint.setColor(Color.parseColor("#FF212223"));
                    awardPaint.setAlpha(255);
                } else {
                    dayPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_main));
                    bitmapPaint.setAlpha(125);
                    awardPaint.setAlpha(125);
                    day = "已领";
                }
            }
            // The coin is centred on cx, 24dp above the track.
            canvas.drawBitmap(bitmap, cx - bitmap.getWidth() / 2, y - bitmap.getHeight() - DensityUtils.dp2px(getContext(), 24), bitmapPaint);
            // Setting the colour also makes the paint opaque again, so the 125 alpha set for a
            // claimed slot applies only to its coin.
            bitmapPaint.setColor(defaultColor);
            if (!TextUtils.isEmpty(awardTips)) {
                // The bubble's top sits 50dp above the track less its height; the tip text
                // baseline is 13dp below that top and shifted 4dp right.
                canvas.drawBitmap(coinBgBitmap, cx - coinBgBitmap.getWidth() / 2, y - coinBgBitmap.getHeight() - DensityUtils.dp2px(getContext(), 50), bitmapPaint);
                canvas.drawText(awardTips, cx - awardTipsWidth / 2f + DensityUtils.dp2px(getContext(), 4), y - coinBgBitmap.getHeight() - DensityUtils.dp2px(getContext(), 37), tipsPaint);
            }
            canvas.drawBitmap(dotBitmap, cx - DensityUtils.dp2px(getContext(), 2), y - DensityUtils.dp2px(getContext(), 2), bitmapPaint);
            // The award baseline is 11.5dp above the track and the day label 18.5dp below it.
            canvas.drawText(awardNum, cx - awardWidth / 2f, y - DensityUtils.dp2px(getContext(), 11.5f), awardPaint);
            canvas.drawText(day, cx - dayWidth / 2f, y + DensityUtils.dp2px(getContext(), 18.5f), dayPaint);
            // The red line is redrawn after every slot, so the last pass leaves it on top of the
            // row's dots.
            if (i == 0) {
                // Seven or more claims complete the first row, so the red line spans the full
                // track from 5dp to 252dp.
                if (signedCount >= 7) {
                    canvas.drawLine(DensityUtils.dp2px(getContext(), 5), DensityUtils.dp2px(getContext(), 70), DensityUtils.dp2px(getContext(), 252), DensityUtils.dp2px(getContext(), 70), linePaint);
                } else if (signedCount != 0) {
                    // 最后一个已签到项的中心横坐标
                    float signedX = divider * (signedCount - 1) + divider / 2;
                    // The line ends 2dp before the last claimed centre plus progress × divider.
                    // With signedCount 3, divider 40.3dp and progress 0.5, it ends near 119.0dp,
                    // and the highlighted dot's left edge is 1dp left of that.
                    canvas.drawLine(DensityUtils.dp2px(getContext(), 5), DensityUtils.dp2px(getContext(), 70), (signedX - DensityUtils.dp2px(getContext(), 2)) + progress * divider, DensityUtils.dp2px(getContext(), 70), linePaint);
                    canvas.drawBitmap(clickedDotBitmap, signedX - DensityUtils.dp2px(getContext(), 3) + progress * divider, DensityUtils.dp2px(getContext(), 64), bitmapPaint);
                }
            } else {
                if (signedCount >= 7) {
                    // Row two's red line runs from the first claimed slot (counted from the right)
                    // to the connector at 252dp, extended leftward by progress × divider. With 11
                    // configs, 8 claimed and 5 coins (divider 48.4dp), it starts near 169.4 − 2 =
                    // 167.4dp at progress 0.
                    canvas.drawLine(divider * (signDayCount - signedCount) + divider / 2 - DensityUtils.dp2px(getContext(), 2) - progress * divider, DensityUtils.dp2px(getContext(), 172), DensityUtils.dp2px(getContext(), 252), DensityUtils.dp2px(getContext(), 172), linePaint);
                    canvas.drawBitmap(clickedDotBitmap, divider * (signDayCount - signedCount) + divider / 2 - DensityUtils.dp2px(getContext(), 7) - progress * divider, DensityUtils.dp2px(getContext(), 166), bitmapPaint);
                }
            }
        }
    }

    /**
     * @param canvas 画布
     * @param y      连接两行的竖线起点纵坐标
     */
    public final void drawProgressLine(Canvas canvas, int y, int signedCount) {
        // The connector turns red only once row one is complete, at 7 or more claims.
        if (signedCount >= 7) {
            bitmapPaint.setColor(Color.parseColor("#FFFF6769"));
        } else {
            bitmapPaint.setColor(defaultColor);
        }
        int left = DensityUtils.dp2px(getContext(), 252);
        int sy = y + DensityUtils.dp2px(getContext(), 102);
        bitmapPaint.setStrokeWidth(strokeWidth);
        bitmapPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(left, y, left, sy, bitmapPaint);
        // Resets the shared paint so later draws start from the grey default.
        bitmapPaint.setColor(defaultColor);
    }

}
