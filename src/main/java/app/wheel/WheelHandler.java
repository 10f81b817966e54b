/*
 * Turns the scroll tasks' message codes into WheelView calls on the thread whose Looper this
 * handler was created on: redraw, start a FLING smooth scroll, or report the selected item.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.zalratec.pickview.wheelview.view.WheelView;

public final class WheelHandler extends Handler {
    public final static int WHAT_INVALIDATE = 1000;
    public final static int WHAT_FLING = 2000;
    public final static int WHAT_SMOOTH_STOP = 3000;

    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_INVALIDATE:
                wheelView.invalidate();
                break;
            case WHAT_FLING:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case WHAT_SMOOTH_STOP:
                wheelView.onItemSelected();
                break;
        }
    }
}
