package app.ui;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;

public abstract class PreviewController {
    public final Listener6 callback;
    public FrameLayout frameLayout;
    public boolean running = false;
    public Size layoutSize;

    public PreviewController(FrameLayout frameLayout, Listener6 callback) {
        this.frameLayout = frameLayout;
        this.callback = callback;
    }

    public void capture(Executor captureExecutor, ResultCallback6 callback) {
    }

    public abstract void close();

    public abstract ResultFuture<Void> release();

    public abstract void resume();

    public abstract void prepare();

    public void start() {
        this.running = true;
        publishState();
    }

    public abstract void open(CameraSession session, Action2 callback);

    public abstract View getView();

    public void publishState() {
        View view = getView();
        if (view != null && this.running) {
            int width = this.frameLayout.getWidth();
            FrameLayout frameLayout = this.frameLayout;
            this.callback.onLayoutChanged(new Size(width, frameLayout.getHeight()), frameLayout.getLayoutDirection(), view);
        }
    }

    public Bitmap getPreviewSnapshot() {
        Bitmap currentFrame = getPreviewBitmap();
        if (currentFrame == null) {
            return null;
        }
        return this.callback.transformBitmap(currentFrame, new Size(this.frameLayout.getWidth(), this.frameLayout.getHeight()), this.frameLayout.getLayoutDirection());
    }

    public abstract Bitmap getPreviewBitmap();
}
