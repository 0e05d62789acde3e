/*
 * Holds state for ImageReaderBitmapSource.suspendRun. invokeSuspend stores the result, tags label,
 * and calls suspendRun again with this object.
 */
package app.ui

internal class SuspendContinuation29(val other: ImageReaderBitmapSource, completion: Continuation2<SuspendContinuation29>?) : ContinuationImpl7(completion)
{
	var result: Any? = null
	var spill0: Any? = null
	var spill1: Any? = null
	var spill2: Any? = null
	var spill3: Any? = null
	var spill4: Any? = null
	var label: Int = 0
	override fun invokeSuspend(result: Any?): Any? {
		this.result = result
		// Sets the top bit and keeps the lower bits, so a label of 2 becomes -2147483646.
		label = label or Int.MIN_VALUE
		return other.suspendRun(null, this)
	}
}
