/*
 * Holds one object and three callbacks as the OperatorClause properties. The last callback is
 * optional and null by default.
 */
package app.ui

class OperatorHolder<P, Q>(
    override val holder: Any,
    override val preprocessor: (Any?, ClauseOwner<*>, Any?) -> Unit,
    override val navigationBar: (Any?, Any?, Any?) -> Any?,
    override val actionCallback: ((ClauseOwner<*>, Any?, Any?) -> (Throwable, Any?, ContextValue) -> Unit)? = null,
) : OperatorClause<P, Q>
