/*
 * Interface for reading and setting an enabled flag.
 */
package app.ui

@Keep15
public interface Toggleable2 {
    public fun isEnabled(): Boolean
    public fun setEnabled(enabled: Boolean)
}
