/*
 * Turns a DataBox into one combined code. The payload's runtime type picks a TypeKind, and that
 * kind chooses a TagSource tag to dispatch the payload with the matcher. DefaultIds then combines
 * the kind's code, that result and the codes of the box's three labels.
 */
package app.ui

internal object TypeDispatcher : Function2<Matcher2, DataBox<*>, Any> {
    override fun invoke(m: Matcher2, db: DataBox<*>): Any {
        // A payload of any type outside these seven throws UnsupportedOperationException, so
        // adding a type means adding a branch to both whens.
        val k: TypeKind = when (db.payload()) {
            is ObjectRef -> TypeKind.FIRST
            is LinkSource -> TypeKind.SECOND
            is ClassName -> TypeKind.THIRD
            is Name -> TypeKind.FOURTH
            is Signature2 -> TypeKind.FIFTH
            is ResourceRef2 -> TypeKind.SIXTH
            is StringValue -> TypeKind.SEVENTH
            else -> throw UnsupportedOperationException()
        }
        // Each branch calls payload() again and casts it, relying on it returning the same object
        // type as in the first check.
        val v = when (k) {
            TypeKind.FIRST -> {
                val ro = db.payload() as ObjectRef
                TagSource.dispatch(ro, TagSource.tagFirst(), m)
            }
            TypeKind.SECOND -> {
                val wo = db.payload() as LinkSource
                TagSource.dispatch(wo, TagSource.tagSecond(), m)
            }
            TypeKind.THIRD -> {
                val fo = db.payload() as ClassName
                TagSource.dispatch(fo, TagSource.tagThird(), m)
            }
            TypeKind.FOURTH -> {
                val re = db.payload() as Name
                TagSource.dispatch(re, TagSource.tagFourth(), m)
            }
            TypeKind.FIFTH -> {
                val wo = db.payload() as Signature2
                TagSource.dispatch(wo, TagSource.tagFifth(), m)
            }
            TypeKind.SIXTH -> {
                val wo = db.payload() as ResourceRef2
                TagSource.dispatch(wo, TagSource.tagSixth(), m)
            }
            // Strings skip dispatch and ignore the matcher; only their name is turned into a code.
            TypeKind.SEVENTH -> {
                val se = db.payload() as StringValue
                TagSource.asCode(se.name())
            }
        }
        return DefaultIds.combine(TagSource.asCode(k), v, TagSource.asCode(db.firstLabel()), TagSource.asCode(db.secondLabel()), TagSource.asCode(db.thirdLabel()))
    }
}
