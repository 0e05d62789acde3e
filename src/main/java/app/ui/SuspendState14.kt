/*
 * Continuation that keeps Runner.run's saved locals across suspensions. invokeSuspend stores the
 * result, sets the sign bit of state and re-enters run with itself, and run reads the typed fields
 * back.
 */
package app.ui

class SuspendState14(completion: Continuation2<SuspendState14>?) : ContinuationImpl7(completion) {
  var flagA: Boolean = false
  var intA: Int = 0
  var objectA: Any? = null
  var longA: Long = 0L
  var result: Any? = null
  var state: Int = 0
  var floatA: Float = 0.0f
  var floatB: Float = 0.0f
  var objectB: Any? = null
  var extraA: Any? = null
  var intB: Int = 0
  var objectC: Any? = null
  var intC: Int = 0
  var floatC: Float = 0.0f

  override fun invokeSuspend(`result`: Any?): Any? {
    this.result = `result`
    this.state = this.state or Integer.MIN_VALUE
    return Runner.run(null, false, null, null, this)
  }
}
