/*
 * Frame-driven contract: update advances one frame, while start and stop toggle running.
 */
package reader.animation;

public interface PageAnimation {

    void update();

    void start();

    void stop();
}
