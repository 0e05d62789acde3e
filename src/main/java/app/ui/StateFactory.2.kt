package app.ui

import java.io.File

/**
 * Factory helpers that create a [CollectableState] either from a
 * [Producer] or from a [DataSource] together with a file provider.
 */
object StateFactory {

    /**
     * Canonical creator of a [CollectableState]. Applies defaults for
     * the serializer strategy, list of stores, and coroutine
     * scope when not explicitly provided.
     *
     * @param producer Passed to the [StateCollector] as its producer.
     * @param serializer Optional strategy; [DefaultStrategy] is used when null.
     * @param list Stores that are wrapped into a single data source entry.
     * @param scope Coroutine scope in which the collector runs.
     */
    fun <T : Any> create(
        producer: Producer<T>,
        serializer: Serializer<T>? = null,
        list: List<ItemStore2<T>> = EmptyGroups.empty(),
        scope: CoroutineScope3 = scopeOf(getDefaultProvider().provide(Defaults2.create(null, 1, null))),
    ): CollectableState<T> =
        StateCollector(
            producer = producer,
            dataSources = singletonList(ItemStoreWrapper.wrap(list)),
            serializerStrategy = serializer ?: DefaultStrategy<T>(),
            scope = scope
        )

    /**
     * Creates a [CollectableState] whose producer is a [DefaultValueSource]
     * built from [source], a [FileStepFactory] for [scope] and [file].
     *
     * @param source Passed to the [DefaultValueSource].
     * @param serializer Optional strategy; [DefaultStrategy] is used when null.
     * @param list Extra [ItemStore2]s.
     * @param scope Coroutine scope for the collector.
     * @param file File provider passed to the [DefaultValueSource].
     */
    fun <T : Any> createFromFile(
        source: DataSource<T>,
        serializer: Serializer<T>? = null,
        list: List<ItemStore2<T>> = EmptyGroups.empty(),
        scope: CoroutineScope3 = scopeOf(getDefaultProvider().provide(Defaults2.create(null, 1, null))),
        file: Function0<File>
    ): CollectableState<T> =
        StateCollector(
            producer = DefaultValueSource(source, FileStepFactory(scope), file),
            dataSources = singletonList(ItemStoreWrapper.wrap(list)),
            serializerStrategy = serializer ?: DefaultStrategy<T>(),
            scope = scope
        )

    /**
     * Same as [createFromFile] with the default scope.
     */
    fun <T : Any> createWithFiles(
        source: DataSource<T>,
        serializer: Serializer<T>?,
        list: List<ItemStore2<T>>,
        file: Function0<File>
    ): CollectableState<T> =
        createFromFile(source, serializer, list, file = file)

    /**
     * Convenience overload accepting a serializer and single
     * [DataSource], with default empty store and scope.
     */
    fun <T : Any> createWithSerializer(
        source: DataSource<T>,
        serializer: Serializer<T>?,
        file: Function0<File>
    ): CollectableState<T> =
        createFromFile(source, serializer, EmptyGroups.empty(), file = file)

    /**
     * Same as [createFromFile] with every optional parameter defaulted.
     */
    fun <T : Any> createWithFile(
        source: DataSource<T>,
        file: Function0<File>
    ): CollectableState<T> = createFromFile(source, file = file)

    /**
     * Same as [create] with every optional parameter defaulted.
     */
    fun <T : Any> createWithDefaults(
        producer: Producer<T>
    ): CollectableState<T> = create(producer)

    /**
     * Overload taking a producer and a serializer, with all other
     * parameters defaulted.
     */
    fun <T : Any> createFromProducer(
        producer: Producer<T>,
        serializer: Serializer<T>?
    ): CollectableState<T> = create(producer, serializer)

    /**
     * Overload taking a producer, a serializer and an explicit list of
     * [ItemStore2]s, with the default scope.
     */
    fun <T : Any> createFromList(
        producer: Producer<T>,
        serializer: Serializer<T>?,
        list: List<ItemStore2<T>>
    ): CollectableState<T> =
        create(producer, serializer, list)
}
