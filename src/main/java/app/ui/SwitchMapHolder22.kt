package app.ui

// Maps SwitchCase constants to the branch numbers used by `when` over them.
internal object SwitchMapHolder22 {
    @JvmField
    val switchMap: IntArray = IntArray(SwitchCase.values().size).also {
        it[SwitchCase.FIRST.ordinal] = 1
        it[SwitchCase.SECOND.ordinal] = 2
        it[SwitchCase.THIRD.ordinal] = 3
    }
}
