/*
 * Interface pairing reset with dispatch of an integer code and arguments.
 */
package app.ui

public interface Dispatcher6 {

    public fun reset()

    public fun dispatch(code: Int, vararg args: Any?): Any?

}
