/*
 * Holds the signed-in user's token, id, VIP type and profile JSON in a prefs file separate from
 * AppPrefs, so clear() wipes only these keys.
 */
package app.support

import app.statusbar.JsonParser
import com.blankj.utilcode.util.SPUtils
import com.solritec.fqyd.read.bean.UserInfoBean

object UserSession {
    /** Java callers reach the object under these names too. */
    @JvmField
    val instance = this
    @JvmField
    val session = this
    @JvmField
    var cachedUserInfo: UserInfoBean? = null
    const val keyUserVipType = "userVipType" // vip类型
    const val keyUserId = "userToken" // 用户token
    const val keyUserInfoJson = "userInfoJson" //缓存的用户信息

    fun setUserInfoJson(userInfoJson: String) {
        appLocal.put(keyUserInfoJson, userInfoJson)
    }

    fun getUserInfo(): UserInfoBean? {
        val userInfo: String = appLocal.getString(keyUserInfoJson)
        // Parses only while cachedUserInfo is null, so later calls return the cached object even
        // after setUserInfoJson. Callers must reset cachedUserInfo to see new JSON. A null parse
        // result leaves the cache null, so the next call parses again.
        if (cachedUserInfo == null) {
            cachedUserInfo = JsonParser.jsonToBean(userInfo, UserInfoBean::class.java)
        }
        return cachedUserInfo
    }

    fun setUserToken(userToken: String) {
        appLocal.put(keyUserId, userToken)
    }

    fun getUserToken(): String {
        return appLocal.getString(keyUserId, "")
    }

    const val keyUserId2 = "userID" // 用户 userID
    fun setUserId(userId: String) {
        appLocal.put(keyUserId2, userId)
    }

    fun getUserId(): String {
        return appLocal.getString(keyUserId2, "")
    }

    fun setUserVipType(type: Int) {
        appLocal.put(keyUserVipType, type)
    }

    fun getUserVipType(): Int {
        return appLocal.getInt(keyUserVipType, 0)
    }

    /**
     * Leaves cachedUserInfo untouched, so getUserInfo can still return the earlier profile.
     */
    fun clear() {
        appLocal.clear()
    }

    private val appLocalLazy: SPUtils by lazy { SPUtils.getInstance("app_local_context") }
    private val appLocal: SPUtils
        get() = appLocalLazy
}
