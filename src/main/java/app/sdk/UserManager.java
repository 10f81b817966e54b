package app.sdk;

import android.text.TextUtils;

import com.solritec.fqyd.read.bean.UserInfoBean;
import com.solritec.fqyd.read.bean.UserLikeTypeBean;

import java.util.List;

import app.support.AppPrefs;
import app.support.UserSession;

/**
 * The signed-in user and the reading preferences, over {@link UserSession} (uid, token, profile
 * JSON, VIP type) and {@link AppPrefs} (chosen sex and liked categories).
 */
public class UserManager {
    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(UserSession.INSTANCE.getUserId()) && !TextUtils.isEmpty(UserSession.INSTANCE.getUserToken());
    }

    /** Stores the uid and token of a sign-in. */
    public void saveUserInfo(String uid, String token) {
        UserSession.INSTANCE.setUserId(uid);
        UserSession.INSTANCE.setUserToken(token);
    }

    public void onLoginSuccess(String uid, String token) {
        saveUserInfo(uid, token);
    }

    /** Stores the profile JSON (getUserInfo's data); the next getUserInfo() parses it. */
    public void setUserInfoJson(String userInfoJson) {
        UserSession.INSTANCE.setUserInfoJson(userInfoJson);
        UserSession.cachedUserInfo = null;
    }

    public UserInfoBean getUserInfo() {
        return UserSession.INSTANCE.getUserInfo();
    }

    /** The session token. */
    public String getToken() {
        return UserSession.INSTANCE.getUserToken();
    }

    /** The session uid. */
    public String getUserId() {
        return UserSession.INSTANCE.getUserId();
    }

    /** Stores the VIP state (1 VIP). */
    public void setVipType(int isVip) {
        UserSession.INSTANCE.setUserVipType(isVip);
    }

    public void setVipStatus(int isVip) {
        setVipType(isVip);
    }

    /** The VIP state (1 VIP). */
    public int getVipType() {
        return UserSession.INSTANCE.getUserVipType();
    }

    public void logout() {
        UserSession.INSTANCE.clear();
        UserSession.cachedUserInfo = null;
    }

    /** The chosen reading preference: 1 boy, 2 girl. */
    public int getReadMode() {
        return AppPrefs.INSTANCE.getSelectedSex();
    }

    public void setReadMode(int sex) {
        AppPrefs.INSTANCE.setSelectedSex(sex);
    }

    /** Marks the reading preference as chosen. */
    public void markReadModeChosen() {
        AppPrefs.INSTANCE.markSexSelected();
    }

    /** Whether the reading preference was chosen. */
    public boolean isReadModeChosen() {
        return AppPrefs.INSTANCE.isSexSelected();
    }

    public List<UserLikeTypeBean.CategoryListBean> getLikeTypes() {
        return AppPrefs.INSTANCE.getSelectedLikeTypes();
    }

    public void setLikeTypes(List<UserLikeTypeBean.CategoryListBean> likeTypes) {
        AppPrefs.INSTANCE.saveLikeTypes(likeTypes);
    }

    /** Marks the liked categories as chosen. */
    public void markLikeTypesChosen() {
        AppPrefs.INSTANCE.markLikeTypeSelected();
    }
}
