/*
 * Visitor contract that joins ValueSink and RippleContext under one type parameter and redeclares
 * their members as abstract.
 */
package app.ui

interface PathVisitor<T> : ValueSink<T>, RippleContext<T> {
    override fun currentState(): VisitState

    override fun record(key: RecordKey, value: Any?)

    override fun dispatch(id: Int, vararg args: Any?): Any?

    override fun lookup(key: LookupKey): Any?
}
