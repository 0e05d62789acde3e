/*
 * Answers every boolean flag lookup with the caller's default and ignores the flag name.
 */
package app.ui

class DefaultFlagProvider : FeatureFlags6 {
  override fun getBooleanFlagValue(name: String, defaultFactory: Boolean): Boolean {
    return defaultFactory
  }
}
