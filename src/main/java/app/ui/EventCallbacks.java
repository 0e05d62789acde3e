package app.ui;

public abstract class EventCallbacks {
    public void onEmpty(int i) {
    }

    public void onEnd(int i) {
    }

    public void onFrame(int i, FrameInfoSource frameInfoSource) {
    }

    public void onMessage(int i, MessageEvent messageEvent) {
    }

    public void onProgress(int i, int value) {
    }
}
