/*
 * Holds app-wide state in static fields that other code reads and writes directly, plus a lazily
 * created singleton whose only instance state is the Application given to init. getContext prefers
 * that Application and falls back to ReadApplication.ins() until init has run, and getScreenWidth
 * reads the display through it.
 */
package config;

import android.app.Application;
import android.content.Context;

import com.solritec.fqyd.read.ReadApplication;
import com.solritec.fqyd.read.bean.NewAdSubstituteAll;
import com.solritec.fqyd.read.bean.ShareInfoBean;

import java.util.ArrayList;

/**
 * App-wide settings. The int switches default to on (1) until the remote config (get_config) sets
 * them; the times are in seconds.
 */
public class AppConfig {
    /**
     * Created on the first getInstance call; synchronized so two threads cannot create two
     * instances.
     */
    private static AppConfig instance;
    private Application application;

    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String appId;
    public static ShareInfoBean shareInfo;
    public static String currentBookId;

    public static boolean debug = false;
    public static boolean isDebug = false;
    public static boolean supportDeepLink = true;

    public static int privacyMode = 0;
    /** Tab switches, set from get_config (is_show_welfare, is_show_rank_list). */
    public static int welfareFlag = 1;
    public static int rankListFlag = 1;
    public static int isShowWelfare2 = 1;
    public static int isShowRecharge = 1;
    public static int goldExchangeSwitch = 1;
    public static int walletVisible = 1;
    public static int vipLayoutMode = 1;
    public static int vipSwitch = 1;
    public static int vipStatus = 1;
    public static int vipAdTipSwitch = 1;
    public static int bannerSwitch = 1;
    public static int readProgressSwitch = 1;
    public static int downloadMode = 1;

    public static int appUseInterval = 60;
    public static int appRestartTime = 0;
    public static int chapterIsValidTime = 10;
    public static int readMin = 10;
    public static int readMax = 60;
    public static int coinMin = 0;
    public static int coinMax = 0;
    public static int validReadSeconds = 10;
    public static int readTimeMin = 10;
    public static int readTimeMax = 60;
    public static int readTimeLowerSeconds = 5;
    public static int readTimeUpperSeconds = 30;
    public static int minPageStaySeconds = 2;
    public static int maxReadTimeSeconds = 120;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * Before init, or if init got null, the context comes from ReadApplication.ins().
     */
    public static Context getContext() {
        if (instance != null && instance.application != null) {
            return instance.application;
        }
        return ReadApplication.ins();
    }

    /**
     * Width in pixels from the current display metrics, so it changes with orientation.
     */
    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static ArrayList<NewAdSubstituteAll> resolveCodeList(ArrayList<NewAdSubstituteAll> list) {
        // A non-null list is returned as is, not copied; null becomes a new empty list so callers
        // can iterate without a check.
        return list == null ? new ArrayList<>() : list;
    }

    public static ArrayList<NewAdSubstituteAll> safeList(ArrayList<NewAdSubstituteAll> list) {
        // Same result as resolveCodeList.
        return resolveCodeList(list);
    }
}
