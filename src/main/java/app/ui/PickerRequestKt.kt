package app.ui

/**
 * Create a picker request for a single media type.
 *
 * @param extension the media type to pick
 */
@Deprecated(
    "Superseded by PickVisualMediaRequest that takes an optional maxItems",
    level = DeprecationLevel.WARNING
)
fun buildRequest(
    extension: ExtensionMarker = ExtensionMarker.Empty
) = OptionsBuilder2()
    .setExtension(extension)
    .build()

/**
 * Create a picker request for a single media type with a maximum number of items.
 *
 * @param extension the media type to pick
 * @param maxItems the maximum number of items to pick
 */
@Deprecated(
    "Superseded by PickVisualMediaRequest that take optional " +
        "isOrderedSelection and defaultTab",
    level = DeprecationLevel.WARNING
)
fun buildRequestLimited(
    extension: ExtensionMarker = ExtensionMarker.Empty,
    maxItems: Int = PickMultipleUrisContract.defaultMaxItems()
) = OptionsBuilder2()
    .setExtension(extension)
    .setMaxItems(maxItems)
    .build()

/**
 * Create a picker request for a single media type with a maximum number of items.
 *
 * @param extension the extension marker
 * @param maxItems max items to pick
 * @param isOrderedSelection whether the selection is ordered
 * @param defaultTab the tab the picker opens with
 */
fun buildRequestOrdered(
    extension: ExtensionMarker = ExtensionMarker.Empty,
    maxItems: Int = PickMultipleUrisContract.defaultMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: PickerTab = PickerTab.Default
) = OptionsBuilder2()
    .setExtension(extension)
    .setMaxItems(maxItems)
    .setOrdered(isOrderedSelection)
    .setDefaultTab(defaultTab)
    .build()

/**
 * Create a picker request that additionally carries the given seed.
 */
fun buildRequestSeeded(
    seed: Long,
    extension: ExtensionMarker = ExtensionMarker.Empty,
    maxItems: Int = PickMultipleUrisContract.defaultMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: PickerTab = PickerTab.Default
) = OptionsBuilder2()
    .setExtension(extension)
    .setMaxItems(maxItems)
    .setOrdered(isOrderedSelection)
    .setDefaultTab(defaultTab)
    .setSeed(seed)
    .build()
