package com.solritec.fqyd.read.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import api.ApiService;
import api.ConfigApi;
import app.bookshelf.history.BookshelfAddUtils;
import app.statusbar.JsonParser;
import app.support.AppPrefs;
import app.support.UserSession;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.ireader.ReadActivity;
import com.solritec.fqyd.read.bean.BeforeQuitBean;
import com.solritec.fqyd.read.bean.LoginByCodeBean;
import com.solritec.fqyd.read.bean.UpdateBean;
import com.solritec.fqyd.read.ui.dialog.ExitAppDialog;
import com.solritec.fqyd.read.ui.dialog.ReadLikeSelectorDialog;
import com.solritec.fqyd.read.ui.dialog.RecommendedBookDialog;
import com.solritec.fqyd.read.ui.dialog.UpdateDialog;
import com.solritec.fqyd.testing.Answer;
import com.solritec.fqyd.testing.Backend;
import com.solritec.fqyd.testing.Screens;
import constant.PermissionNames;
import java.net.URL;
import java.util.HashMap;
import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** The start's first-open onboarding, the update check and the back key, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void agreed() {
        Screens.freshInstall();
    }

    /** Opens MainActivity and lets its start-up requests answer for a while (partyLayer waits 1 s). */
    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 2500;
        Backend.await(() -> System.currentTimeMillis() > end);
        return activity;
    }

    private static Dialog shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The update dialog, if the server offers one, holds the start-up flow back: the user closes it. */
    private static MainActivity openPastUpdate() {
        MainActivity activity = open();
        if (shown() instanceof UpdateDialog) {
            shown().dismiss();
            long end = System.currentTimeMillis() + 2500;
            Backend.await(() -> System.currentTimeMillis() > end);
        }
        return activity;
    }

    @Test
    public void firstOpenAsksTheReadingPreferenceOnce() {
        assertFalse(SPUtils.getInstance().contains("is_first_open"));
        MainActivity first = openPastUpdate();
        // The stand-in names no jump book for this install's channel, so the first open selects the bookshelf and asks the preference.
        assertTrue(shown() instanceof ReadLikeSelectorDialog);
        assertEquals(0, ((com.google.android.material.tabs.TabLayout) first.findViewById(R.id.tab)).getSelectedTabPosition());
        assertFalse(SPUtils.getInstance().getBoolean("is_first_open", true));
        shown().findViewById(R.id.img_close_read_like_selector_dia).performClick();
        Backend.await(() -> shown() == null || !(shown() instanceof ReadLikeSelectorDialog));

        // The second open skips the preference; the server's home book is offered once instead.
        openPastUpdate();
        assertTrue(shown() instanceof RecommendedBookDialog);
        shown().dismiss();
        openPastUpdate();
        assertTrue(shown() == null);
    }

    @Test
    public void firstOpenOfAnInstallFromABooksPromotionOpensThatBookAndShelvesIt() {
        // the install's channel names a book on the server (stubs/server/data/rules.json jump_books)
        ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(AppUtils.getAppPackageName()).applicationInfo;
        if (info.metaData == null) info.metaData = new Bundle();
        info.metaData.putString("CHANNEL", "promo_1004");
        MainActivity main = openPastUpdate();
        assertFalse(shown() instanceof ReadLikeSelectorDialog);
        assertEquals(2, AppPrefs.INSTANCE.getSelectedSex());
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("1004", read.getStringExtra("book_id"));
        assertEquals(2, read.getIntExtra("chapter_no", -1));
        ReadActivity reader = Screens.open(read);
        Backend.await(() -> BookshelfAddUtils.getInstance().existsInBookshelf("1004"));
        assertEquals(2, reader.getMCurChapterNo());
    }

    @Test
    public void theAppAtTheServersCurrentVersionIsOfferedNoUpdate() {
        UpdateBean latest = JsonParser.fromJson(Answer.of(ConfigApi.getInstance()::fetchVersion).data, UpdateBean.class);
        assertEquals(latest.getVersion_code(), AppUtils.getAppVersionCode());
        open();
        assertFalse(shown() instanceof UpdateDialog);
    }

    @Test
    public void anOlderAppIsOfferedTheUpdateAndTappingItDownloadsTheServersPackage() {
        // the installed app is older than the server's version; INTERNET is granted at install, storage
        // (which Aria checks before it downloads) as a user allows it
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(AppUtils.getAppPackageName()).setLongVersionCode(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionNames.StoragePermissions.STORAGE);
        // and the device has room for the package
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 100_000, 100_000, 100_000);
        UpdateBean latest = JsonParser.fromJson(Answer.of(ConfigApi.getInstance()::fetchVersion).data, UpdateBean.class);
        MainActivity activity = open();
        UpdateDialog dialog = (UpdateDialog) shown();
        assertEquals(latest.getVersion_name(), ((TextView) dialog.findViewById(R.id.tvVersionName)).getText().toString());
        dialog.findViewById(R.id.tvUpdate).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llDownload).getVisibility());
        // Aria fetches the server's package, the progress text follows it, and the install is offered
        Backend.await(() -> {
            DownloadEntity task = Aria.download(activity).getFirstDownloadEntity(latest.getDownload_url());
            return task != null && (task.getState() == IEntity.STATE_COMPLETE || task.getState() == IEntity.STATE_FAIL);
        });
        Backend.await(() -> "下载完毕，点我安装".contentEquals(((TextView) dialog.findViewById(R.id.downloadText)).getText()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** A device's HttpURLConnection is OkHttp's, whose header names ignore case, as Aria reads Content-Length. */
    @BeforeClass
    public static void deviceUrlConnections() {
        try {
            URL.setURLStreamHandlerFactory(new OkUrlFactory(new OkHttpClient()));
        } catch (Error alreadySet) {
            // set by an earlier class in this JVM
        }
    }

    @Test
    public void backOffersExitToAGuestAndConfirmingFinishes() {
        MainActivity activity = open();
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shown() instanceof ExitAppDialog);
        shown().findViewById(R.id.tv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsTheServersAwardToASignedInUser() {
        Screens.signIn("shell-test");
        BeforeQuitBean quit = JsonParser.fromJson(Answer.of(cb -> ApiService.getInstance().beforeQuit("before_quit", cb)).data, BeforeQuitBean.class);

        MainActivity activity = open();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Backend.await(() -> shown() instanceof ExitAppDialog);
        // a new reader has read nothing: the first tier's whole time is left, in minutes
        assertEquals("再阅读5分钟可领 " + quit.getAward() + "金币", ((TextView) shown().findViewById(R.id.tv_content)).getText().toString());
        shown().findViewById(R.id.tv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
