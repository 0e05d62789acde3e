/*
 * Checked exception that takes a message, a cause, or both, and adds no fields or behaviour.
 */
package app.ui;

public class ConfigException3 extends Exception {
    public ConfigException3(String msg) {
        super(msg);
    }

    public ConfigException3(String msg, Throwable cause) {
        super(msg, cause);
    }

    public ConfigException3(Throwable cause) {
        super(cause);
    }
}
