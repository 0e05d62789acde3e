/*
 * Adapts generic value providers to typed numeric sources, returning the receiver unchanged when
 * it already is one and wrapping it otherwise.
 */
package app.ui

internal fun ValueProvider3<Int>.asIntProperty(): IntSource = if (this is IntSource) this else ValueHolder13(this)

internal fun ValueProvider3<Long>.asLongProperty(): LongSource = if (this is LongSource) this else LongStateHolder(this)

internal fun ValueProvider3<Float>.asFloatProperty(): FloatSource = if (this is FloatSource) this else FloatStateHolder2(this)

internal fun ValueProvider3<Double>.asDoubleProperty(): DoubleSource = if (this is DoubleSource) this else BoxedDouble(this)
