/*
 * Holds an immutable format entry: a name, an integer code, an enabled flag, a description, and a
 * width and height. The constructor takes the six values in that order and sets each final field
 * once; the getters only read them.
 */
package app.ui;

public final class FormatConfig {
    public final String name;
    public final int code;
    public final boolean enabled;
    public final String description;
    public final int width;
    public final int height;

    public FormatConfig(String str, int i, boolean enabled, String str2, int width, int height) {
        this.name = str;
        this.code = i;
        this.enabled = enabled;
        this.description = str2;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getCode() {
        return code;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getHeight() {
        return height;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }
}
