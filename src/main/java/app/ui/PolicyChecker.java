/*
 * Allows work unless a loaded EmulatorDetector6 config disables the default target; image support
 * also requires a supported image format.
 */
package app.ui;

public class PolicyChecker {
  public boolean isAllowed() {
    final EmulatorDetector6 detector = ConfigLoader2.getConfig(EmulatorDetector6.class);
    return detector == null || detector.isEnabled(PolicyTarget.DEFAULT);
  }

  public boolean isSupported(final ImageProxy image) {
    return isAllowed() && ImageFormatUtils.isSupportedFormat(image.getFormat());
  }
}
