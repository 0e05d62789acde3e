package app.ui;

/**
 * Version number made of major, minor and patch parts.
 */
public abstract class Version4 {

    public static final int NONE = 0;

    public static final int MAJOR_DEFAULT = 0;

    public static final int PATCH_DEFAULT = 0;

    public static final Version4 ZERO = of(MAJOR_DEFAULT, 0, PATCH_DEFAULT);

    /**
     * Create a new {@link Version4}.
     * @param majorVersion the major version number
     * @param minorVersion the minor version number
     * @param patchVersion the patch version number
     */
    public static Version4 of(int majorVersion, int minorVersion, int patchVersion) {
        return new IntTriple(majorVersion, minorVersion, patchVersion);
    }

    /**
     * The major version number.
     */
    public abstract int getMajor();

    /**
     * The minor version number.
     */
    public abstract int getMinor();

    /**
     * The patch version number.
     */
    public abstract int getPatch();

    /** Version 1.3.2 */
    public static final Version4 VERSION_1_3_2 = Version4.of(1, 3, 2);

    /** Version 6.7.1 */
    public static final Version4 VERSION_6_7_1 = Version4.of(6, 7, 1);

    /** Version 6.6.1 */
    public static final Version4 VERSION_6_6_1 = Version4.of(6, 6, 1);
}
