package app.ui

suspend fun CoroutineScope3.collectJob(
  base: List<Element5>,
  paging: ItemFilter,
  onError: SuspendAction16,
) {
  // Skip duplicate elements, launch one job per remaining element and wait for all of them.
  val seen = KeyedTable<Element5>(initialCapacity = base.count())
  base.filter { seen.add(it) }
    .map { each ->
      launch { PageLoadCoroutine4(paging).send(each) { onError(it) } }
    }
    .let { awaitAll(it) }
}
