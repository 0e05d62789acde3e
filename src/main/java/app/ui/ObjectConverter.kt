/*
 * Converts values between an original form and a saveable form, path-aware.
 */
package app.ui

interface ObjectConverter<Original, Saveable> {
  fun toOriginal(value: Saveable): Original

  fun toSaveable(path: Matcher2, value: Original): Saveable
}
