/*
 * Builds a default MenuEntry whose title and id are the same decoded string, with an empty
 * subtitle and icon; the abstract getters are not used.
 */
package app.ui;

public abstract class MenuEntryBuilder {

    public abstract String getIconName();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getSummary();

    public static MenuEntry create() {
        MenuEntryFactory factory = new MenuEntryFactory();
        // Decoded at call time with two keys taken from SeedSource.
        String builtin = CryptoUtils.decodeString("9xI",
                (short) (SeedSource.get() ^ 0xffff9787),
                (short) (SeedSource.get() ^ 0xffff8a9d));

        return factory
                .setTitle(builtin)
                .setId(builtin)
                .setSubtitle("")
                .setIcon("");
    }
}
