/*
 * Tests screens that nothing in the app opens, by building each one directly with Robolectric
 * against the per-test stub server that the Backend rule starts. The lucky-draw test drives the
 * activity lifecycle step by step. This lets it swap the API origin between creation and resume,
 * and feed the wheel its surface by hand. The remaining tests set a screen up in one call and
 * check one bound view or the back button.
 */
package com.solritec.fqyd.read.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.ui.LuckyPan;
import com.solritec.fqyd.testing.Answer;
import com.solritec.fqyd.testing.Backend;
import com.solritec.fqyd.testing.Screens;
import host.ApiHosts;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubserver.Held;

/** Screens nothing in the app starts: each opens on its bound views when started. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {
    /**
     * Before each test the rule resets the shelf and history database singletons, starts the stub
     * server on a free port and points ApiHosts at it.
     */
    @Rule public Backend backend = new Backend();

    @Test
    public void luckyDrawShowsTheDrawsLeftFromTheServer() {
        // the wheel's surface comes with the first frame, before the server answers: the load
        // from onCreate finds no server, the one from onResume finds it
        ApiHosts.setOrigin("http://127.0.0.1:1");
        // Only create() runs here, so the onCreate request goes to the unreachable origin set just
        // above. Start and resume are deferred until the real origin is restored.
        ActivityController<LuckyDrawActivity> screen = Robolectric.buildActivity(LuckyDrawActivity.class).create();
        LuckyPan wheel = screen.get().findViewById(R.id.ls_lucky);
        // The SurfaceHolder callback is invoked directly so that the wheel has a surface before
        // resume triggers the second load.
        wheel.surfaceCreated(wheel.getHolder());
        ApiHosts.setOrigin(backend.server.origin());
        // From here the onResume load reaches the stub server, and its answer fills the draws-left
        // text.
        screen.start().resume().visible();
        TextView left = screen.get().findViewById(R.id.tv_content_urplus_draw);
        // Backend.await idles the main looper in 10 ms steps for up to 10 s. The check therefore
        // passes once the response has been bound, and times out otherwise.
        Backend.await(() -> left.getText().toString().startsWith("今日剩余"));
        // Pairs the manual surfaceCreated call with its counterpart before the test ends.
        wheel.surfaceDestroyed(wheel.getHolder());
    }

    @Test
    public void prizeRecordsLoadTheirNextPageWhenPulledUp() {
        // Records belong to a signed-in user, so the session is stored before any draw is made.
        Screens.signIn("twelve-draws");
        // Twelve draws are set up on the server so that each of the twelve playGame calls below
        // produces one record.
        Held.freeDraws(backend.server, 12);
        for (int i = 0; i < 12; i++) Answer.of(cb -> ApiService.getInstance().playGame("play", "1", "0", cb));
        Activity records = Robolectric.buildActivity(LuckyDrawListActivity.class).setup().get();
        RecyclerView rows = records.findViewById(R.id.recy);
        // With 12 records the first page holds 10, so the list stops at 10 until more are loaded.
        Backend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) records.findViewById(R.id.smart_refresh)).autoLoadMore();
        // Loading more fetches the remaining 2, bringing the adapter to 10 + 2 = 12.
        Backend.await(() -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void helpAndFeedbackScreensOpenAndCloseWithTheirBackButton() {
        // Each screen is checked for a visible back view and for finishing when that view is
        // clicked.
        assertClosesWithBack(QuestionDetailsActivity.class, R.id.img_back_question_details);
        assertClosesWithBack(ProblemClassificationDetailsActivity.class, R.id.img_back_problem_classification_details);
        assertClosesWithBack(FeedbackHistoryActivity.class, R.id.img_back_opinion_feedback_feedback_history);
    }

    @Test
    public void voiceTestScreenFillsItsSampleText() {
        // setup() runs the activity through create, start, resume and visible, so its views are
        // laid out before the click.
        Activity activity = Robolectric.buildActivity(TestVoicesActivity.class).setup().get();
        TextView content = activity.findViewById(R.id.tvContent);
        activity.findViewById(R.id.initTvContent).performClick();
        // Only non-empty text is required. The exact sample is not checked.
        assertTrue(content.getText().length() > 0);
    }

    /**
     * isShown checks the view and all its ancestors, so the back button must be reachable after
     * setup. isFinishing becomes true only if the click calls finish().
     */
    private static void assertClosesWithBack(Class<? extends Activity> screen, int backId) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertTrue(activity.findViewById(backId).isShown());
        activity.findViewById(backId).performClick();
        assertTrue(activity.isFinishing());
    }
}
