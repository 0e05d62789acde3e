/*
 * Gives sixteen numbered accessors that each forward, with no arguments and no state of their own,
 * to anchors() on the wrapped scope, so every one returns whatever that call yields at that
 * moment.
 */
package app.ui

internal class ChannelProvider(private val scope: LayoutScopeImpl) {

    fun anchor1() = scope.anchors()
    fun anchor2() = scope.anchors()
    fun anchor3() = scope.anchors()
    fun anchor4() = scope.anchors()
    fun anchor5() = scope.anchors()
    fun anchor6() = scope.anchors()
    fun anchor7() = scope.anchors()
    fun anchor8() = scope.anchors()
    fun anchor9() = scope.anchors()
    fun anchor10() = scope.anchors()
    fun anchor11() = scope.anchors()
    fun anchor12() = scope.anchors()
    fun anchor13() = scope.anchors()
    fun anchor14() = scope.anchors()
    fun anchor15() = scope.anchors()
    fun anchor16() = scope.anchors()

}
