/*
 * Robolectric test of the splash ad chain. It builds an activity with a container, counts close
 * callbacks and records the no-ad callback. Once something arrives it checks that a TextView
 * reading "Ad" is shown and not yet closed, and that after three seconds on the main looper it has
 * closed exactly once.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.solritec.fqyd.testing.Backend;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The splash ad chain, fed by the backend stand-in, shows the first source's ad and moves on when it closes. */
@RunWith(RobolectricTestRunner.class)
public class AdSplashUtilsTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void splashShowsThePlaceholderThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // One-element arrays let the anonymous callback change values that the test reads
        // afterwards, since captured locals must be effectively final.
        int[] closed = {0};
        boolean[] noAd = {false};

        AdSplashUtils.getInstance().requestSplashAd(activity, container, new AdSplashUtils.SplashAdCallback() {
            @Override
            public void onNoAd() {
                noAd[0] = true;
            }

            @Override
            public void onADClose() {
                closed[0]++;
            }
        });
        // Waits until an ad view is in the container or the no-ad callback has run, so the
        // assertions below can tell the two cases apart.
        Backend.await(() -> container.getChildCount() > 0 || noAd[0]);

        assertFalse(noAd[0]);
        assertEquals("Ad", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(0, closed[0]);
        // Advances the main looper clock by three seconds and runs the tasks that fall due in that
        // time; the close callback must fire in that window, and only once.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, closed[0]);
        assertFalse(noAd[0]);
    }
}
