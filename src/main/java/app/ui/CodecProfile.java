/*
 * Configuration profile with fixed ConfigBase settings, reporting ten entries: indices up to 8
 * give 156, all others give 155.
 */
package app.ui;

public final class CodecProfile extends ConfigBase {

    public CodecProfile() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int count() {
        return 10;
    }

    @Override
    public int valueFor(int i) {
        if (i <= 8) {
            return 156;
        }
        return 155;
    }
}
