package adtask;

import java.util.TimerTask;

/**
 * The reading screen's bottom-banner rotation, run by a Timer. The server may ask for another
 * rotation period: runs that come before that period has passed since the last one are skipped
 * (see {@link #isDue()}).
 */
public abstract class BannerAdTask extends TimerTask {
    private volatile long period;
    private long lastRun;

    /** Rotation period in milliseconds; 0 runs on every tick of the timer. */
    public void updatePeriod(long period) {
        this.period = Math.max(0L, period);
    }

    public long getPeriod() {
        return period;
    }

    /** True, and the run counted, when a run is due under the current period. */
    public synchronized boolean isDue() {
        long now = System.currentTimeMillis();
        if (lastRun != 0L && now - lastRun < period) {
            return false;
        }
        lastRun = now;
        return true;
    }
}
