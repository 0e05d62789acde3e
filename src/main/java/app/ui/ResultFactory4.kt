/*
 * The companion's obtain() forwards to ResultValue.obtain and returns its result unchanged.
 */
package app.ui

internal class ResultFactory4 {
   companion object {
  public fun obtain(): ResultValue = ResultValue.obtain()
    }
}
