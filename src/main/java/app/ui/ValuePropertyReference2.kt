/*
 * A property reference bound to a MutableValueHolder receiver, with its name and signature strings
 * decoded when it is constructed.
 */
package app.ui

// Mutable property reference to the value of a MutableValueHolder.
class ValuePropertyReference2(o: Any?) :
	MutableValuePropertyReference0Impl(
		o,
		MutableValueHolder::class.java,
		StringCrypt.decode(
			"",
			(Seeds.nextValue().toLong() xor 0xFFFF9046L).toShort()
		), ZipEntryVerifier.decryptValue(
			"",
			(SeedGenerator2.nextValue().toLong() xor 0x796CL).toShort(),
			(SeedGenerator2.nextValue().toLong() xor 0x2559L).toShort(),
		),
		0,
	){
	/**
	 * The cast throws if the receiver is not a MutableValueHolder.
	 */
	override fun get(): Any? = (this.receiver as MutableValueHolder).value
	/**
	 * Writes go through update instead of assigning value directly.
	 */
	override fun set(value: Any?) {
		(this.receiver as MutableValueHolder).update(value)
	}
}
