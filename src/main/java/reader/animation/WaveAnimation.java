package reader.animation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import target.AnimationTarget;

public class WaveAnimation implements PageAnimation {
    public static final long PERIOD = 1500L;
    public final List<AnimationTarget> items;
    public final int amplitude;
    public long startTime;
    public boolean running;
    private final Map<AnimationTarget, Integer> baseYs = new HashMap<>();

    public WaveAnimation(List<AnimationTarget> items, int amplitude) {
        this.amplitude = amplitude;
        this.items = items;
    }

    @Override
    public void update() {
        if (this.running) {
            this.animate(this.items);
        }

    }

    public void animate(List<AnimationTarget> items) {
        long currentTime = System.currentTimeMillis();
        // startTime advances by only one period per frame. The sine is periodic, so a larger
        // elapsed value still gives the same wave.
        if (currentTime - this.startTime > PERIOD) {
            this.startTime += PERIOD;
        }

        long elapsed = currentTime - this.startTime;
        int index = 0;

        for (AnimationTarget target : items) {
            this.applyWave(target, elapsed, index);
            ++index;
        }

    }

    // Each item is shifted by 120 degrees of phase relative to the previous one.
    public final void applyWave(AnimationTarget target, long elapsed, int index) {
        int waveOffset = (int) (Math.sin(Math.toRadians((float) elapsed / (float) PERIOD * 360.0F + (float) index * 120.0F)) * (double) this.amplitude);
        // The offset is added to the base Y recorded the first time the item is seen, so it
        // waves around that position rather than building up.
        Integer baseY = this.baseYs.get(target);
        if (baseY == null) {
            baseY = target.getY();
            this.baseYs.put(target, baseY);
        }
        target.setY(baseY + waveOffset);
        target.invalidate();
    }

    @Override
    public void start() {
        this.running = true;
        // Restarting resets the phase to zero.
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void stop() {
        this.running = false;
    }
}
