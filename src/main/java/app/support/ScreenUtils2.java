/*
 * Converts between px, dp and sp and reads screen, window, status-bar and navigation-bar sizes.
 * All values come from the application's resources and display metrics via ReadApplication.ins(),
 * so only the decor getters need an activity. Those read the activity's decor view, which reports
 * 0 until it has been laid out.
 */
package app.support;

import android.app.Activity;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solritec.fqyd.read.ReadApplication;

import java.lang.reflect.Method;

public class ScreenUtils2 {

    /**
     * Application-level metrics, shared by every conversion and screen-size getter below.
     */
    public static DisplayMetrics getDisplayMetrics(){
        return ReadApplication.ins().getResources().getDisplayMetrics();
    }

    /**
     * dp转px
     *
     * @param dp dp值
     * @return 转换后px值
     */
    public static int dpToPx(final int dp) {
        // applyDimension multiplies by density and the cast truncates: at density 2.75, 23 dp
        // gives 63.25, so 63 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
    }
    /**
     * @param activity AppCompatActivity
     * @return DecorView高度（px）
     */
    public static int getDecorHeight(final AppCompatActivity activity) {
        return activity.getWindow().getDecorView().getHeight();
    }
    /**
     * @param activity AppCompatActivity
     * @return DecorView宽度、高度（px）数组
     */
    public static int[] getDecorSize(final AppCompatActivity activity) {
        final View rootView = activity.getWindow().getDecorView();
        return new int[]{rootView.getWidth(), rootView.getHeight()};
    }

    /**
     * @param activity AppCompatActivity
     * @return DecorView宽度（px）
     */
    public static int getDecorWidth(final AppCompatActivity activity) {
        return activity.getWindow().getDecorView().getWidth();
    }
    /**
     * @param activity AppCompatActivity
     * @return 屏幕高度（px）
     */
    public static int getScreenHeight(final AppCompatActivity activity) {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * @return 屏幕宽度、高度（px）数组
     */
    public static int[] getScreenSize() {
        final DisplayMetrics dm = getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * @param activity AppCompatActivity
     * @return 屏幕宽度（px）
     */
    public static int getScreenWidth(final AppCompatActivity activity) {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * Returns 0 when the framework has no navigation_bar_height dimension or hasNavigationBar
     * reports no bar; otherwise it returns that dimension in px.
     */
    public static int getNavigationBarHeight() {
        Resources resources = ReadApplication.ins().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        //获取NavigationBar的高度
        if (resourceId > 0 && hasNavigationBar()){
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /* 判断是否显示虚拟导航栏，qemu.hw.mainkeys 为 1 时无导航栏，为 0 时有导航栏 */
    @SuppressWarnings("all")
    public static boolean hasNavigationBar() {
        Resources resources = ReadApplication.ins().getResources();
        // The framework's config_showNavigationBar gives the default. The qemu.hw.mainkeys system
        // property overrides it when it is 1 or 0. The property is read through reflection because
        // android.os.SystemProperties is hidden, and any other value or any reflection failure
        // keeps the default.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        if (id > 0) {
            hasNav= resources.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNav= false;
            } else if ("0".equals(navBarOverride)) {
                hasNav= true;
            }
        } catch (Exception e) {

        }
        return hasNav;
    }
    /**
     * @return 顶部状态栏高度
     */
    public static int getStatusBarHeight() {
        Resources resources = ReadApplication.ins().getResources();
        int i = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        return resources.getDimensionPixelSize(i);
    }

    @SuppressWarnings("all")
    public static int pxToDp(final int px) {
        // Division followed by truncation: 1080 px at density 2.75 is 392.7, returned as 392 dp,
        // and 392 dp converts back to 1078 px, so the round trip loses pixels.
        float density = getDisplayMetrics().density;
        return (int) (px / density);
    }

    @SuppressWarnings("all")
    public static int pxToSp(final int px) {
        // Uses scaledDensity, so the user's font-size setting is included, unlike pxToDp.
        float fontScale = getDisplayMetrics().scaledDensity;
        return (int) (px / fontScale);
    }

    /**
     * sp转px
     *
     * @param sp sp值
     * @return 转换后px值
     */
    @SuppressWarnings("all")
    public static int spToPx(final int sp) {
        // Inverse of pxToSp, also truncated by the int cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics());
    }

    /** The system screen brightness, 0..255 (the middle when unreadable). */
    public static int getSystemBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }
}
