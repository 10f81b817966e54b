/*
 * Sets up crash reporting once. It builds a reporting strategy from app, process and device
 * details, starts the reporter, then tags reports with the signed-in user's data.
 */
package app.support

import app.sdk.UserManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ProcessUtils
import com.solritec.fqyd.read.ReadApplication
import com.solritec.fqyd.read.bean.UserInfoBean
import com.tencent.bugly.crashreport.CrashReport

class CrashReporter {

    companion object {
        /**
         * 初始化 Bugly 崩溃上报并附带用户信息
         */
        fun init() {
            val packageName: String = AppUtils.getAppPackageName()
            val processName = ProcessUtils.getCurrentProcessName()
            val strategy = CrashReport.UserStrategy(ReadApplication.instance)
            // 只在主进程上报
            strategy.setUploadProcess(processName == null || processName == packageName)
            CrashReport.setIsDevelopmentDevice(ReadApplication.instance, false)
            strategy.setAppChannel(DeviceInfo.getChannel(ReadApplication.instance))
            strategy.setAppVersion(AppUtils.getAppVersionName())
            // Uses whatever setServiceDeviceId stored earlier, with no device fallback.
            strategy.setDeviceID(AppPrefs.getServiceDeviceId())
            strategy.setDeviceModel(DeviceUtils.getModel())
            strategy.setAppPackageName("com.solritec.fqts")
            // Delays report upload by 10000 ms, which is 10 seconds.
            strategy.setAppReportDelay(10000L)
            if ("release" == "release" && "prod" == "prod") {
                CrashReport.initCrashReport(ReadApplication.instance, "BUGLY_RELEASE_APP_ID", false, strategy)
            } else {
                CrashReport.initCrashReport(ReadApplication.instance, "BUGLY_DEBUG_APP_ID", false, strategy)
            }
            // User fields are read after the reporter is started. A missing user or missing field
            // is replaced by a fixed default text, and uid also becomes the reporter's user id.
            val bean: UserInfoBean? = UserManager.getInstance().getUserInfo()
            val uid = bean?.userinfo?.uid ?: "default_user_id"
            val nickname = bean?.userinfo?.nickname ?: "default_nickname"
            val mobile = bean?.userinfo?.mobile ?: "default_mobile"
            CrashReport.putUserData(ReadApplication.instance, "id", uid)
            CrashReport.putUserData(ReadApplication.instance, "userName", nickname)
            CrashReport.putUserData(ReadApplication.instance, "phone", mobile)
            CrashReport.putUserData(ReadApplication.instance, "deviceId", AppPrefs.getServiceDeviceId())
            CrashReport.setUserId(uid)
        }
    }
}
