/*
 * Background load task that reports back to its AsyncLoader and lets other threads block until it
 * is done. doInBackground asks the owner to load. onPostExecute or onCancelled then hands the
 * outcome to the owner and opens the one-shot latch that awaitLatch waits on. run clears isQueued
 * and tells the owner to finish.
 */
package app.ui;

import java.util.concurrent.CountDownLatch;

public final class LatchedTask extends ResultReceiver2 implements Runnable {

    public final AsyncLoader owner;
    public boolean isQueued;
    public final CountDownLatch latch = new CountDownLatch(1);

    public LatchedTask(AsyncLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.isQueued = false;
        this.owner.finishRun();
    }

    public void awaitLatch() {
        try {
            // An interrupt ends the wait early and is swallowed, so returning does not prove the
            // task completed.
            latch.await();
        } catch (InterruptedException e) {
        }
    }

    @Override
    public void onPostExecute(Object objectSynchronously) {
        try {
            this.owner.postResult(this, objectSynchronously);
        } finally {
            // Counting down in finally releases waiters even when the owner's handler throws.
            this.latch.countDown();
        }
    }

    @Override
    public void onCancelled(Object objectSynchronously) {
        try {
            this.owner.postCancelled(this, (Object) objectSynchronously);
        } finally {
            this.latch.countDown();
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The bridge casts the array itself, so it must be a Void[] at runtime.
        return doInBackground((Void[]) params);
    }

    public Object doInBackground(Void... params) {
        try {
            return this.owner.loadSynchronously();
        } catch (CompatException e) {
            // A CompatException after cancellation becomes a null result; otherwise it propagates
            // to the caller.
            if (this.wasCancelled()) {
                return null;
            }
            throw e;
        }
    }
}
