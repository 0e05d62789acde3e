package app.ui;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class CameraSessionTracker {
    public final Set<CameraSession2> activeSessions = new LinkedHashSet<>();
    public final Set<CameraSession2> closingSessions = new LinkedHashSet<>();
    public final CameraDevice.StateCallback stateCallback = new CameraStateCallback(this);
    public final Object lock = new Object();
    public final Executor executor;
    public final Set<CameraSession2> pendingSessions = new LinkedHashSet<>();

    public CameraSessionTracker(Executor executor) {
        this.executor = executor;
    }

    private void stopAllBefore(CameraSession2 cameraSession) {
        for (CameraSession2 other : getAllSessions()) {
            if (other == cameraSession) {
                return;
            }
            other.stop();
        }
    }

    public static void closeAll(Set<CameraSession2> sessions) {
        for (CameraSession2 cameraSession : sessions) {
            cameraSession.getOwner().remove(cameraSession);
        }
    }

    public void onSessionClosed(CameraSession2 cameraSession) {
        stopAllBefore(cameraSession);
        synchronized (lock) {
            pendingSessions.remove(cameraSession);
        }
    }

    public void onSessionClosing(CameraSession2 cameraSession) {
        synchronized (lock) {
            closingSessions.add(cameraSession);
        }
    }

    public List<CameraSession2> getClosingSessions() {
        List<CameraSession2> sessions;
        synchronized (lock) {
            sessions = new ArrayList<>(closingSessions);
        }
        return sessions;
    }

    public List<CameraSession2> getActiveSessions() {
        List<CameraSession2> sessions;
        synchronized (lock) {
            sessions = new ArrayList<>(activeSessions);
        }
        return sessions;
    }


    public void onSessionActive(CameraSession2 cameraSession) {
        synchronized (lock) {
            activeSessions.add(cameraSession);
            pendingSessions.remove(cameraSession);
        }
        stopAllBefore(cameraSession);
    }

    public void onSessionReleased(CameraSession2 cameraSession) {
        synchronized (lock) {
            activeSessions.remove(cameraSession);
            closingSessions.remove(cameraSession);
        }
    }

    public List<CameraSession2> getAllSessions() {
        List<CameraSession2> sessions;
        synchronized (lock) {
            sessions = new ArrayList<>();
            sessions.addAll(getActiveSessions());
            sessions.addAll(getPendingSessions());
        }
        return sessions;
    }

    public CameraDevice.StateCallback getStateCallback() {
        return stateCallback;
    }

    public void onSessionPending(CameraSession2 cameraSession) {
        synchronized (lock) {
            pendingSessions.add(cameraSession);
        }
    }

    public List<CameraSession2> getPendingSessions() {
        List<CameraSession2> sessions;
        synchronized (lock) {
            sessions = new ArrayList<>(pendingSessions);
        }
        return sessions;
    }
}
