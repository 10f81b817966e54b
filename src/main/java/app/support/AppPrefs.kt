/*
 * Keeps app-wide settings and device identifiers in one SharedPreferences file, opened lazily
 * through appLocal on first use. Plain setters and getters write and read single keys. The
 * identifier getters fill their key from the device on the first read, then serve the stored
 * value. Selection flags are stored as the int 1, the like-type list as JSON through JsonParser,
 * and the bookshelf flag as a boolean.
 */
package app.support

import android.text.TextUtils
import app.statusbar.JsonParser
import app.statusbar.StringUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.solritec.fqyd.read.bean.UserLikeTypeBean

object AppPrefs {
    const val keyServiceDeviceId = "header_service_device_ID" // IMEI
    const val keySelectSex = "userSelectSex" // 选中的性别
    const val keySelectSexState = "userSelectSexState" // 是否已选性别
    const val keyServiceChannel = "header_service_channel" // 渠道
    const val keyImei = "header_imei" // IMEI
    const val keyAndroidId2 = "header_androidId" // android_id
    const val keyOaid = "header_oaid" // Oaid
    const val keyUuid = "header_uuid" // uuid
    const val keyDeviceModel = "header_device_model" // 设备型号
    const val keySelectLikeType = "userSelectLikeType" //用户选择的喜欢的分类 以json字符串存储
    const val keySelectLikeTypeState = "userSelectLikeTypeState" // 是否选择喜欢的分类标识
    const val keyForcedPullBookshelf: String = "isForcedPullBookshelf" // 是否再请求一次书架接口

    fun setServiceDeviceId(imei: String) {
        appLocal.put(keyServiceDeviceId, imei)
    }

    /**
     * Has no device fallback, unlike getImei: it returns only what setServiceDeviceId stored.
     */
    fun getServiceDeviceId(): String {
        return appLocal.getString(keyServiceDeviceId)
    }

    fun setServiceChannel(channel: String) {
        appLocal.put(keyServiceChannel, channel)
    }

    fun getServiceChannel(): String {
        return appLocal.getString(keyServiceChannel)
    }

    // 设置imei
    fun setImei(imei: String) {
        appLocal.put(keyImei, imei)
    }

    /**
     * Asks the device only while the stored value is empty. A blank device result is stored as the
     * text "null", so later calls return "null" without asking again. getAndroidId, getOaid,
     * getUuid and getDeviceModel repeat this pattern.
     */
    fun getImei(): String {
        if (TextUtils.isEmpty(appLocal.getString(keyImei))) {
            val imei = DeviceInfo.getDeviceId()
            if (TextUtils.isEmpty(imei)) {
                setImei("null")
            } else {
                setImei(imei)
            }
        }
        return appLocal.getString(keyImei)
    }

    /**
     * Gives callers outside this object the same prefs instance, so any keys they write land in
     * this file.
     */
    fun getAppLocal(): SPUtils {
        return appLocal
    }

    // 设置 android_id
    fun setAndroidId(androidId: String) {
        appLocal.put(keyAndroidId2, androidId)
    }

    fun getAndroidId(): String {
        if (TextUtils.isEmpty(appLocal.getString(keyAndroidId2))) {
            val androidId = DeviceUtils.getAndroidID()
            if (TextUtils.isEmpty(androidId)) {
                setAndroidId("null")
            } else {
                setAndroidId(androidId)
            }
        }
        return appLocal.getString(keyAndroidId2)
    }

    // 设置 oaId
    fun setOaid(oaid: String) {
        appLocal.put(keyOaid, oaid)
    }

    fun getOaid(): String {
        if (TextUtils.isEmpty(appLocal.getString(keyOaid))) {
            val oaid = DeviceInfo.getOaid()
            if (TextUtils.isEmpty(oaid)) {
                setOaid("null")
            } else {
                setOaid(oaid)
            }
        }
        return appLocal.getString(keyOaid)
    }

    // 设置 uuid
    fun setUuid(Uuid: String) {
        appLocal.put(keyUuid, Uuid)
    }

    fun getUuid(): String {
        if (TextUtils.isEmpty(appLocal.getString(keyUuid))) {
            val Uuid = DeviceUtils.getUniqueDeviceId()
            if (TextUtils.isEmpty(Uuid)) {
                setUuid("null")
            } else {
                setUuid(Uuid)
            }
        }
        return appLocal.getString(keyUuid)
    }

    // 设置 设备型号
    fun setDeviceModel(deviceModel: String) {
        appLocal.put(keyDeviceModel, deviceModel)
    }

    fun getDeviceModel(): String {
        if (TextUtils.isEmpty(appLocal.getString(keyDeviceModel))) {
            val deviceModel = DeviceUtils.getModel()
            if (TextUtils.isEmpty(deviceModel)) {
                setDeviceModel("null")
            } else {
                setDeviceModel(deviceModel)
            }
        }
        return appLocal.getString(keyDeviceModel)
    }

    /**
     * 是否设置了性别
     */
    fun isSexSelected(): Boolean {
        // Only the exact stored value 1 counts as selected, so an absent key reads as not
        // selected.
        return appLocal.getInt(keySelectSexState) == 1
    }

    /**
     * 用户选择了性别
     */
    fun markSexSelected() {
        appLocal.put(keySelectSexState, 1)
    }

    /**
     * 设置选中的性别
     */
    fun setSelectedSex(sex: Int) {
        appLocal.put(keySelectSex, sex)
    }

    /**
     * 获取选中的性别
     */
    fun getSelectedSex(): Int {
        // Falls back to 1 when no sex was ever saved, so this returns 1 even while isSexSelected()
        // is false.
        return appLocal.getInt(keySelectSex, 1)
    }


    fun isLikeTypeSelected(): Boolean {
        return appLocal.getInt(keySelectLikeTypeState) == 1
    }

    fun markLikeTypeSelected() {
        appLocal.put(keySelectLikeTypeState, 1)
    }

    /**
     * Returns a new empty list when nothing is stored. Otherwise it parses the JSON written by
     * saveLikeTypes and casts the result to ArrayList.
     */
    fun getSelectedLikeTypes(): List<UserLikeTypeBean.CategoryListBean> {
        val likeTypes = appLocal.getString(keySelectLikeType)
        var likeTypeList = ArrayList<UserLikeTypeBean.CategoryListBean>()
        if (StringUtils.isNotEmpty(likeTypes)) {
            likeTypeList =
                JsonParser.jsonToList(likeTypes, UserLikeTypeBean.CategoryListBean::class.java) as ArrayList<UserLikeTypeBean.CategoryListBean>
        }
        return likeTypeList
    }

    fun saveLikeTypes(likeTypeList: List<UserLikeTypeBean.CategoryListBean>) {
        val likeTypeStr = JsonParser.toJson(likeTypeList)
        appLocal.put(keySelectLikeType, likeTypeStr)
    }

    /**
     * Stays false until setForcedPullBookshelf runs, and this object has no call that sets it back
     * to false.
     */
    fun isForcedPullBookshelf(): Boolean {
        return getAppLocal().getBoolean(keyForcedPullBookshelf, false)
    }

    fun setForcedPullBookshelf() {
        getAppLocal().put(keyForcedPullBookshelf, true)
    }

    /**
     * The prefs file is opened once, on the first access to appLocal.
     */
    private val appLocalLazy: SPUtils by lazy { SPUtils.getInstance("app_helper_context") }
    private val appLocal: SPUtils
        /**
         * JvmName gives this private getter a JVM name distinct from the public getAppLocal().
         */
        @JvmName("appLocalPrefs") get() = appLocalLazy
}
