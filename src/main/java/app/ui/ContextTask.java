package app.ui;

import android.os.Message;

import com.weltatro.cava.UiMessageQueue;

/** Hands a message back to UiMessageQueue from its executor, so that the next bound screen gets it. */
public final class ContextTask implements Runnable {
    private final UiMessageQueue queue;
    private final Message message;
    public final int code;

    public ContextTask(UiMessageQueue queue, Message message, int code) {
        this.queue = queue;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        queue.post(message);
    }
}
