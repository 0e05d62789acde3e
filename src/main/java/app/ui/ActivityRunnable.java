/*
 * Runs one of two static actions on a captured activity, chosen by an integer index, so either can
 * be posted or passed on as a Runnable.
 */
package app.ui;

import androidx.activity.ComponentActivity;

// Обёртка для Activity, выполняющая действие в run()
public final class ActivityRunnable implements Runnable {
    public final int index;
    public final ComponentActivity activity;

    public ActivityRunnable(ComponentActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Index 0 runs the initializer, and any other value, negatives included, takes the default
        // branch.
        switch (index) {
            case 0:
                ActivityInitializer.initialize(activity);
                break;
            default:
                ComponentActivity._ᫌ(activity);
                break;
        }
    }
}
