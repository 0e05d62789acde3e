/*
 * Singleton predicate that returns true for any Tagged10 value that is not a TaggedMarker.
 */
package app.ui

object NotInstancePredicate2 : LambdaBase<Boolean>(1), (Tagged10<Any?>) -> Boolean {
    override fun invoke(obj: Tagged10<Any?>) = obj !is TaggedMarker
}
