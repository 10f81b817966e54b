/*
 * Checks that app code and resources load under Robolectric: count formatting at two sizes,
 * dp-to-pixel conversion, and the app_name string.
 */
package com.solritec.fqyd;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import app.support.DensityUtils;
import app.support.NumberFormatUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build runs first-commit code under Robolectric with the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void countsAndDensityFollowTheirRules() {
        assertEquals("999", NumberFormatUtils.formatCount(999));
        // The two cases pin the format: 999 stays as written, and 12 345 is shown as 1.2万.
        assertEquals("1.2万", NumberFormatUtils.formatCount(12_345));
        Resources res = RuntimeEnvironment.getApplication().getResources();
        float density = res.getDisplayMetrics().density;
        // The expected value is dp times density plus 0.5. At density 2, for example, 10 dp gives
        // 20.5.
        assertEquals(10 * density + 0.5f, DensityUtils.dpToPx(res, 10), 0.001f);
        assertEquals("fqyd", res.getString(R.string.app_name));
    }
}
