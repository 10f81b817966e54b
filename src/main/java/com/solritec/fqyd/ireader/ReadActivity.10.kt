package com.solritec.fqyd.ireader

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ThreadUtils
import com.solritec.fqyd.databinding.ActivityReadBinding
import com.solritec.fqyd.ireader.dialog.AutoDismissDialog
import com.solritec.fqyd.ireader.widget.ReadController
import com.solritec.fqyd.read.bean.ChapterADBean
import com.solritec.fqyd.read.bean.NewAdSubstituteAll
import com.solritec.fqyd.read.bean.TvADEntry
import com.solritec.fqyd.read.constant.ADTableType
import com.solritec.fqyd.read.utils.BaseActivity
import app.ad.AdBannerLoader
import app.ad.AdIncentiveUtils
import app.ad.AdLoader
import adview.AdPage
import api.StatApi
import app.reader.chapterend.InsertRecommendBookScene
import app.http.JsonResponseCallback
import app.overlay.ViewItem
import app.reader.page.TextPageView
import event.ReadListener
import storage.BannerAdTask
import java.util.ArrayList
import java.util.HashMap

class ReadActivity : BaseActivity() {

    private var autoDismissDialog: AutoDismissDialog? = null
    private var testReadTime: Int = 0
    private var readTime: Long = 0
    var bookId: String? = null
    private var taskBannerAdTask: BannerAdTask? = null
    var mCurChapterNo = 0
    lateinit var backgroundRunnable: Runnable
    lateinit var listener: ReadListener

    var bottomAdPeriod: Long = 0L
    lateinit var callback: ReadController.ReadListener

    private lateinit var viewsList: ArrayList<HashMap<View, NewAdSubstituteAll>>
    private var intervalPage = 0
    private var adShowTime: Long = 0
    private var adSpaceTime: Long = 0
    val mViewBinding by lazy { ActivityReadBinding.inflate(layoutInflater) }
    private lateinit var bannerAdViewList: ArrayList<HashMap<View, NewAdSubstituteAll>>
    var bannerAdUniqidCode: String? = null

    private fun insertAdRuleLambda36(activity: ReadActivity) {
        AdIncentiveUtils.getInstance().requestDrawCoinBySecond(activity,"read_video", ADTableType.INCENTIVE_WATCH_VIDEO_FREE_AD.type,"0",0){
                code, message ->
            insertAdRuleLambda36Lambda35(activity,code,message)
        }
    }

    private fun insertAdRuleLambda37(readActivity: ReadActivity) {
        readActivity.showVipDialog(0,"阅读器-插页广告-关闭广告")
    }

    private fun loadChapterAd() {
        AdLoader.getInstance().fetchChapterAd(this,bookId,mCurChapterNo,object : AdLoader.AdLoadCallback{
            override fun onChapterAdConfig(chapterADBean: ChapterADBean) {
                intervalPage = chapterADBean.interval_page
                adShowTime = chapterADBean.ad_time
                adSpaceTime = chapterADBean.ad_space_time
            }
            override fun onAdViewsLoaded(list: ArrayList<HashMap<View, NewAdSubstituteAll>>?) {
                // A null list keeps the previously loaded views.
                if (list != null){
                    viewsList = list
                }
            }
            override fun onADClose() {
                showVipDialog(0,"阅读器-插页广告-关闭广告")
            }

        },null)
    }

    private fun loadBottomAD(showNow: Boolean = false) {
        AdBannerLoader.getInstance().fetchAdConfig(this,ADTableType.READER_BOTTOM.type,6f,object : AdBannerLoader.AdLoadCallback{
            override fun onBannerViewsLoaded(adViewList: ArrayList<HashMap<View, NewAdSubstituteAll>>, uniqidCode: String?) {
                // The callback thread is not guaranteed, and views may only be touched on the UI
                // thread.
                runOnUiThread {
                    refreshBottomAdView(this@ReadActivity, adViewList, uniqidCode,showNow)
                }
            }
            override fun onIntervalLoaded(tablePlaque: TvADEntry.TablePlaque) {
                //intervalTime 单位为秒
                bottomAdPeriod = tablePlaque.intervalTime * 1000L
                taskBannerAdTask?.updatePeriod(bottomAdPeriod)
            }
            override fun onADClose() {
                showVipDialog(1,"阅读器-底部banner广告-关闭广告")
                //关闭再次尝试获取
                if (bottomAdPeriod == 0L) {
                    ThreadUtils.getMainHandler().postDelayed({ reloadBottomAd(this@ReadActivity) }, 10000)
                }
            }
        },null)
    }
    private fun reloadBottomAd(activity: ReadActivity) {
        activity.loadBottomAD()
    }
    private fun refreshBottomAdView(activity: ReadActivity, adViewList: ArrayList<HashMap<View, NewAdSubstituteAll>>, uniqidCode: String?, showNow: Boolean) {
        // These are replaced before the emptiness check, so an empty batch still overwrites the
        // previous list and code.
        activity.bannerAdViewList = adViewList
        activity.bannerAdUniqidCode = uniqidCode
        if (activity.bannerAdViewList.isNotEmpty()) {
            try {
                // The banner is only shown over text pages. Any failure here, such as an empty
                // views or words list, is swallowed, so the banner just stays hidden and the
                // showNow step below still runs.
                if (activity.mViewBinding.readerView.currentPage !is AdPage) {
                    // the banner stays hidden while the first item of the page shows a recommended book
                    val firstItem = (activity.mViewBinding.readerView.currentPage as? TextPageView)?.views?.get(0)?.words?.get(0)
                    if ((firstItem as? ViewItem)?.view !is InsertRecommendBookScene) {
                        activity.showOrHideBannerAd(0)
                    }
                }
            } catch (e: Exception) {
            }
            if (showNow) {
                activity.mViewBinding.adBottomLayout.removeAllViews()
                // Only the last batch entry is consumed. The loop leaves `view` as the last key of
                // that map.
                val lastMap = activity.bannerAdViewList.last()
                var view: View? = null
                for (view1 in lastMap.keys) {
                    view = view1
                }
                val parent = view?.parent
                // A View can have only one parent, so it is detached from any earlier container
                // first; otherwise addView would throw IllegalStateException.
                if (parent != null) {
                    (parent as ViewGroup).removeView(view)
                }

                activity.mViewBinding.adBottomLayout.addView(view)
                // The shown entry is dropped from the batch. Once the batch is empty, a new one is
                // fetched.
                activity.bannerAdViewList.remove(lastMap)
                if (activity.bannerAdViewList.size == 0) {
                    activity.loadBottomAD()
                }
                StatApi.getInstance().reportConversion(3,
                    lastMap[view]?.code_id,lastMap[view]?.position_id
                    ,uniqidCode,"code:0===界面展示成功")
            }
        }
    }

    private fun onCreateLambda2(readActivity: ReadActivity, visibility: Int) {
        // Runs when the fullscreen flag has been cleared, meaning the system bars came back. It
        // reapplies sticky immersive mode so they hide again.
        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
            readActivity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    var mTypeface: Typeface = Typeface.DEFAULT

    private fun setBrightnessTimeLambda63(time: Long?){
        runOnUiThread(){
            releaseWakeLock()
        }
    }

    private fun releaseWakeLock() {
        // After clearing, the system screen timeout applies again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun listenerLambda4Lambda3(readActivity: ReadActivity) {
        readActivity.autoDismissDialog?.dismiss()
    }

    private fun showIntervalSettingDialogLambda48Lambda47Lambda46(
        thisApply: ActivityReadBinding,
        animator: ValueAnimator
    ) {
        thisApply.intervalSettingDialog.readIntervalSettingMenu.visibility = View.VISIBLE
    }

    private fun showMoreSettingDialogLambda54Lambda53Lambda52(
        thisApply: ActivityReadBinding,
        animator: ValueAnimator
    ) {
        thisApply.moreSettingDialog.readMoreSettingMenu.visibility =
            View.VISIBLE

    }

    private fun uploadReadTime() {
        StatApi.getInstance().reportReadTime(bookId, readTime, object : JsonResponseCallback() {
            override fun onResult(result: String?, errCode: Int, errMsg: String, id: Int, formCache: Boolean): Boolean {
                // Reset in every onResult, whatever errCode is, so the next report starts from 0.
                readTime = 0
                return false
            }
        })
    }

    private fun uploadTestReadTime() {
        StatApi.getInstance().reportReadSeconds(
            testReadTime,
            object : JsonResponseCallback() {
                override fun onResult(
                    result: String?,
                    errCode: Int,
                    errMsg: String,
                    id: Int,
                    formCache: Boolean
                ): Boolean {
                    // Reset in every onResult, whatever errCode is.
                    testReadTime = 0
                    return false
                }
            })
    }

    private fun speak(action: () -> Unit = {}) {
        // The action runs at once, on the caller's thread.
        action.invoke()
    }
}
