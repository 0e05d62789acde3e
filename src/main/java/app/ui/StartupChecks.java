package app.ui;

/**
 * Intentionally empty: the application runs it at start (BankIDApplication); no start-up checks are in this tree.
 */
public final class StartupChecks {
    private StartupChecks() {
    }

    public static void run() {
    }
}
