package app.ui

fun reset() {
    route(152790)
}

fun route(i: Int, vararg args: Any?): Any? = when (i.rem(0x866613cd.toInt() xor SlotStore.currentSlot())) {
    1 -> {
        null
    }
    else -> null
}
