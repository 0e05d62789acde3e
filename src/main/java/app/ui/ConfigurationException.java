/*
 * Checked exception that carries only a message, with no cause.
 */
package app.ui;

public final class ConfigurationException extends Exception {
  public ConfigurationException(String message) {
    super(message);
  }
}
