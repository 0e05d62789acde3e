package app.ui;

import android.os.Handler;
import android.os.Message;

import com.weltatro.cava.UiMessageQueue;

import java.util.LinkedList;

/**
 * The loop that hands UiMessageQueue's messages to the bound screen's handler, oldest first. It waits
 * while the queue is empty or no handler is bound, and keeps a copy of each message it hands on in the
 * queue's delayed list, so that a screen bound later gets it too.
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
            UiMessageQueue.addDelayedTo(queue, message);
            handler.sendMessage(message);
        }
    }
}
