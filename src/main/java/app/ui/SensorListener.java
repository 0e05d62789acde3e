/*
 * Receives Android sensor callbacks and folds gyroscope and linear-acceleration readings into a
 * shared SensorTracker. Both callbacks forward to handle with a fixed code. One case takes a
 * Sensor with an accuracy and records that accuracy as the tracker's mode for that sensor. The
 * other takes a SensorEvent and adds its absolute values to two accumulators for that sensor while
 * the mode is 1 to 3. Every tracker update happens between tracker.lock() and tracker.unlock(), so
 * mode reads and accumulator updates do not interleave with other holders of that lock.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class SensorListener implements SensorEventListener {
    /**
     * Shared target of every update. It is held by reference and never replaced.
     */
    public final SensorTracker tracker;

    public SensorListener(SensorTracker st) {
        this.tracker = st;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        handle(513209,event);
    }
    private Object handle(int op, Object... args) {

        switch (op % (0x866613CD ^ Constants.seed())) {
            case 1454:
                Sensor sensor = (Sensor) args[0];
                int accuracy = (int) args[1];
                // A null sensor is ignored before getType() is called on it.
                if (sensor == null) {
                    return null;
                }

                // Sensor types other than these two match neither case and leave the tracker
                // unchanged.
                switch (sensor.getType()) {
                    case Sensor.TYPE_GYROSCOPE:
                        // The lock is taken only when the accuracy actually changes, so repeated
                        // reports of the same accuracy do no locking.
                        if (accuracy != SensorTracker.getModeA(tracker)) {

                            tracker.lock();
                            SensorTracker.setModeA(tracker, accuracy);
                            tracker.unlock();
                        }
                        break;

                    case Sensor.TYPE_LINEAR_ACCELERATION:
                        if (accuracy != SensorTracker.getModeB(tracker)) {
                            tracker.lock();

                            SensorTracker.setModeB(tracker, accuracy);

                            tracker.unlock();
                        }
                        break;
                }
                break;
            case 1698:
                SensorEvent event = (SensorEvent) args[0];
                // The finally block releases the lock even if an accumulator throws, for example
                // on a values array shorter than it reads.
                tracker.lock();
                try {
                    int fieldB;
                    switch (event.sensor.getType()) {
                        case Sensor.TYPE_GYROSCOPE:
                            fieldB = SensorTracker.getModeA(tracker);
                            // Modes 1, 2 and 3 are Android's low, medium and high accuracy
                            // statuses. Readings under any other mode, such as 0 for unreliable,
                            // are dropped.
                            if (fieldB == 1 ||
                                    fieldB == 2 ||
                                    fieldB == 3) {

                                // The same absolute values go into both gyroscope accumulators, so
                                // the two stay in step unless one is reset on its own.
                                SensorTracker.getValueE(tracker).addAbs(event.values);
                                SensorTracker.getValueF(tracker).addAbs(event.values);
                            }
                            break;
                        case Sensor.TYPE_LINEAR_ACCELERATION:
                            fieldB = SensorTracker.getModeB(tracker);
                            if (fieldB == 1 ||
                                    fieldB == 2 ||
                                    fieldB == 3) {

                                SensorTracker.getValueJ(tracker).addAbs(event.values);

                                SensorTracker.getValueI(tracker).addAbs(event.values);

                            }
                            break;
                    }
                } finally {
                    tracker.unlock();
                }
                break;
        }
        return null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        handle(227316,sensor,accuracy);
    }

    public Object dispatch(int inst, Object... args) {
        // Lets code outside this class run handle with any code and arguments.
        return this.handle(inst, args);
    }

}
