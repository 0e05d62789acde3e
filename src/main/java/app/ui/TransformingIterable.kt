package app.ui

public class TransformingIterable<T, R>(
  val source: IterableSource<T>,
  val transform: BinaryFunction2<Int, T, R>,
) : IterableSource<R> {
  public override operator fun iterator(): Iterator<R> = MappedIterator(this)
}
