/*
 * Adapts a DisplayRotation into a CapabilityProvider. When the wrapped object is also a
 * CaptureRequestInfo, the flag queries and the extended-capture check are answered from it;
 * otherwise they return false. The capability set always holds 0 and gains 1 only when the wrapped
 * info lists 4101.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;

public class CapabilityWrapper implements CapabilityProvider {
    public final DisplayRotation rotation;

    public CapabilityWrapper(DisplayRotation rotation) {
        this.rotation = rotation;
    }

    private boolean hasExtendedCapture() {
        if (this.rotation instanceof CaptureRequestInfo) {
            // Only capability 4101 in the wrapped info turns on capability 1 below.
            return ((CaptureRequestInfo) this.rotation).getCapabilities().contains(4101);
        }
        return false;
    }

    @Override // app.ui.CapabilityProvider
    public Set<Integer> getCapabilities() {
        // A fresh set on each call, so a caller may change it without affecting later results.
        Set<Integer> caps = new HashSet<>();
        caps.add(0);
        if (hasExtendedCapture()) {
            caps.add(1);
        }
        return caps;
    }

    @Override // app.ui.CapabilityProvider
    public boolean isFlagEnabled() {
        if (this.rotation instanceof CaptureRequestInfo) {
            return ((CaptureRequestInfo) this.rotation).isFlagEnabled();
        }
        return false;
    }

    @Override // app.ui.CapabilityProvider
    public boolean isAltFlagEnabled() {
        if (this.rotation instanceof CaptureRequestInfo) {
            return ((CaptureRequestInfo) this.rotation).isAltFlagEnabled();
        }
        return false;
    }
}
