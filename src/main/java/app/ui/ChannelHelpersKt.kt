/*
 * Emits null or Unit through an emitter, passing the optional id along.
 */
package app.ui

fun EmitterService<Nothing?>.emitNull(id: _u1ad9u861? = null) {
    this.emit(null, id)
}

fun EmitterService<Unit>.emitUnit(id: _u1ad9u861? = null) {
    this.emit(Unit, id)
}
