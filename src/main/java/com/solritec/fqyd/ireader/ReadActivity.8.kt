package com.solritec.fqyd.ireader

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.core.view.GravityCompat
import androidx.core.view.isInvisible

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.solritec.fqyd.R
import com.solritec.fqyd.databinding.ActivityReadBinding
import com.solritec.fqyd.ireader.dialog.ReadTheme
import com.solritec.fqyd.ireader.speech.TTSService
import com.solritec.fqyd.read.utils.BaseActivity

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Timer
import java.util.concurrent.TimeUnit

import reader.element.HeaderBar

import app.bookshelf.history.BookshelfAddUtils
import app.reader.setting.ReadSettingPanel
import app.reader.setting.ReaderSettings
import app.sdk.UserManager
import app.storage.CountDownTimer2
import app.storage.GoldCoinCountDownTimer
import event.EventBus
import speech.SpeechSDKManager
import event.ReadListener
import config.AppConfig

class ReadActivity : BaseActivity<ActivityReadBinding>() {

  private var timer: Timer? = null
  private val mSettingManager = ReaderSettings.getInstance()
  private var mSettingDialog: ReadSettingPanel? = null

  var bookId: String? = null
  private var isListenBook = false
  private var isTtsPause = false
  private var ttsRoundedImageAnimator: ObjectAnimator? = null
  /**
   * Holds the pending timer that ends keep-screen-on. It is replaced each time setBrightnessTime
   * runs.
   */
  private var timerDisposable: Disposable? = null
  private var isFullDownload = false
  private var mCustomCountDownTimer: CountDownTimer2? = null
  private lateinit var mReceiver: BroadcastReceiver

  private lateinit var listener: ReadListener

  // 任务列表
  private val taskList = ArrayList<AsyncTask<*, *, *>>()

  private var footerArea: HeaderBar? = null

  // 金币计时器
  private var goldCoinCountDownTimer: GoldCoinCountDownTimer? = null

  private var fontRunnable: Runnable? = null
  private var backgroundRunnable: Runnable? = null

  /**
   * A value of 1 is treated as a VIP user with ads hidden in onResume.
   */
  private var userVipType = 0

  /**
   * The animator is paused, not cancelled, so the rotating cover keeps its angle when playback
   * resumes.
   */
  fun listenBookPause() {
    SpeechSDKManager.stop()
    isTtsPause = true
    mViewBinding.readTtsView.btOnOff.setImageResource(R.drawable.icon_read_tts_start)
    ttsRoundedImageAnimator?.pause()
  }

  /** 夜间模式和白天模式切换 */
  fun nightOrDayMode(pageStyle: ReadTheme, typeface: Typeface?, drawable: Drawable?,
      isColorChanged: Boolean) {
    // The settings panel is re-themed only when isColorChanged is false, that is, when its own
    // colours have not already been applied.
    if (!isColorChanged) {
      mSettingDialog?.applyTheme(this@ReadActivity, pageStyle, typeface, drawable)
    }
    // Shelf, download and listen icons are chosen from the state at call time, so this must be
    // called again after any of those change to refresh them.
    when (pageStyle) {
      ReadTheme.BG_0 -> {
        handleReadTheme(R.color.nb_read_font_1, R.drawable.icon_read_back_1,
            R.drawable.icon_read_detail_category_1, R.drawable.icon_read_detail_night_1,
            R.drawable.icon_read_detail_setting_1, R.drawable.seekbar_thumb_1,
            R.drawable.seekbar_bg_1, R.drawable.icon_read_gold_1, "夜间",
            R.color.nb_read_dialog_bg_1, R.drawable.icon_read_ad_text_1, R.drawable.icon_head_more_1,
            if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                  bookId))) R.drawable.icon_head_add_shelf_1
            else R.drawable.icon_head_no_add_shelf_1,
            if (isFullDownload) R.drawable.icon_head_download_1
            else R.drawable.icon_head_no_download_1, R.drawable.icon_head_comment_1,
            R.drawable.icon_read_arrow_right_1,
            if (isListenBook) R.drawable.icon_read_tts_bt_a_1 else R.drawable.icon_read_tts_bt_b_1)
      }

      ReadTheme.BG_1 -> {
        handleReadTheme(R.color.nb_read_font_2, R.drawable.icon_read_back_2,
            R.drawable.icon_read_detail_category_2, R.drawable.icon_read_detail_night_2,
            R.drawable.icon_read_detail_setting_2, R.drawable.seekbar_thumb_2,
            R.drawable.seekbar_bg_2, R.drawable.icon_read_gold_2, "夜间",
            R.color.nb_read_dialog_bg_2, R.drawable.icon_read_ad_text_2, R.drawable.icon_head_more_2,
            if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                  bookId))) R.drawable.icon_head_add_shelf_2
            else R.drawable.icon_head_no_add_shelf_2,
            if (isFullDownload) R.drawable.icon_head_download_2
            else R.drawable.icon_head_no_download_2, R.drawable.icon_head_comment_2,
            R.drawable.icon_read_arrow_right_2,
            if (isListenBook) R.drawable.icon_read_tts_bt_a_2 else R.drawable.icon_read_tts_bt_b_2)
      }

      ReadTheme.BG_2 -> {
        handleReadTheme(R.color.nb_read_font_3, R.drawable.icon_read_back_3,
            R.drawable.icon_read_detail_category_3, R.drawable.icon_read_detail_night_3,
            R.drawable.icon_read_detail_setting_3, R.drawable.seekbar_thumb_3,
            R.drawable.seekbar_bg_3, R.drawable.icon_read_gold_3, "夜间",
            R.color.nb_read_dialog_bg_3, R.drawable.icon_read_ad_text_3, R.drawable.icon_head_more_3,
            if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                  bookId))) R.drawable.icon_head_add_shelf_3
            else R.drawable.icon_head_no_add_shelf_3,
            if (isFullDownload) R.drawable.icon_head_download_3
            else R.drawable.icon_head_no_download_3, R.drawable.icon_head_comment_3,
            R.drawable.icon_read_arrow_right_3,
            if (isListenBook) R.drawable.icon_read_tts_bt_a_3 else R.drawable.icon_read_tts_bt_b_3)
      }

      ReadTheme.BG_3 -> {
        handleReadTheme(R.color.nb_read_font_4, R.drawable.icon_read_back_4,
            R.drawable.icon_read_detail_category_4, R.drawable.icon_read_detail_night_4,
            R.drawable.icon_read_detail_setting_4, R.drawable.seekbar_thumb_4,
            R.drawable.seekbar_bg_4, R.drawable.icon_read_gold_4, "夜间",
            R.color.nb_read_dialog_bg_4, R.drawable.icon_read_ad_text_4, R.drawable.icon_head_more_4,
            if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                  bookId))) R.drawable.icon_head_add_shelf_4
            else R.drawable.icon_head_no_add_shelf_4,
            if (isFullDownload) R.drawable.icon_head_download_4
            else R.drawable.icon_head_no_download_4, R.drawable.icon_head_comment_4,
            R.drawable.icon_read_arrow_right_4,
            if (isListenBook) R.drawable.icon_read_tts_bt_a_4 else R.drawable.icon_read_tts_bt_b_4)
      }

      // BG_4 passes the day icon and the "白天" label: in this theme the mode button switches back
      // to day, whereas every other theme offers "夜间".
      ReadTheme.BG_4 -> {
        handleReadTheme(R.color.nb_read_font_5, R.drawable.icon_read_back_5,
            R.drawable.icon_read_detail_category_night, R.drawable.icon_read_detail_day,
            R.drawable.icon_read_detail_setting_night, R.drawable.seekbar_thumb_5,
            R.drawable.seekbar_bg_5, R.drawable.icon_read_gold_5, "白天",
            R.color.nb_read_dialog_bg_5, R.drawable.icon_read_ad_text_5, R.drawable.icon_head_more_5,
            if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                  bookId))) R.drawable.icon_head_add_shelf_5
            else R.drawable.icon_head_no_add_shelf_5,
            if (isFullDownload) R.drawable.icon_head_download_5
            else R.drawable.icon_head_no_download_5, R.drawable.icon_head_comment_5,
            R.drawable.icon_read_arrow_right_5,
            if (isListenBook) R.drawable.icon_read_tts_bt_a_5 else R.drawable.icon_read_tts_bt_b_5)
      }

      ReadTheme.BG_5 -> {
        handleReadTheme(R.color.nb_read_font_6, R.drawable.icon_read_back_6,
            R.drawable.icon_read_detail_category_6, R.drawable.icon_read_detail_night_6,
            R.drawable.icon_read_detail_setting_6, R.drawable.seekbar_thumb_6,
            R.drawable.seekbar_bg_6, R.drawable.icon_read_gold_6, "夜间",
            R.color.nb_read_dialog_bg_6, R.drawable.icon_read_ad_text_6, R.drawable.icon_head_more_6,
            if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                  bookId))) R.drawable.icon_head_add_shelf_6
            else R.drawable.icon_head_no_add_shelf_6,
            if (isFullDownload) R.drawable.icon_head_download_6
            else R.drawable.icon_head_no_download_6, R.drawable.icon_head_comment_6,
            R.drawable.icon_read_arrow_right_6,
            if (isListenBook) R.drawable.icon_read_tts_bt_a_6 else R.drawable.icon_read_tts_bt_b_6)
      }

      ReadTheme.BG_6 -> {
        handleReadTheme(R.color.nb_read_font_7, R.drawable.icon_read_back_7,
            R.drawable.icon_read_detail_category_7, R.drawable.icon_read_detail_night_7,
            R.drawable.icon_read_detail_setting_7, R.drawable.seekbar_thumb_7,
            R.drawable.seekbar_bg_7, R.drawable.icon_read_gold_7, "夜间",
            R.color.nb_read_dialog_bg_7, R.drawable.icon_read_ad_text_7, R.drawable.icon_head_more_7,
            if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                  bookId))) R.drawable.icon_head_add_shelf_7
            else R.drawable.icon_head_no_add_shelf_7,
            if (isFullDownload) R.drawable.icon_head_download_7
            else R.drawable.icon_head_no_download_7, R.drawable.icon_head_comment_7,
            R.drawable.icon_read_arrow_right_7,
            if (isListenBook) R.drawable.icon_read_tts_bt_a_7 else R.drawable.icon_read_tts_bt_b_7)
      }

      ReadTheme.BG_7 -> {
        handleReadTheme(R.color.nb_read_font_8, R.drawable.icon_read_back_8,
            R.drawable.icon_read_detail_category_8, R.drawable.icon_read_detail_night_8,
            R.drawable.icon_read_detail_setting_8, R.drawable.seekbar_thumb_8,
            R.drawable.seekbar_bg_8, R.drawable.icon_read_gold_8, "夜间",
            R.color.nb_read_dialog_bg_8, R.drawable.icon_read_ad_text_8, R.drawable.icon_head_more_8,
            if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                  bookId))) R.drawable.icon_head_add_shelf_8
            else R.drawable.icon_head_no_add_shelf_8,
            if (isFullDownload) R.drawable.icon_head_download_8
            else R.drawable.icon_head_no_download_8, R.drawable.icon_head_comment_8,
            R.drawable.icon_read_arrow_right_8,
            if (isListenBook) R.drawable.icon_read_tts_bt_a_8 else R.drawable.icon_read_tts_bt_b_8)
      }

      // BG_8 reuses the set-5 back, gold, header and listen icons and the night category and
      // setting icons, but keeps its own font colour, seekbar, dialog background and night icon.
      ReadTheme.BG_8 -> {
        handleReadTheme(R.color.nb_read_font_9, R.drawable.icon_read_back_5,
            R.drawable.icon_read_detail_category_night, R.drawable.icon_read_detail_night_9,
            R.drawable.icon_read_detail_setting_night, R.drawable.seekbar_thumb_9,
            R.drawable.seekbar_bg_9, R.drawable.icon_read_gold_5, "夜间",
            R.color.nb_read_dialog_bg_9, R.drawable.icon_read_ad_text_5, R.drawable.icon_head_more_5,
            if ((BookshelfAddUtils.getInstance().existsInBookshelf(
                  bookId))) R.drawable.icon_head_add_shelf_5
            else R.drawable.icon_head_no_add_shelf_5,
            if (isFullDownload) R.drawable.icon_head_download_5
            else R.drawable.icon_head_no_download_5, R.drawable.icon_head_comment_5,
            R.drawable.icon_read_arrow_right_5,
            if (isListenBook) R.drawable.icon_read_tts_bt_a_5 else R.drawable.icon_read_tts_bt_b_5)
      }

      else -> {}
    }
  }

  @Suppress("DEPRECATION")
  override fun onBackPressed() {
    // An open chapter drawer is closed first. Only when it is already closed does back show the
    // dialog: type 1 if the book is not on the shelf, type 2 if it is.
    if (mViewBinding.arpReadSlide.isDrawerOpen(GravityCompat.START)) {
      mViewBinding.arpReadSlide.closeDrawer(GravityCompat.START)
    } else {
      // 根据是否已在书架显示对应的弹框
      if (!BookshelfAddUtils.getInstance().existsInBookshelf(bookId)) {
        showAddToBookshelfDialog(1)
      } else {
        showAddToBookshelfDialog(2)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The immersive flags and cutout mode are set before super.onCreate, so they are in place
    // before the window content is laid out.
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    // Any change that clears LAYOUT_STABLE (for example the system showing its bars) re-applies
    // the full immersive flags at once and again after 500 ms, so the bars hide again even if the
    // first attempt is overridden while they are still animating in.
    window.decorView.setOnSystemUiVisibilityChangeListener {
      if (it and View.SYSTEM_UI_FLAG_LAYOUT_STABLE == 0) {
        window.decorView.post {
          window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        window.decorView.postDelayed({
          window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              // 隐藏虚拟大bar
              or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              // 隐藏顶部bar
              or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }, 500)
      }
    }
    // 针对刘海屏设置全屏和延伸进刘海区域的代码
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN)
    // Cutout mode only exists from API 28 (P); SHORT_EDGES lets the page draw into the notch area
    // in both orientations.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      val lp = window.attributes
      lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
      window.attributes = lp
    }
    super.onCreate(savedInstanceState)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cleanup runs after super.onDestroy. Removing the listener and the posted font and background
    // runnables stops callbacks into this finished activity.
    EventBus.instance.removeListener(listener)
    ThreadUtils.getMainHandler().removeCallbacks(backgroundRunnable)
    ThreadUtils.getMainHandler().removeCallbacks(fontRunnable)
    unregisterReceiver(mReceiver)
    mViewBinding.readerView.destroy()
    // cancel(true) may interrupt tasks that are still running, not only the ones that have not
    // started.
    taskList.map { it.cancel(true) }
    SpeechSDKManager.release()
    stopService(Intent(this, TTSService::class.java))
    mCustomCountDownTimer?.cancel()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    val isVolumeTurnPage = mSettingManager.isVolumeTurnPage
    mViewBinding.apply {
      // Volume keys turn pages only when the setting is on. Returning true consumes the key so the
      // volume does not change. With the setting off they fall through to super and adjust the
      // volume as usual.
      when (keyCode) {
        KeyEvent.KEYCODE_VOLUME_UP -> {
          if (isVolumeTurnPage) {
            readerView.showPreviousPage()
            return true
          }
        }

        KeyEvent.KEYCODE_VOLUME_DOWN -> {
          if (isVolumeTurnPage) {
            readerView.showNextPage()
            return true
          }
        }
      }
    }

    return super.onKeyDown(keyCode, event)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // 这里需要更新新传递来的intent，否则intent将会是上一次打开该页面时传递过来的
    setIntent(intent)
    // setIntent must run first: fetchBookData reads the activity intent, which would otherwise
    // still hold the extras from the first launch.
    fetchBookData()
  }

  override fun onPause() {
    super.onPause()
    // Everything started in onResume is stopped here, and the gold timer is paused rather than
    // cancelled, so onRestart can resume it.
    destroyTimer()
    destroyTimerBottomAd()
    destroyTimerChapter()
    goldCoinCountDownTimer?.pause()
    releaseWakeLock()
  }

  override fun onRestart() {
    super.onRestart()
    // A fresh gold fetch happens only for a logged-in user with no timer yet. A logged-out user,
    // or one whose timer already exists, only restarts the existing timer.
    if (UserManager.getInstance().isLoggedIn() && goldCoinCountDownTimer == null) {
      fetchGold(TimeUtils.getNowMills(), 1)
    } else {
      restartGoldCoinCountDownTimer()
    }
  }

  override fun onResume() {
    super.onResume()
    // userVipType 1 hides ads, the footer tip and the VIP tag. Other users see the tag, and see
    // the tip only when vipAdTipSwitch is 1.
    if (userVipType == 1) {
      closeAd()
      footerArea?.setCenterText("")
      mViewBinding.ivVipTag.visibility = View.GONE
    } else {
      if (AppConfig.vipAdTipSwitch == 1) {
        footerArea?.setCenterText("开通会员免广告")
      }

      mViewBinding.ivVipTag.visibility = View.VISIBLE
    }
    startTimer()
    startBottomAdTimer()

    // 屏幕常亮
    setBrightnessTime()
  }

  override fun onStop() {
    super.onStop()
    updateBookshelf()

    // 保存阅读历史
    saveHistory()
  }

  /** 屏幕常亮 */
  @SuppressLint("InvalidWakeLockTag")
  fun setBrightnessTime() {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    // Only one keep-screen-on timer may be pending, so any live one is disposed before a new one
    // is started. Each call restarts the full countdown.
    if (timerDisposable != null && !timerDisposable?.isDisposed!!) {
      timerDisposable?.dispose()
    }
    // After screenBrightnessTime milliseconds the keep-screen-on flag is cleared and the wake lock
    // released. With a value of 0 the screen stops being kept on almost at once.
    timerDisposable = Observable.timer(mSettingManager.screenBrightnessTime, TimeUnit.MILLISECONDS)
        .subscribe {
          // 取消屏幕常亮
          window.clearFlags(
              WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

          releaseWakeLock()
        }
  }

  /** 显示底部操作栏 */
  fun showBottomSetting() {
    mViewBinding.run {
      // Posted so that the menu has been measured; with a width or height of 0 the slide-in would
      // have no distance to travel.
      settingDialog.readSettingLlMenu.post {
        settingDialog.readSettingLlMenu.run {
          // The menu opens only when both views have a non-zero size and the menu is GONE. It
          // slides up from its own height to 0 over 300 ms. A visible menu slides back down.
          if (width != 0 && height != 0 && settingDialog.readSetting.run {
                width
              } != 0 && settingDialog.readSetting.run { height } != 0 && visibility == View.GONE) {
            ObjectAnimator.ofFloat(this, "translationY", height.toFloat(), 0f)
                .setDuration(300L)
                .start()
            visibility = View.VISIBLE
          } else if (visibility == View.VISIBLE) {
            ObjectAnimator.ofFloat(this, "translationY", 0f, height.toFloat())
                .setDuration(300L)
                .start()
            visibility = View.GONE
          }
        }
      }
    }
  }

  /** 显示间隔设置菜单 */
  fun showIntervalSettingDialog() {
    mViewBinding.run {
      intervalSettingDialog.readIntervalSettingMenu.post {
        intervalSettingDialog.readIntervalSettingMenu.run {
          // isInvisible is true only for INVISIBLE, so a panel that is GONE takes the hide branch
          // and ends up INVISIBLE.
          if (intervalSettingDialog.readIntervalSetting.run {
                isInvisible
              }) {
            intervalSettingDialog.readIntervalSetting.visibility = View.VISIBLE
            intervalSettingDialog.readIntervalSetting.startAnimation(AnimationUtils
                .loadAnimation(this@ReadActivity, R.anim.fade_in))
          } else {
            intervalSettingDialog.readIntervalSetting.visibility = View.INVISIBLE
            intervalSettingDialog.readIntervalSetting.startAnimation(AnimationUtils
                .loadAnimation(this@ReadActivity, R.anim.fade_out))
          }
        }
      }
    }
  }
}
