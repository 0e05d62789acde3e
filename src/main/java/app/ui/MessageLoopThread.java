package app.ui;

import android.os.Handler;
import android.os.Message;

import com.weltatro.cava.UiMessageQueue;

import java.util.LinkedList;

/**
 * The loop that hands UiMessageQueue's messages to the bound screen's handler, oldest first. It waits
 * while the queue is empty or no handler is bound. A message handed on is the screen's: only what a
 * screen hands back (UiMessageQueue.enqueue) is kept for the next screen bound.
 */
public final class MessageLoopThread extends Thread {
    private final UiMessageQueue queue;

    public MessageLoopThread(UiMessageQueue queue) {
        this.queue = queue;
        setDaemon(true);
    }

    @Override
    public void run() {
        final Object lock = UiMessageQueue.getQueueLock(queue);
        while (UiMessageQueue.isRunning(queue)) {
            final Message message;
            final Handler handler;
            synchronized (lock) {
                final LinkedList queued = UiMessageQueue.getQueue(queue);
                handler = UiMessageQueue.getHandler(queue);
                if (queued.isEmpty() || handler == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                    continue;
                }
                message = (Message) queued.removeFirst();
            }
            handler.sendMessage(message);
        }
    }
}
