/*
 * Item3 helpers: append a child at the end, and get the owner view or throw.
 */
package app.ui

internal const val DEBUG = false

internal fun Item3.appendChild(child: Item3) {
    // Inserting at the current child count places the child after all existing children.
    insertAt(
        position = children().size,
        child = child
    )
}

internal val DefaultDensity = Density(
    density = 1f
)

internal fun Item3.ownerView(): OwnerView {
    // Throws an illegal-state error instead of returning null when there is no owner.
    return owner() ?: throw BuilderUtils.illegalState(
        StringDecoder.decode("", (StringKeys.current() xor 0x5d8b).toShort())
    )
}
