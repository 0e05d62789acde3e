/*
 * Runnable that holds a MotionLayout and, when run, passes it to a static MotionLayout method and
 * calls __ࡧ_18 on what that method returns.
 */
package app.ui;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class MotionLayoutRunner implements Runnable {
    public final MotionLayout motionLayout;

    public MotionLayoutRunner(MotionLayout motionLayout) {
        this.motionLayout = motionLayout;
    }

    @Override
    public void run() {
        MotionLayout.ࡠ(this.motionLayout).__ࡧ_18();
    }
}
