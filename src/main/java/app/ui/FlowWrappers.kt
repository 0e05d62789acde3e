/*
 * Attaches an evaluator built from style, session, span and mapper to a modifier only when
 * enabled.
 */
package app.ui

fun wrap(
    modifier: Modifier,
    session: PlayerSession,
    span: AnnotatedSpan,
    mapper: IntMapper2,
    style: BaseStyle,
    enable: Boolean
): Modifier {
    if (enable) {
        return materializeImpl(modifier, factory = EvaluatorFunction(style, session, span, mapper))
    } else {
        return modifier
    }
}
