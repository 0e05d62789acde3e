package app.ui;

/**
 * Intentionally empty: the application runs it at start (BankIDApplication); no start-up hooks are in this tree.
 */
public final class StartupHooks {
    private StartupHooks() {
    }

    public static void run() {
    }
}
