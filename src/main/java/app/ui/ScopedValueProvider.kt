package app.ui

/**
 * Zero-argument producer building a FieldPair through RangeMath.bounds from the host's provider
 * annotated text, or the host field's base text when none exists, plus combiner and host id.
 */
class ScopedValueProvider(
  val host: Host,
  val combiner: Combiner,
) : LambdaBase<FieldPair>(arity = 0), ValueProducer<FieldPair> {
  override fun invoke(): FieldPair {
    return RangeMath.bounds(
      Host.rangeMath(),
      Host.providerOf(host)?.value?.annotatedText() ?: Host.fieldOf(host).baseText(),
      combiner,
      host.hostId(),
    )
  }
}
