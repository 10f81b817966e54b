/*
 * Lets the user pick one of two reading modes and a set of liked categories, then saves both to
 * UserManager. initData fetches a list with one category group per mode. sex is set from the
 * stored read mode in initView and changed by the two mode cards, and it picks the group by
 * 1-based position. updateData shows that group through the adapter created in initView.
 * Categories already saved are pre-marked, the save button stays disabled until a mode card is
 * tapped or the adapter invokes its callback, and saving notifies the server and posts an event
 * before closing.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.ActivityReadSexCheckBinding;
import com.solritec.fqyd.read.adapter.UserSelectLikeTypeListAdapter;
import com.solritec.fqyd.read.bean.UserLikeTypeBean;
import com.solritec.fqyd.read.utils.BaseActivity;
import com.solritec.fqyd.read.widget.FlexboxLayoutManagerCustom;

import app.sdk.UserManager;

import api.ApiService;
import api.BookListApi;

import app.http.JsonResponseCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.support.ClickUtils;

import event.EventBus;

import app.statusbar.JsonParser;
import app.statusbar.StringUtils;

public class ReadSexCheckActivity extends BaseActivity {

    private static final String TAG = "ReadSexCheckActivity";

    /**
     * The mode cards set 1 or 2; the value is used as a 1-based index into userLikeTypeBeans, so 1
     * reads element 0 and 2 reads element 1.
     */
    private int sex = 1;
    private ActivityReadSexCheckBinding binding;
    private UserSelectLikeTypeListAdapter userSelectLikeTypeListAdapter;
    private ArrayList<UserLikeTypeBean> userLikeTypeBeans;

    @Override
    public View getContentView() {
        binding = ActivityReadSexCheckBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ReadSexCheckActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();

        BookListApi.getInstance().getCategoryList(new JsonResponseCallback() {
            @Override
            public boolean onResult(String result, int code, String errMsg, int id, boolean isFromCache) {
                if (200 == code && StringUtils.isNotEmpty(result)) {
                    userLikeTypeBeans = JsonParser.parseList(result, UserLikeTypeBean.class);
                    updateData();
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        initStatusBar();
        // Saving starts disabled, so a screen left untouched cannot overwrite the stored choices.
        binding.tvSave.setEnabled(false);
        setSelectSex(UserManager.getInstance().getReadMode());

        binding.rvTypes.setLayoutManager(new FlexboxLayoutManagerCustom(this));

        // The callback enables saving whenever the adapter invokes it.
        userSelectLikeTypeListAdapter = new UserSelectLikeTypeListAdapter(this, () -> binding.tvSave.setEnabled(true));
        binding.rvTypes.setAdapter(userSelectLikeTypeListAdapter);

    }

    @Override
    public void onClickViews() {
        super.onClickViews();
        ClickUtils.setThrottledClick(binding.imgClose, v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        ClickUtils.setThrottledClick(binding.tvSave, v -> {
            saveSelectData();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        ClickUtils.setThrottledClick(binding.clBoy, v -> {
            binding.tvSave.setEnabled(true);
            setSelectSex(1);
            // Tapping a mode before the list has loaded only shows the failure toast; the mode and
            // its icons still change.
            updateData();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        ClickUtils.setThrottledClick(binding.clGirl, v -> {
            binding.tvSave.setEnabled(true);
            setSelectSex(2);
            updateData();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void setSelectSex(int value) {
        sex = value;
        // Any value other than 1 shows the second mode as selected.
        if (sex == 1) {
            binding.ivBoySelect.setImageResource(R.mipmap.icon_select_2_yes);
            binding.ivGirlSelect.setImageResource(R.mipmap.icon_select_2_no);
        } else {
            binding.ivBoySelect.setImageResource(R.mipmap.icon_select_1_no);
            binding.ivGirlSelect.setImageResource(R.mipmap.icon_select_1_yes);
        }
    }

    private void updateData() {
        // The category list may not have been loaded yet
        if (userLikeTypeBeans == null || userLikeTypeBeans.size() < sex) {
            ToastUtils.showShort("获取分类列表失败");
            return;
        }
        // With sex 2 and a one-element list, the size check above returns before this get; a null
        // or empty group likewise only shows the toast.
        UserLikeTypeBean userLikeTypeBean = userLikeTypeBeans.get(sex - 1);
        if (null == userLikeTypeBean || userLikeTypeBean.getCategory_list() == null || userLikeTypeBean.getCategory_list().size() == 0) {
            ToastUtils.showShort("获取分类列表失败");
        } else {
            setCategoryListData(userLikeTypeBean.getCategory_list());
        }
    }

    private void setCategoryListData(List<UserLikeTypeBean.CategoryListBean> categoryListBeans) {
        // Saved categories are matched by id. Every bean's select flag is overwritten, so
        // returning to a mode marks its list again from the saved set.
        final List<UserLikeTypeBean.CategoryListBean> selectList = UserManager.getInstance().getLikeTypes();

        for (UserLikeTypeBean.CategoryListBean categoryListBean : categoryListBeans) {
            boolean b = false;
            // A null or empty saved list leaves every category unselected.
            if (selectList != null && selectList.size() > 0) {
                for (UserLikeTypeBean.CategoryListBean checkBean : selectList) {
                    if (categoryListBean.getId() == checkBean.getId()) {
                        b = true;
                        break;
                    }
                }
            }
            categoryListBean.setSelect(b);
        }
        userSelectLikeTypeListAdapter.setCategories(categoryListBeans);
    }

    /**
     * 保存阅读模式
     */
    private void saveSelectData() {
        // The mode is stored and marked as chosen even when no category is selected.
        UserManager.getInstance().setReadMode(sex);
        UserManager.getInstance().markReadModeChosen();
        List<UserLikeTypeBean.CategoryListBean> select = userSelectLikeTypeListAdapter.getSelectedCategories();

        UserManager.getInstance().setLikeTypes(select);
        // The selection is stored even when empty, but only a non-empty one marks the like-types
        // as chosen.
        if (select.size() > 0) {
            UserManager.getInstance().markLikeTypesChosen();
        }
        // The server update and the event come only after both values are written to UserManager.
        ApiService.getInstance().editPreferenceInfo();
        EventBus.getInstance().post(4105);
        finish();
    }

}
