/*
 * Deprecated extensions that read and write a counter through NativeCounter's static get and set.
 */
package app.ui

@Deprecated("deprecated")
fun NativeCounter.counter() : Int? {
    return NativeCounter.get(this)
}

@Deprecated("deprecated")
fun NativeCounter.setCounter(counter: Int) {
    NativeCounter.set(this, counter)
}
