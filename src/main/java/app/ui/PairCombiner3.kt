package app.ui

/** Saves both components of the value with the same saver and returns them as a list. */
object PairCombiner3 : Function2<Matcher2, SeedHolder, Any> {
    override fun invoke(matcher: Matcher2, outer: SeedHolder): Any {
        val first = PackedValue.box(outer.first())
        val companion = PackedValue.companion
        return EmptyGroups.of(
            SaverSupport.save(first, SaverSupport.saverFor(companion), matcher),
            SaverSupport.save(PackedValue.box(outer.second()), SaverSupport.saverFor(companion), matcher),
        )
    }
}
