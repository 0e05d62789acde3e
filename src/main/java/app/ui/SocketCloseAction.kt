/*
 * Wraps a zero-argument function reference bound to an owner: invoking it disposes that owner
 * through DisposableOwner.dispose and returns Unit. The reference name and signature are rebuilt
 * by the two private functions below each time an instance is made.
 */
package app.ui

class SocketCloseAction(owner: Any?) : FunctionReferenceImpl(
    0,
    owner,
    DisposableOwner::class.java,
    referenceName(),
    referenceSignature(),
    0
), ValueProducer {
    override fun invoke(): Any {
        closeReceiver()
        return Unit
    }

    fun closeReceiver() {
        DisposableOwner.dispose(receiver as DisposableOwner)
    }
}

// The referenced function's signature is stored encoded.
private fun referenceSignature(): String {
    // Each code point is shifted back by the key plus its position, with CharShifter mapping it to
    // and from its value space; referenceName instead adds the key XOR the position.
    val key = (DispatchSeed.current() xor 0x20bf).toShort()
    val reader = CodeReader("")
    val codes = IntArray("".length)
    var index = 0
    while (reader.hasMore()) {
        val code = reader.nextCode()
        val shifter = CharShifter.forCode(code)
        codes[index] = shifter.fromValue(shifter.toValue(code) - (key + index))
        index++
    }
    return String(codes, 0, index)
}

// The referenced function's name is stored encoded.
private fun referenceName(): String {
    val key = (DispatchSeed.current() xor 0x6968).toShort()
    val reader = CodeReader("")
    val codes = IntArray("".length)
    var index = 0
    while (reader.hasMore()) {
        val code = reader.nextCode()
        val shifter = CharShifter.forCode(code)
        codes[index] = shifter.fromValue((key.toInt() xor index) + shifter.toValue(code))
        index++
    }
    return String(codes, 0, index)
}
