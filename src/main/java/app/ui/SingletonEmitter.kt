/*
 * A single shared instance whose apply passes only key and listener on to Logger2.applyEdit.
 */
package app.ui

object SingletonEmitter : AbstractRangeSpec() {
    override fun apply(value: ValueSource3, path: NodeHost<*>, key: GroupEditor, listener: RippleListener) {
        Logger2.applyEdit(key, listener)
    }
}
