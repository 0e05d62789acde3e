package app.ui;

/**
 * A text descriptor holding several string values and an enabled flag.
 *
 * <p>This class extends {@link TextDescriptor}. The values beyond the first three
 * are optional and default to null. The class provides a mechanism to
 * describe the information in a concatenated string.</p>
 */
public final class ThemeInfo extends TextDescriptor {
    /**
     * The secondary value.
     */
    public final String secondary;

    /**
     * The primary value.
     */
    public final String primary;

    /**
     * The tertiary value.
     */
    public final String tertiary;

    /**
     * Indicates whether the theme is enabled.
     */
    public final boolean enabled;

    /**
     * The quaternary value. This can be null if not provided.
     */
    public final String quaternary;

    /**
     * The quinary value. This can be null if not provided.
     */
    public final String quinary;

    /**
     * The senary value. This can be null if not provided.
     */
    public final String senary;

    /**
     * The septenary value. This can be null if not provided.
     */
    public final String septenary;

    /**
     * Constructs a new {@code ThemeInfo} object with the specified primary, secondary
     * and tertiary values; the enabled flag is false.
     *
     * @param primary   the primary value.
     * @param secondary the secondary value.
     * @param tertiary  the tertiary value.
     */
    public ThemeInfo(String primary, String secondary, String tertiary) {
        this(primary, secondary, tertiary, false);
    }

    /**
     * Constructs a new {@code ThemeInfo} object with the specified primary, secondary,
     * tertiary values and enabled flag.
     *
     * <p>The additional values (quaternary, quinary, senary, and septenary)
     * are set to null.</p>
     *
     * @param primary   the primary value.
     * @param secondary the secondary value.
     * @param tertiary  the tertiary value.
     * @param enabled   whether the theme is enabled.
     */
    public ThemeInfo(String primary, String secondary, String tertiary, boolean enabled) {
        this(primary, secondary, tertiary, enabled, null, null, null, null);
    }

    /**
     * Constructs a new {@code ThemeInfo} object with the specified primary, secondary,
     * tertiary, enabled flag, and additional values.
     *
     * @param primary    the primary value.
     * @param secondary  the secondary value.
     * @param tertiary   the tertiary value.
     * @param enabled    whether the theme is enabled.
     * @param quaternary the quaternary value; may be null.
     * @param quinary    the quinary value; may be null.
     * @param senary     the senary value; may be null.
     * @param septenary  the septenary value; may be null.
     */
    public ThemeInfo(String primary, String secondary, String tertiary, boolean enabled,
                     String quaternary, String quinary, String senary, String septenary) {
        super(DescriptorKind.THEME);
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.enabled = enabled;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
        this.septenary = septenary;
    }

    /**
     * Returns the primary value.
     *
     * @return the primary value.
     */
    public String getPrimary() {
        return primary;
    }

    /**
     * Generates a descriptive string representing this information.
     *
     * <p>Appends the secondary, primary and tertiary values and the enabled flag
     * using the static {@code append} method of {@link TextDescriptor}.</p>
     *
     * @return a concatenated string representing the information.
     */
    @Override
    public String describe() {
        StringBuilder sb = new StringBuilder(80);
        TextDescriptor.append(secondary, sb);
        TextDescriptor.append(primary, sb);
        TextDescriptor.append(tertiary, sb);
        TextDescriptor.append(Boolean.toString(enabled), sb);
        return sb.toString();
    }

    /**
     * Checks if the theme is enabled.
     *
     * @return true if the theme is enabled, false otherwise.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the quaternary value.
     *
     * @return the quaternary value, or null if not set.
     */
    public String getQuaternary() {
        return quaternary;
    }

    /**
     * Returns the secondary value.
     *
     * @return the secondary value.
     */
    public String getSecondary() {
        return secondary;
    }

    /**
     * Returns the quinary value.
     *
     * @return the quinary value, or null if not set.
     */
    public String getQuinary() {
        return quinary;
    }

    /**
     * Returns the tertiary value.
     *
     * @return the tertiary value.
     */
    public String getTertiary() {
        return tertiary;
    }

    /**
     * Returns the septenary value.
     *
     * @return the septenary value, or null if not set.
     */
    public String getSeptenary() {
        return septenary;
    }

    /**
     * Returns the senary value.
     *
     * @return the senary value, or null if not set.
     */
    public String getSenary() {
        return senary;
    }
}
