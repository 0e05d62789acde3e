/*
 * Relays camera device state changes to every session held by a CameraSessionTracker. Close,
 * disconnect and error each hand a cleanup task for all pending and active sessions to the
 * tracker's executor, and then empty the tracker and close the drained sessions. An error also
 * queues an error notice with the error code, after the cleanup task and before the tracker is
 * emptied. Snapshots of the session sets are taken under tracker.lock, and the tasks run later on
 * the executor.
 */
package app.ui;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

import java.util.LinkedHashSet;
import java.util.List;

public class CameraStateCallback extends CameraDevice.StateCallback {

    /**
     * Shared with the caller; its lock guards pendingSessions, activeSessions and closingSessions.
     */
    public final CameraSessionTracker tracker;

    public CameraStateCallback(CameraSessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onOpened(@NonNull CameraDevice camera) {
        // no op
    }

    @Override
    public void onClosed(@NonNull CameraDevice camera) {
        // The cleanup snapshot has to be taken before clearSessions empties the tracker's sets, or
        // the task would receive an empty set.
        scheduleCleanup();
        clearSessions();
    }

    @Override
    public void onDisconnected(@NonNull CameraDevice camera) {
        scheduleCleanup();
        clearSessions();
    }

    @Override
    public void onError(@NonNull CameraDevice camera, int error) {
        // Both snapshots are taken before clearSessions, so the error notice reaches the same
        // sessions as the cleanup task.
        scheduleCleanup();
        dispatchError(error);
        clearSessions();
    }

    private void scheduleCleanup() {
        // A LinkedHashSet keeps one entry for a session found in both sets, with pending sessions
        // ahead of active ones.
        final LinkedHashSet<CameraSession2> sessions = new LinkedHashSet<>();
        synchronized (tracker.lock) {
            sessions.addAll(tracker.pendingSessions);
            sessions.addAll(tracker.activeSessions);
        }
        // Runs on the executor after the lock is released, using the copied set rather than the
        // live tracker sets.
        tracker.executor.execute(new CleanupTask(sessions, 3));
    }

    private void dispatchError(final int error) {
        final LinkedHashSet<CameraSession2> sessions = new LinkedHashSet<>();
        synchronized (tracker.lock) {
            sessions.addAll(tracker.pendingSessions);
            sessions.addAll(tracker.activeSessions);
        }
        tracker.executor.execute(new TaskRunnable8(sessions, error, 1));
    }

    /**
     * Calls notifyError on each session in the set's insertion order.
     */
    public static void notifyErrorAll(LinkedHashSet<CameraSession2> requests, int error) {
        for (CameraSession2 request : requests) {
            request.notifyError(error);
        }
    }

    public static void dispatchToAll(LinkedHashSet<CameraSession2> requests) {
        closeSessions(requests);
    }

    public static void dispatchErrorToAll(LinkedHashSet<CameraSession2> requests, int error) {
        notifyErrorAll(requests, error);
    }

    public static void closeSessions(LinkedHashSet<CameraSession2> requests) {
        CameraSessionTracker.closeAll(requests);
    }

    private void clearSessions() {
        final List<CameraSession2> snapshot;
        synchronized (tracker.lock) {
            // Drained, and the three sets cleared, in one locked block, so no other locked caller
            // sees a partly cleared tracker.
            snapshot = tracker.drainSessions();
            tracker.pendingSessions.clear();
            tracker.activeSessions.clear();
            tracker.closingSessions.clear();
        }
        // Sessions are closed after tracker.lock is released.
        for (CameraSession2 session : snapshot) {
            session.close();
        }
    }
}
