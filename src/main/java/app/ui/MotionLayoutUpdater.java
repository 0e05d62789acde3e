/*
 * Runnable that passes the stored layout to MotionLayout's static ࡠ method and calls __ࡧ_18 on the
 * result.
 */
package app.ui;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class MotionLayoutUpdater implements Runnable
{
    public final MotionLayout layout;

    public MotionLayoutUpdater(MotionLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void run()
    {
        MotionLayout.ࡠ(layout).__ࡧ_18();
    }
}
