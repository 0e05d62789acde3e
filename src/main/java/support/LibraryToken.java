package support;

/** Only LibraryFactory makes one, so CavaLib is built through the factory alone. */
public final class LibraryToken {
    LibraryToken() {
    }
}
