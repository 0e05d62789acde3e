/*
 * Bridges the platform's GpsStatus.Listener callbacks to a TransitionCallback and runs each
 * callback on an Executor. onGpsStatusChanged reads the current executor once, gathers any status
 * data and posts a runnable carrying that executor. The runnable comes back through a static
 * dispatch method to a private notify method. Each notify method compares the carried executor
 * with the current one and drops the event on a mismatch, so events posted under an executor that
 * has since been cleared or replaced are discarded.
 */
package app.ui;

import android.location.GpsStatus;
import android.location.LocationManager;

import java.util.concurrent.Executor;

public class GpsStatusListener implements GpsStatus.Listener {
    public final LocationManager locationManager;
    public final TransitionCallback callback;
    /**
     * Volatile because setExecutor and clearExecutor write it while the listener callback and the
     * executor's threads read it; null means events are not delivered.
     */
    public volatile Executor executor;

    public GpsStatusListener(final LocationManager locationManager, final TransitionCallback callback) {
        Checks.checkArgument(callback != null,
                MessageDecoder.decode("", (short) (Seeds.currentSeed() ^ 0xffffc59c),
                        (short) (Seeds.currentSeed() ^ 0xffffc1a9)));
        this.locationManager = locationManager;
        this.callback = callback;
    }

    public static void dispatchSnapshot(final GpsStatusListener listener, final Executor executor,
                                        final GpsStatusSnapshot status) {
        listener.notifyStatus(executor, status);
    }

    private void notifyStatus(final Executor executor, final GpsStatusSnapshot status) {
        // This is a reference comparison. After clearExecutor the current value is null and never
        // matches the non-null executor carried by a queued event, so that event is dropped.
        if (this.executor != executor) {
            return;
        }

        callback.onSnapshot(status);
    }

    public static void dispatchFirstFix(final GpsStatusListener listener, final Executor executor, final int time) {
        listener.notifyFirstFix(executor, time);
    }

    private void notifyFirstFix(final Executor executor, final int time) {
        if (this.executor != executor) {
            return;
        }

        callback.onTimeToFirstFix(time);
    }

    public static void dispatchStopped(final GpsStatusListener listener, final Executor executor) {
        listener.notifyStopped(executor);
    }

    private void notifyStarted(final Executor executor) {
        if (this.executor != executor) {
            return;
        }

        callback.onStarted();
    }

    private void notifyStopped(final Executor executor) {
        if (this.executor != executor) {
            return;
        }

        callback.onStopped();
    }

    public static void dispatchStarted(final GpsStatusListener listener, final Executor executor) {
        listener.notifyStarted(executor);
    }

    @Override
    public void onGpsStatusChanged(int event) {
        // Read once into a local so the null check, the posted runnable and the later comparison
        // all use the same executor, even if another thread clears the field meanwhile.
        final Executor localExecutor = executor;
        if (localExecutor == null) {
            return;
        }

        // Event codes other than these four post nothing.
        switch (event) {
            case GpsStatus.GPS_EVENT_FIRST_FIX:
                // getGpsStatus(null) lets the manager allocate a fresh GpsStatus; if it returns
                // null, the event is skipped.
                final GpsStatus gpsStatusFirstFix = locationManager.getGpsStatus(null);
                if (gpsStatusFirstFix != null) {
                    final int firstFix = gpsStatusFirstFix.getTimeToFirstFix();
                    localExecutor.execute(new RunnableSwitch(this, localExecutor, firstFix, 1));
                }
                break;

            case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                final GpsStatus gpsStatus = locationManager.getGpsStatus(null);
                if (gpsStatus != null) {
                    // Satellite data is copied into a snapshot here, on the callback thread,
                    // before the runnable is posted.
                    final GpsStatusSnapshot value = GpsStatusSnapshot.fromGpsStatus(gpsStatus);
                    localExecutor.execute(new GpsSnapshotRunnable(this, localExecutor, value, 1));
                }
                break;

            case GpsStatus.GPS_EVENT_STARTED:
                localExecutor.execute(new GpsStatusRunnable(this, localExecutor, 0));
                break;

            case GpsStatus.GPS_EVENT_STOPPED:
                localExecutor.execute(new GpsStatusRunnable(this, localExecutor, 1));
                break;
        }
    }

    public void setExecutor(final Executor newExecutor) {
        // Throws if an executor is already set, so clearExecutor must be called before registering
        // again.
        Checks.checkState(executor == null);
        executor = newExecutor;
    }

    public void clearExecutor() {
        executor = null;
    }
}
