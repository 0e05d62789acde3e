package app.ui;

/**
 * A start-up worker thread (BankIDApplication.runStartup): it carries the nonce and the two values that its
 * integrity token was built from; once running, it flushes the pending tokens (IntegrityTokens).
 */
public final class WorkerThread extends Thread {
    public final int nonce;
    public final String first;
    public final String second;

    public WorkerThread(int nonce, String first, String second) {
        this.nonce = nonce;
        this.first = first;
        this.second = second;
        setDaemon(true);
    }

    @Override
    public void run() {
        IntegrityTokens.flush();
    }
}
