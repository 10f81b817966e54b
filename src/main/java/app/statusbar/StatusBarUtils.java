/*
 * Static helpers that make the status bar transparent and then paint it with views of their own.
 * One is a colored bar view and the other a black view with the requested alpha; each is found by
 * id in the decor view and created only once. Dark status bar icons are set through one of three
 * routes: two vendor-specific ones reached by reflection, and the platform flag as a fallback.
 * Other helpers measure the status bar height and adjust padding, margins or fitsSystemWindows so
 * that content lines up with the bar.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.aldano.library.R;
import com.aldano.library.log.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class StatusBarUtils {

    /** Whether the status bar can be made translucent (Android 4.4 and later). */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Returns 0 when the platform dimension resource can't be found. Callers that add this
        // value then leave sizes unchanged.
        int result = 0;
        int resourceId =
                context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void applyTranslucentStatus(Window window,
            @FloatRange(from = 0.0, to = 1.0) float alpha) {
        // The status bar color only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, so the flags are changed before the color is set to
        // transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int oldSystemUiFlags = window.getDecorView().getSystemUiVisibility();
        int newSystemUiFlags = oldSystemUiFlags;
        // The layout flags are ORed into the existing ones, so other system UI flags survive while
        // the content lays out under the status bar.
        newSystemUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        newSystemUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(newSystemUiFlags);
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        ViewGroup content = (ViewGroup) window.getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        View rootView = content.getChildAt(0);
        int statusBarHeight = getStatusBarHeight(window.getContext());
        if (rootView != null) {
            // The cast requires the root view's params to be FrameLayout.LayoutParams. A negative
            // top margin of the bar height, e.g. -72 px, pulls the root view up behind the bar.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            ViewCompat.setFitsSystemWindows(rootView, true);
            lp.topMargin = -statusBarHeight;
            rootView.setLayoutParams(lp);
        }
        addTranslucentView(decorView, alpha);
    }

    /**
     * 判断是否Flyme4或Flyme5
     */
    public static boolean isFlymeDevice() {
        return Build.FINGERPRINT.contains("Flyme_OS_4")
                       || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")
                       || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher
                                  (Build.DISPLAY).find();
    }


    /**
     * 判断是否MIUI6到MIUI8
     */
    public static boolean isMiuiDevice() {
        // System properties are read by reflection, and the version name has v or V stripped
        // before it is parsed. So "V8" gives 8 and returns true, while "V12" gives 12 and returns
        // false. A missing property or a non-numeric value raises an exception, which is caught
        // and turned into false.
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method mtd = clz.getMethod("get", String.class);
            String val = (String) mtd.invoke(null, "ro.miui.ui.version.name");
            val = val.replaceAll("[vV]", "");
            int version = Integer.parseInt(val);
            return version >= 6 && version < 9;
        } catch (final Exception e) {
            return false;
        }
    }

    public static void extendViewToStatusBar(Context context, View view) {
        // Adds the bar height to the layout height in place and to the top padding. A 56 px view
        // with a 24 px bar becomes 80 px tall, with its content pushed 24 px down.
        view.getLayoutParams().height += getStatusBarHeight(context);
        view.setPadding(view.getPaddingLeft(),
                view.getPaddingTop() + getStatusBarHeight(context),
                        view.getPaddingRight(), view.getPaddingBottom());
    }

    //添加padding
    public static void setPaddingTopForStatusBar(Context context, View view) {
        // Padding is added to the current value rather than set, so each further call adds another
        // bar height.
        view.setPadding(view.getPaddingLeft(),
                view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 添加一个假的状态栏(View)
     */
    public static void addStatusBarView(ViewGroup container,
                @ColorInt int statusBarColor, boolean overlay, boolean topmost) {
        // The view is looked up by id first, so repeated calls reuse one view and only update its
        // color and visibility. topmost and the height are applied only when the view is first
        // created.
        View statusBarView = container.findViewById(R.id.statusbar_view);
        if (statusBarView == null) {
            statusBarView = new View(container.getContext());
            statusBarView.setId(R.id.statusbar_view);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(container.getContext()));
            // Index 0 places the view first among the container's children, so later children draw
            // over it. Otherwise it is appended and draws above them.
            if (topmost) {
                container.addView(statusBarView, 0, lp);
            } else {
                container.addView(statusBarView, lp);
            }
        }
        statusBarView.setBackgroundColor(statusBarColor);
        // When overlay is false, the view is hidden with GONE and takes no space, though its color
        // is still updated.
        int visibility = overlay ? View.VISIBLE : View.GONE;
        statusBarView.setVisibility(visibility);
    }

    /**
     * 设置状态栏字体显示为暗色
     *
     * @param dark     状态栏字体是否为暗色
     */
    public static void setActivityDarkMode(Activity activity, boolean dark) {
        // Does nothing for a null activity or an activity without a window.
        if (activity != null && activity.getWindow() != null) {
            setStatusBarDarkMode(activity.getWindow(), dark);
        }
    }

    /**
     * 设置状态栏字体显示为暗色
     *
     * @param dark   状态栏字体是否为暗色
     */
    public static void setStatusBarDarkMode(Window window, boolean dark) {
        // The two vendor checks run first, and the platform flag is the fallback. The reflective
        // version check is false for version numbers outside 6 to 8, so those devices take the
        // platform route.
        if (isFlymeDevice()) {
            setMeizuDarkIcon(window, dark);
        } else if (isMiuiDevice()) {
            setMiuiDarkIcon(window, dark);
        } else {
            setMarshmallowDarkIcon(window, dark);
        }
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMeizuDarkIcon(Window window, boolean dark) {
        // Returns true only when both hidden fields are found and written. A null window or any
        // reflection failure leaves it false, and failures are logged rather than thrown.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                                         .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                                           .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Sets or clears only the dark-icon bit, leaving the other bits of the flags field
                // unchanged, before setAttributes applies the modified params.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Logger.log("StatusBar","setStatusBarDarkIcon: failed");
            }
        }
        return result;
    }

    /**
     * 通过系统UI标志设置状态栏图标为深色或浅色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setMarshmallowDarkIcon(Window window, boolean dark) {
        //  修改状态栏为全透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        //设置黑字和白字
        if (dark) {
            // These calls replace the whole system UI visibility value rather than ORing into it.
            // LIGHT_STATUS_BAR, which asks for dark icons, goes with LAYOUT_FULLSCREEN, and the
            // light branch uses LAYOUT_STABLE with LAYOUT_FULLSCREEN instead.
            window.getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void setMiuiDarkIcon(Window window, boolean darkmode) {
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag;
            // The flag constant is read from a vendor LayoutParams class and passed to the
            // window's setExtraFlags, both by reflection. The second argument is the flag in both
            // cases, and the first is the flag for dark or 0 otherwise. Where these members don't
            // exist, the exception is printed and nothing is changed.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(window, darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加一个假的状态栏(View)
     * 用于实现沉浸式的状态栏效果
     */
    public static void addTranslucentView(ViewGroup container,
                @FloatRange(from = 0.0, to = 1.0) float alpha) {
        // Found by id and created only once, always appended to the container, so later calls only
        // change its alpha.
        View statusBarView = container.findViewById(R.id.translucent_view);
        if (statusBarView == null) {
            statusBarView = new View(container.getContext());
            statusBarView.setId(R.id.translucent_view);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(container.getContext()));
            container.addView(statusBarView, lp);
        }
        // Alpha is scaled to 0 to 255 and truncated, so the default 0.2 gives 51 and 0.0 gives a
        // fully transparent view. The color channels are always black.
        statusBarView.setBackgroundColor(Color.argb((int) (alpha * 255), 0, 0, 0));
    }


    /**
     * 设置全透明状态栏，添加指定颜色的状态栏View和半透明View
     *
     * @param alpha 透明度 0.0-1.0
     */
    public static void applyWindowStatusColor(Window window, @ColorInt int statusBarColor,
            @FloatRange(from = 0.0, to = 1.0) float alpha) {
        // Uses the same transparent-bar setup as applyTranslucentStatus but changes no system UI
        // flags and no margin; the root view only gets fitsSystemWindows.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        ViewGroup content = window.getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        View rootView = content.getChildAt(0);
        if (rootView != null) {
            ViewCompat.setFitsSystemWindows(rootView, true);
        }
        // On first creation, both views are appended, colored view first, so the translucent layer
        // draws over the color.
        addColoredStatusBarView(decorView, statusBarColor, true);
        addTranslucentView(decorView, alpha);
    }


    /**
     * 清除content下所有子View的fitsSystemWindows
     */

    public static void clearActivityFitsSystemWindows(Activity activity) {
        clearWindowFitsSystemWindows(activity.getWindow());
    }


    public static void clearWindowFitsSystemWindows(Window window) {
        ViewGroup content = window.getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        clearChildrenFitsSystemWindows(content);
    }

    /**
     * 递归设置 getFitsSystemWindows 为false
     */
    public static void clearChildrenFitsSystemWindows(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = viewGroup.getChildAt(i);
            // Nested ViewGroups are recursed into, but their own flag is not changed; only leaf
            // views are set to false.
            if (childView instanceof ViewGroup) {
                clearChildrenFitsSystemWindows((ViewGroup) childView);
            } else {
                if (ViewCompat.getFitsSystemWindows(childView)) {
                    ViewCompat.setFitsSystemWindows(childView, false);
                }
            }
        }
    }

    /**
     * 全透明状态栏
     *
     */

    public static void setTransparentStatusBar(Activity activity) {
        // Alpha 0 makes the translucent view fully transparent.
        setTranslucentStatusBar(activity, 0.0F);
    }

    public static void setTranslucentStatusBar(Activity activity,
            @FloatRange(from = 0.0, to = 1.0) float alpha) {
        applyTranslucentStatus(activity.getWindow(), alpha);
    }

    public static void setTranslucentStatusBarWindow(Window window) {
        applyTranslucentStatus(window, defaultAlpha);
    }

    /**
     * 修改状态栏为自定义颜色
     */
    public static void addColoredStatusBarView(ViewGroup container, @ColorInt int color,
            boolean overlay) {
        addStatusBarView(container, color, overlay, false);
    }

    /**
     * Shared mutable default read by setTranslucentStatusBarWindow, setStatusBarColor,
     * setWindowStatusBarColor and setDrawerStatusBarColor. Changing it affects later calls of all
     * four.
     */
    public static float defaultAlpha = 0.2f;  // 默认透明度


    /**
     * 设置颜色为半透明
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int statusBarColor) {
        setStatusBarColorAlpha(activity, statusBarColor, defaultAlpha);
    }


    public static void setStatusBarColorAlpha(
            Activity activity, @ColorInt int statusBarColor,
            @FloatRange(from = 0.0, to = 1.0) float alpha) {
        applyWindowStatusColor(activity.getWindow(), statusBarColor, alpha);
    }

    public static void setWindowStatusBarColor(Window window, @ColorInt int statusBarColor) {
        applyWindowStatusColor(window, statusBarColor, defaultAlpha);
    }

    /**
     * 设置Drawer的状态栏颜色
     *
     */
    public static void setDrawerStatusBarColor(Activity activity, DrawerLayout drawerLayout,
                @ColorInt int statusBarColor) {
        applyDrawerStatusColor(activity, drawerLayout, statusBarColor, defaultAlpha);
    }

    public static void applyDrawerStatusColor(Activity activity, DrawerLayout drawerLayout,
                @ColorInt int statusBarColor,            
                @FloatRange(from = 0.0, to = 1.0) float alpha) {

        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // Child 0 of the DrawerLayout is taken as the content and, further down, child 1 as the
        // drawer panel. Both are cast to ViewGroup, so the layout needs at least two children of
        // that type.
        ViewGroup drawContent = (ViewGroup) drawerLayout.getChildAt(0);
       

        //取消状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏透明
        window.setStatusBarColor(Color.TRANSPARENT);
        //设置drawerLayout内容布局的状态栏空白为指定颜色
        drawerLayout.setStatusBarBackgroundColor(statusBarColor);

        // The same ORed layout flags as in applyTranslucentStatus let the window content draw
        // under the status bar.
        int oldSystemUiFlags = window.getDecorView().getSystemUiVisibility();
        int newSystemUiFlags = oldSystemUiFlags;
        newSystemUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        newSystemUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(newSystemUiFlags);

        //状态栏半透明
        addStatusBarView(decorView, statusBarColor, true, true);
        // With topmost set, the colored view goes to index 0 of the decor view, beneath its other
        // children, and the translucent view is appended above them.
        addTranslucentView(decorView, alpha);

        //--- drawerLayout 设置
        drawerLayout.setFitsSystemWindows(false);
        //给内容布局设置  fitsSystemWindow为true，即预留状态栏空间
        drawContent.setFitsSystemWindows(true);

        //给侧滑栏取消 预留状态栏空间
        ViewGroup vg = (ViewGroup) drawerLayout.getChildAt(1);
        vg.setFitsSystemWindows(false);
    }
}
