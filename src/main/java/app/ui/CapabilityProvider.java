/*
 * Reports a set of supported format codes and two flags, raw and ZSL.
 */
package app.ui;

import java.util.Set;

public interface CapabilityProvider {

    Set<Integer> getSupportedFormats();

    boolean isRawSupported();

    boolean isZslSupported();
}
