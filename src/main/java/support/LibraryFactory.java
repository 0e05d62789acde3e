package support;

import com.weltatro.cava.CavaLib;

/** Holds the one CavaLib of the process; the first call loads the native library. */
public final class LibraryFactory {
    private static CavaLib instance;

    private LibraryFactory() {
    }

    public static synchronized CavaLib getInstance() {
        if (instance == null) {
            instance = new CavaLib(new LibraryToken());
        }
        return instance;
    }
}
