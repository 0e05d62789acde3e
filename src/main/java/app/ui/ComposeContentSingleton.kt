package app.ui

object ComposeContentSingleton : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        ComposeTrace.recordSource(p1, "")
        // Nothing changed and the composer may skip: jump over this group
        if ((p2 and 3) == 2 && p1.isSkipping()) {
            p1.skipGroup()
            return
        }
        if (ComposeTrace.isActive()) {
            ComposeTrace.begin(-1283681599, p2, -1, "")
        }
        if (ComposeTrace.isActive()) {
            ComposeTrace.end()
        }
    }
}
