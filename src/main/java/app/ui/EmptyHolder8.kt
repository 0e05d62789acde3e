package app.ui

/**
 * Class without state; the second constructor ignores its [ConstructorMarker].
 */
class EmptyHolder8() {

    constructor(marker: ConstructorMarker?) : this()

}
