/*
 * Runnable that, when run, calls MotionLayout's static ࡤ method with the held layout and false.
 */
package app.ui;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class MotionLayoutRunnable implements Runnable {

    public final MotionLayout mML;

    public MotionLayoutRunnable(MotionLayout motionLayout) {
        mML = motionLayout;
    }

    @Override
    public void run() {
        MotionLayout.ࡤ(mML, false);
    }

}
