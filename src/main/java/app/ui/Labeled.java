/*
 * Exposes an id and a name, plus deprecated legacy accessors for id, name, label and code.
 */
package app.ui;

public interface Labeled {
    int getId();

    String getName();

    @Deprecated
    int getLegacyId();

    @Deprecated
    CharSequence getLegacyName();

    @Deprecated
    CharSequence getLegacyLabel();

    @Deprecated
    int getLegacyCode();
}
