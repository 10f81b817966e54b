/*
 * Drives several targets with one elastic animation each, and passes every start, stop, update and
 * launch call on to all of them in list order.
 */
package reader.animation;

import java.util.ArrayList;
import java.util.List;

import target.AnimationTarget;

public class AnimationGroup implements PageAnimation {
    public final List<ElasticAnimation> animators = new ArrayList<>();

    public AnimationGroup(List<AnimationTarget> targets) {
        for (AnimationTarget target : targets) {
            ElasticAnimation animator = new ElasticAnimation(target);
            this.animators.add(animator);
        }

    }

    @Override
    public void update() {
        for (ElasticAnimation animator : this.animators) {
            animator.update();
        }

    }

    /**
     * Each animator picks its own ratio, so at medium and high speeds the randomized heights
     * differ between targets even though they share one speed.
     */
    public void launch(float speed) {
        for (ElasticAnimation animator : this.animators) {
            animator.startWithSpeed(speed);
        }

    }

    @Override
    public void start() {
        for (ElasticAnimation animator : this.animators) {
            animator.start();
        }

    }

    @Override
    public void stop() {
        for (ElasticAnimation animator : this.animators) {
            animator.stop();
        }

    }
}
