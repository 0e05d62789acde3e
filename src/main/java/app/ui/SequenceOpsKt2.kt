/*
 * Deprecated top-level wrappers, each passing its UiModifierElement and arguments unchanged to the
 * matching UiModifierElement function and returning that result.
 */
package app.ui

@Deprecated("")
fun any(
    element: UiModifierElement,
    predicate: UnaryFunction<in UiModifierElement, Boolean>,
): Boolean {
    return UiModifierElement.any(element, predicate)
}

/**
 * foldOut's operation takes the element first and the accumulator second; foldIn below takes them
 * in the reverse order.
 */
@Deprecated("")
fun <R> foldOut(
    element: UiModifierElement,
    initial: R,
    operation: BinaryFunction2<in UiModifierElement, in R, out R>,
): R {
    return UiModifierElement.foldOut(element, initial, operation)
}

@Deprecated("")
fun then(
    element: UiModifierElement,
    other: UiModifier,
): UiModifier {
    return UiModifierElement.then(element, other)
}

@Deprecated("")
fun all(
    element: UiModifierElement,
    predicate: UnaryFunction<in UiModifierElement, Boolean>,
): Boolean {
    return UiModifierElement.all(element, predicate)
}

@Deprecated("")
fun <R> foldIn(
    element: UiModifierElement,
    initial: R,
    operation: BinaryFunction2<in R, in UiModifierElement, out R>,
): R {
    return UiModifierElement.foldIn(element, initial, operation)
}
