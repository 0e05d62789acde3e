/*
 * Packages a call to resultCodes.reportResult with a fixed index as a Runnable, so the call can be
 * handed to anything that runs Runnables.
 */
package app.ui;

public class IndexedRunnable implements Runnable {
    public final int index;
    public final ResultHandler4 owner;
    public final FontResultCodes resultCodes;

    public IndexedRunnable(ResultHandler4 owner2, FontResultCodes resultCodes2, int index2) {
        this.owner = owner2;
        this.resultCodes = resultCodes2;
        this.index = index2;
    }

    @Override
    public void run() {
        this.resultCodes.reportResult(this.index);
    }
}
