package com.solritec.fqyd.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.bookshelf.history.BookshelfAddUtils;
import app.bookshelf.history.BookshelfHistoryHelper;
import app.bookshelf.history.ReadDbManager;
import app.bookshelf.history.ReadHistoryDbHelper;
import host.ApiHosts;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import stubserver.StubServer;

/** Runs the backend stand-in in-process on a free port and points the app's hosts at it. */
public class Backend extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() {
        // each test is a fresh install: the shelf and history singletons open this test's database
        ReadDbManager.instance = null;
        ReadHistoryDbHelper.instance = null;
        BookshelfAddUtils.instance = null;
        BookshelfHistoryHelper.instance = null;
        server = StubServer.start(0);
        ApiHosts.setOrigin(server.origin());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Runs the main looper, its clock going on with the real one, until the condition holds: results
     * of AppHttpClient arrive there.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
