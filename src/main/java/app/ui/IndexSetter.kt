package app.ui

/** Two-argument function that passes the code of a [ContentKind] to a [TrimPathDrawable]. */
object IndexSetter : LambdaBase(arity = 2), BinaryFunction2<TrimPathDrawable, ContentKind, Unit> {
    override fun invoke(drawable: TrimPathDrawable, kind: ContentKind) {
        setLineJoin(drawable, kind.code())
    }

    fun setLineJoin(p: TrimPathDrawable, j: Int) {
        p.setLineJoin(j)
    }
}
