/*
 * Compares incoming data against a stored list of keys to decide whether to refresh, and sends
 * each update through a Processor that runs on the main thread. The processor is started on
 * attach, and on detach it is flushed before it is stopped.
 */
package app.ui

import android.os.Handler

internal class ClipboardPresenter(val host: LayoutScopeImpl) : PresenterContract, ConsentListener {
	private var handler: Handler? = null
	var isFirstLoad = true
	private val onUpdate: Function1<Unit, Unit> = BooleanSetterAction(this)
	private val processor = Processor(MainThreadRunner(this))
	private val items = mutableListOf<FunctionKey>()

	override fun onAttach() {
		processor.start()
	}

	override fun onDetach() {
		processor.flush()
		processor.stop()
	}

	override fun hasChanged(data: List<IconSource>): Boolean {
		// The first load and any size mismatch always count as changed.
		if (isFirstLoad || data.size != items.size) {
			return true
		}
		for (i in data.indices) {
			// A value that is not a FunctionKey casts to null, so it never matches a stored key.
			if (data[i].value() as? FunctionKey != items[i]) {
				return true
			}
		}
		return false
	}

	override fun onReset() = Unit
	override fun update(event: ReportFormatter, data: List<IconSource>) {
		items.clear()
		processor.run(Unit, onUpdate, ApplyToAllTask(data, this, event))
		isFirstLoad = false
	}
}
