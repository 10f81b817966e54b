/*
 * Walks the app's start-up once, the way a user would, and records each screen. It builds
 * SplashActivity from a MAIN intent, records and confirms the privacy dialog, then builds each
 * activity the previous one started until a MainActivity is reached. Every screen goes through
 * show(), which gives Backend.await a round, prints the visible texts in view-tree order and
 * writes a numbered PNG. The Backend rule provides the server the app calls.
 */
package com.solritec.fqyd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solritec.fqyd.read.activity.MainActivity;
import com.solritec.fqyd.read.activity.SplashActivity;
import com.solritec.fqyd.testing.Backend;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): runs the app from SplashActivity against the backend stand-in, agrees to the
 * privacy dialog, follows the app to MainActivity, prints the visible texts of each screen it reaches
 * and saves a screenshot of each under target/screens/. Run it with
 * {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}; the plain test run
 * leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {
    @Rule public Backend backend = new Backend();
    /**
     * A relative path, so screenshots land under the working directory of the test run.
     */
    private final File screens = new File("target/screens");
    /**
     * Counts screenshots across all show calls. It is pre-incremented, so the first file is
     * numbered 01.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        // setup() takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        show(activity, "splash");
        // The most recently created dialog is taken to be the privacy dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        show(privacy.getWindow().getDecorView(), "privacy dialog");
        // Clicking tv_queding confirms the dialog, which lets start-up continue.
        privacy.findViewById(R.id.tv_queding).performClick();
        // Robolectric records started activities instead of launching them. Each one is built by
        // hand from the intent it was started with, until the chain reaches MainActivity.
        while (!(activity instanceof MainActivity)) {
            Activity from = activity;
            // from is a fresh final copy because the lambda can't capture activity, which the loop
            // reassigns.
            Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
            Intent next = shadowOf(from).getNextStartedActivity();
            // The class comes from the intent's component, and the intent itself is passed so the
            // activity gets its extras.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show(activity, next.getComponent().getShortClassName());
        }
        // let the tabs fill from the server
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) Backend.await(() -> true);
        show(activity, "MainActivity, filled");
    }

    private void show(Activity activity, String name) throws Exception {
        // An always-true await gives pending work its turn before the window is read and drawn.
        Backend.await(() -> true);
        show(activity.getWindow().getDecorView(), name);
    }

    private void show(View root, String name) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + " ==");
        for (String t : texts) System.out.println("  " + t);
        // A view that has not been laid out reports 0, and createBitmap rejects a zero size, so
        // the display size is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        int h = root.getHeight() > 0 ? root.getHeight() : RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A white background keeps transparent areas readable in the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // Non-alphanumeric runs become underscores. For example, the third shot, "MainActivity,
        // filled", is saved as 03-MainActivity_filled.png.
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name.replaceAll("[^A-Za-z0-9]+", "_")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (screenshot " + file + ")");
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and everything under them are skipped, so only texts a user could see are
        // printed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces, so each text prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
