/*
 * Releases a connection once, either when a 2000 ms timer fires or when told to, and reports
 * channel state when finished. The constructor schedules the timer on the owner channel's
 * scheduler. The atomic released flag lets only the first of release or cancel2 take effect.
 * release hands the remaining work to the channel's executor instead of running it on the timer
 * thread, and finish sends a message and, from IDLE, closes the connection.
 */
package app.ui;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class DelayedRelease {
    public final ConnectionController owner;
    public final AtomicBoolean released;
    public final ScheduledFuture<?> timeoutFuture;

    public DelayedRelease(ConnectionController connectionController) {
        this.owner = connectionController;
        this.released = new AtomicBoolean(false);

        // The timer starts as soon as the object exists, so a caller that does not want the
        // timeout must call cancel2 within 2000 ms.
        this.timeoutFuture = ChannelSink.scheduler(connectionController.channel).schedule(new ReleaseRunnable(this, 0), 2000L, TimeUnit.MILLISECONDS);
    }

    public static void onTimeout(DelayedRelease delayedRelease) {
        delayedRelease.release();
    }

    public static void onComplete(DelayedRelease delayedRelease) {
        delayedRelease.finish();
    }

    /**
     * Setting the flag before cancelling means a timer already running finds released true and
     * posts nothing; cancel(true) may interrupt it.
     */
    public void cancel2() {
        this.released.set(true);
        this.timeoutFuture.cancel(true);
    }

    private void release() {
        // getAndSet makes the check and the set one atomic step, so when the timer and cancel2
        // race, at most one ReleaseRunnable(this, 1) is posted.
        boolean alreadyReleased = this.released.getAndSet(true);
        if (!alreadyReleased) {
            ChannelSink.forChannel(this.owner.channel).execute(new ReleaseRunnable(this, 1));
        }
    }

    public boolean isReleased() {
        return this.released.get();
    }

    /**
     * finish never reads the released flag. Any state other than IDLE only sends a message with
     * the label appended, while IDLE sends a message, moves to CLOSED and closes the connection.
     */
    private void finish() {
        if (this.owner.channel.label != ChannelState.IDLE) {
            ChannelSink sink = this.owner.channel;
            short seed = (short) (SeedGenerator.next() ^ 0xffffcbfa);
            int[] charArray = new int["".length()];
            StringCursor it = new StringCursor("");
            int i = 0;
            while (it.hasNext()) {
                int codePoint = it.nextCodePoint();
                CharDecoder charDecoder = CharDecoder.of(codePoint);
                charArray[i] = charDecoder.decodeChar(seed + seed + i + charDecoder.offset(codePoint));
                i++;
            }
            sink.send(new String(charArray, 0, i) + this.owner.channel.label);
        } else {
            ChannelSink sink = this.owner.channel;
            short seed = (short) (Seeds.next() ^ 0xffffc244);
            short shift = (short) (Seeds.next() ^ 0xffff97ad);
            int[] charArray = new int["".length()];
            StringCursor it = new StringCursor("");
            int i = 0;
            while (it.hasNext()) {
                int codePoint = it.nextCodePoint();
                CharDecoder charDecoder = CharDecoder.of(codePoint);
                charArray[i] = charDecoder.decodeChar(seed + i + charDecoder.offset(codePoint) + shift);
                i++;
            }
            sink.send(new String(charArray, 0, i));
            this.owner.channel.setState(ChannelState.CLOSED);
            ChannelSink.forConnection(this.owner.channel).close();
        }
    }
}
