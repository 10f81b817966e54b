/*
 * Shows a prize wheel screen: it loads the wheel config from the server, draws the sectors and
 * start button image, and scrolls a ticker of recent winners. Pressing start disables the button
 * and sends a play request, and the returned prize id picks the target sector. A background thread
 * then waits five seconds, calls reset on the wheel and raises mIsClickStart. When the wheel's
 * roll listener next reports angle 0, the button is re-enabled and the prize dialog is shown.
 * Closing that dialog reloads the config so the remaining-draw count updates.
 */
package com.solritec.fqyd.read.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.bean.GameConfigBean;
import com.solritec.fqyd.read.bean.GamePlayBean;
import com.solritec.fqyd.read.bean.GameRotationBean;
import com.solritec.fqyd.read.ui.LuckyPan;
import com.solritec.fqyd.read.ui.dialog.LuckDrawCoinDialog;
import com.solritec.fqyd.read.utils.BaseActivity;

import api.ApiService;

import app.http.JsonResponseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.support.ToastUtils2;

/**
 * 抽奖
 */
@Deprecated
public class LuckyDrawActivity extends BaseActivity implements View.OnClickListener {

    private LuckyPan mLuckSpan;
    private ImageView mIvStart;
    private TextView tv_content_urplus_draw;
    private ViewFlipper viewFlipper;
    private ImageView img_luck_list;
    /**
     * Starts as an empty list and is replaced wholesale by the ticker response, so it is never
     * null when read.
     */
    private List<GameRotationBean> gameRotationList = new ArrayList<>();
    private ImageView img_back;
    /**
     * Button image handed to the wheel. The value decoded in initView is the default, and each
     * config response replaces it according to type and ad state.
     */
    private Bitmap buttnBitmap;
    /**
     * Play type from the config, as the click handler's comment lists: 1 points and red packets, 2
     * rewarded ad, 3 coin. It decides both the button image and which price is sent with a play.
     */
    private int type;
    private GameConfigBean gameConfigBean;
    private GamePlayBean gamePlayBean;
    /**
     * Set by the post-spin thread and cleared on the UI thread just before the dialog shows, so
     * each played spin gives one dialog and a stop at angle 0 without a play gives none.
     */
    private boolean mIsClickStart;

    /**
     * Parses a JSON array of ticker records. Arrays.asList gives a fixed-size list, so callers can
     * read it but not add or remove items. Callers check for a non-empty string before calling.
     */
    public static <T> List<GameRotationBean> jsonStringConvertToList(String jsonStr, Class<GameRotationBean[]> cls) {
        Gson gson = new Gson();
        GameRotationBean[] objectArray = gson.fromJson(jsonStr, cls);
        return Arrays.asList(objectArray);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_luck_draw;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        tv_content_urplus_draw = (TextView) findViewById(R.id.tv_content_urplus_draw);
        img_luck_list = (ImageView) findViewById(R.id.img_luck_list);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_luck_list.setOnClickListener(this);
        img_back.setOnClickListener(this);
        //开始按钮
        mIvStart = (ImageView) findViewById(R.id.iv_start);
        mLuckSpan = (LuckyPan) findViewById(R.id.ls_lucky);
        mLuckSpan.setZOrderOnTop(true);//设置surfaceview放到最顶层
        mLuckSpan.getHolder().setFormat(PixelFormat.TRANSLUCENT);//设置surfaceview背景透明
        // Raises the start image in its parent's child order so it is laid over the wheel view.
        mIvStart.bringToFront();
        buttnBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_luck_oan_btn);
        // Config and ticker requests start here; onResume issues the config request again each
        // time the screen returns to the foreground.
        initDatas();
        rotation();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_luck_list) {
            startActivity(new Intent(LuckyDrawActivity.this, LuckyDrawListActivity.class));
        } else if (v.getId() == R.id.img_back) {
            LuckyDrawActivity.this.finish();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the config on every resume, refreshing the remaining-draw text, the button image
        // and the start handler.
        initDatas();
    }

    private void initDatas() {
        ApiService.getInstance().getGameConfig("game_config", new JsonResponseCallback() {
            @Override
            public boolean onResult(String jsonStr, int status, String msg, int totalCount, boolean hasMore) {
                // Only a 200 status with a non-empty body is handled. Any other response keeps the
                // previous config and shows no message.
                if (200 == status && !TextUtils.isEmpty(jsonStr)) {
                    Gson gson = new Gson();
                    gameConfigBean = gson.fromJson(jsonStr, GameConfigBean.class);
                    String recreationNumbert = gameConfigBean.getRecreation_numbert();
                    tv_content_urplus_draw.setText("今日剩余 " + recreationNumbert + " 次抽奖机会");
                    // An empty sector list leaves the wheel, start handler and roll listener as
                    // they were, so a first empty response leaves the button without a handler.
                    if (gameConfigBean.getList().size() > 0) {
                        String[] labelNames = new String[gameConfigBean.getList().size()];
                        int[] labelIcons = new int[gameConfigBean.getList().size()];
                        for (int i = 0; i < gameConfigBean.getList().size(); i++) {
                            labelNames[i] = gameConfigBean.getList().get(i).getName();
                            String type = gameConfigBean.getList().get(i).getType();
                            // Sector icons by prize type: "1" gets the coin icon, "2" the red
                            // packet icon, and any other value, null included, the ad icon.
                            if (TextUtils.equals("1", type)) {
                                labelIcons[i] = R.mipmap.icon_luck_pan_cion;
                            } else if (TextUtils.equals("2", type)) {
                                labelIcons[i] = R.mipmap.icon_luck_pan_red_pack;
                            } else {
                                labelIcons[i] = R.mipmap.icon_luck_pan_ad;
                            }
                        }
                        String price = gameConfigBean.getPrice();
                        // This assigns the int field, not the loop's local string type, and the
                        // click handler below reads the field.
                        type = gameConfigBean.getType();
                        // Button image by type: 3 uses the coin image; 2 uses the plain button
                        // when ad_states is "1" and the video image otherwise; any other type uses
                        // the plain button.
                        if (type == 3) {
                            buttnBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_luck_oan_btn_coin);
                        } else if (type == 2) {
                            if (TextUtils.equals("1", gameConfigBean.getAd_states())) {
                                buttnBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_luck_oan_btn);
                            } else {
                                buttnBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_luck_oan_btn_video);
                            }
                        } else {
                            buttnBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_luck_oan_btn);
                        }
                        // The sector count is the list size, so labelNames and labelIcons line up
                        // index for index with the list that setPlayGame later matches prize ids
                        // against.
                        mLuckSpan.setData(labelNames, labelIcons, gameConfigBean.getList().size(), buttnBitmap);
                        // Each config response installs a fresh handler that captures this
                        // response's price and list. Example: type 3 with price "20" sends ("3",
                        // "20"), and type 1 sends ("1", "0"). Type 2 plays only when ad_states is
                        // "1"; otherwise the click only records tracking. The button is disabled
                        // before the request, and only the roll listener turns it back on.
                        mIvStart.setOnClickListener(v -> {
                            // 1积分和红包2激励广告3金币形式
                            if (type == 1 || type == 2) {
                                if (type == 2) {
                                    if (TextUtils.equals("1", gameConfigBean.getAd_states())) {
                                        mIvStart.setEnabled(false);
                                        setPlayGame("" + type, "0", gameConfigBean.getList());
                                    }
                                } else {
                                    mIvStart.setEnabled(false);
                                    setPlayGame("" + type, "0", gameConfigBean.getList());
                                }
                            } else {
                                mIvStart.setEnabled(false);
                                setPlayGame("" + type, price, gameConfigBean.getList());
                            }
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        // Angle 0 is treated as the wheel at rest. The button comes back on, and
                        // if a spin was played the prize dialog is posted to the UI thread. The
                        // dialog's callback calls initDatas again.
                        mLuckSpan.setOnSpanRollListener(startAngle -> {
                            if (0 == startAngle) {
                                mIvStart.setEnabled(true);
                                if (mIsClickStart) {
                                    runOnUiThread(() -> {
                                        mIsClickStart = false;
                                        if (gamePlayBean != null) {
                                            new LuckDrawCoinDialog(LuckyDrawActivity.this, gamePlayBean, () -> initDatas()).show();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
                return false;
            }
        });
    }

    /**
     * Loads recent winners and adds one text line per record to the ticker; for example, two
     * records give two TextViews cycled with the in and out animations. An empty array leaves the
     * ticker empty and not flipping.
     */
    private void rotation() {
        ApiService.getInstance().spinRotation("activity_game_rotation", new JsonResponseCallback() {
            @Override
            public boolean onResult(String jsonStr, int status, String msg, int totalCount, boolean hasMore) {
                if (200 == status && !TextUtils.isEmpty(jsonStr)) {
                    gameRotationList = jsonStringConvertToList(jsonStr, GameRotationBean[].class);
                    if (gameRotationList.size() > 0) {
                        for (int i = 0; i < gameRotationList.size(); i++) {
                            TextView tv = new TextView(LuckyDrawActivity.this);
                            // The height of 50 is in raw pixels, since LayoutParams sizes are
                            // pixel values.
                            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    50));
                            tv.setText("恭喜" + gameRotationList.get(i).getNickname() + " 获得" + gameRotationList.get(i).getPrize());
                            tv.setTextColor(getResources().getColor(R.color.white));
                            tv.setTextSize(14);
                            viewFlipper.addView(tv);
                        }
                        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(LuckyDrawActivity.this, R.anim.note_flipper_in));
                        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(LuckyDrawActivity.this, R.anim.note_flipper_out));
                        viewFlipper.startFlipping();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Asks the server to play one draw of the given type and price, then points the wheel at the
     * prize. The response id is compared with every list id, and each match calls setTargetSector
     * with that index, so with duplicate ids the last match wins. Example: id 7 at index 3 gives
     * setTargetSector(3).
     */
    private void setPlayGame(String type, String price, List<GameConfigBean.GameConfigListBean> list) {
        ApiService.getInstance().playGame("game_play", type, price, new JsonResponseCallback() {
            @Override
            public boolean onResult(String jsonStr, int status, String msg, int totalCount, boolean hasMore) {
                if (200 == status && !TextUtils.isEmpty(jsonStr)) {
                    Gson gson = new Gson();
                    gamePlayBean = gson.fromJson(jsonStr, GamePlayBean.class);
                    if (gamePlayBean != null) {
                        int id = gamePlayBean.getId();
                        String name = gamePlayBean.getName();
                        for (int i = 0; i < list.size(); i++) {
                            if (id == list.get(i).getId()) {
                                mLuckSpan.setTargetSector(i);
                            }
                        }
                        try {
                            // After a fixed five seconds this worker thread calls reset and sets
                            // mIsClickStart. The dialog itself waits for the roll listener to see
                            // angle 0.
                            new Thread(() -> {
                                SystemClock.sleep(5000);
                                mLuckSpan.reset();
                                mIsClickStart = true;
                            }).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A failed play shows the server message. The start button stays disabled
                    // here, because only the roll listener re-enables it.
                    ToastUtils2.showMessage(msg);
                }
                return false;
            }
        });
    }

}
