/*
 * Sets the current value of the default semantics preset on a ValueStore, then its test tag;
 * invoking the object does the same.
 */
package app.ui

class TestTagApplier(
	@JvmField val tag: String,
) : MixinResult(1), Function1<ValueStore, Unit> {
	override fun invoke(component: ValueStore) {
		applyTo(component)
	}

	fun applyTo(component: ValueStore) {
		SemanticsSetters.setSemantics(component, SemanticsPresets.defaults.current())
		SemanticsSetters.setTestTag(component, tag)
	}
}
