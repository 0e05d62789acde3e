package app.ui

/**
 * Turns a DrawerEntry into a DrawerState built from that entry and the stored predicate, so one
 * predicate is reused across every entry mapped.
 */
private class FilterMapper(
    private val predicate: SingleArgFunction<DrawerEntry, Boolean>
) : LambdaBase<DrawerState>(1),
    SingleArgFunction<DrawerEntry, DrawerState> {
    override fun invoke(p1: DrawerEntry): DrawerState {
        return DrawerState(p1, predicate)
    }
}
