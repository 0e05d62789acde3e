package app.ui;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

/**
 * A wrapper for an OutputConfiguration tagged with a version number. Two wrappers are equal only if
 * both the configuration and the version match.
 */
public final class OutputConfigWrapper {
    public final OutputConfiguration configuration;
    public long version;

    public OutputConfigWrapper(OutputConfiguration configuration) {
        this.version = 1L;
        this.configuration = configuration;
    }

    public boolean equals(Object val) {
        if (!(val instanceof OutputConfigWrapper)) {
            return false;
        }
        OutputConfigWrapper other = (OutputConfigWrapper) val;
        return Objects.equals(this.configuration, other.configuration) && this.version == other.version;
    }

    public int hashCode() {
        int h = this.configuration.hashCode() ^ 31;
        return Long.hashCode(this.version) ^ (h << 5) - h;
    }

}
