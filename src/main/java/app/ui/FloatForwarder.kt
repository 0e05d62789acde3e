/*
 * Callable object that passes all six arguments unchanged to BindingHolder.forward and returns its
 * Rule.
 */
package app.ui

internal object FloatForwarder {
    operator fun invoke(
        requester: BindingHolder,
        rule: Rule,
        present: Float,
        isWriting: Boolean,
        fallback: Int,
        runner: Any?
    ): Rule = BindingHolder.forward(requester, rule, present, isWriting, fallback, runner)
}
