package page.flip;

/**
 * Marks a flip container whose pages take drags themselves: it turns drags and curls into taps on
 * the page edges and runs no turn animation of its own.
 */
public interface InteractiveFlipView {
}
