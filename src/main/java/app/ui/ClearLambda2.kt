package app.ui

/** Lambda that passes the picked region to the sidebar and resets its countdown. */
internal class ClearLambda2(private val sidebar: Sidebar) : LambdaBase<Boolean>(1),
    SingleArgFunction<RangeOption, Boolean> {
    override fun invoke(region: RangeOption): Boolean {
        sidebar.onRegionSelected(region)
        sidebar.resetCountdown()
        return true
    }
}
