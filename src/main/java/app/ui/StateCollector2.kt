package app.ui

class StateCollector2<T>(
    @JvmField val target: Holder2<Any?>,
    @JvmField val merger: TernaryFunction<Any?, Any?, Continuation2<Any?>?, Any?>
) : FlowCollector {

	override fun emit(value: Any?, continuation: Continuation2<Unit?>?): Any? {
		var state = CoroutineSuspension.coroutineSuspended()
		var current = this.target.value
		var newValue: Any?
		// The first emitted value is stored as is, later ones are merged with the current one.
		if (current !== Empty2.value) {
			newValue = this.merger.invoke(current, value, continuation as Continuation2<Any?>?)
			if (newValue === state) {
		        return state
		    }
		} else {
			newValue = value
		}
		this.target.value = newValue
		return Unit
	}
}
