package app.ui

import androidx.compose.ui.tooling.preview.PreviewParameter

// Public layout entry points of the ContentLayout file facade. They forward their
// arguments to shared build and dispatch helpers declared elsewhere in this file.
fun ContentPreview(
    @PreviewParameter(SectionList::class) styledText: StyledText2, composer: Composer, changed: Int
) {
    // Whatever dispatch returns is discarded, so no cast applies here.
    dispatch(225889, styledText, composer, changed)
}

fun WeightedContent(weightScope: WeightScope, flag: Boolean, args: DefaultArgsInterface, changed: Int, composer: Composer, changed1: Int): Unit {
    // The cast throws ClassCastException if dispatch returns anything but Unit; the same holds for
    // every "as Unit" cast here.
    return dispatch(538138, weightScope, flag, args, changed, composer, changed1) as Unit
}

fun EmptyContent(): Unit {
    return dispatch(604578) as Unit
}

fun ContentWithDefaults(flag: Boolean, items: List<*>, start: SingleArgFunction, label: String, mid: List<*>, tail: List<*>, end: SingleArgFunction, flag1: Boolean, modifier: Modifier, color: Color2, changed: Int, changed1: Int, composer: Composer, changed2: Int): Unit {
    return buildDefaults(flag, items, start, label, mid, tail, end, flag1, modifier, color, changed, changed1, composer, changed2)
}

fun ListContent(items: List<*>, flag: Boolean, config: Config, start: SingleArgFunction, mid: SingleArgFunction, end: SingleArgFunction, target: Target2, composer: Composer, changed: Int): Unit {
    return buildList(items, flag, config, start, mid, end, target, composer, changed)
}

fun defaultSpacing(): Float {
    // The cast throws if dispatch returns anything but a Float.
    return dispatch(445138) as Float
}

fun ColumnContentEntry(items: List<*>, spacing: Float, flag: Boolean, modifier: Modifier, i: Int, i1: Int, start: SingleArgFunction, mid: SingleArgFunction, end: SingleArgFunction, changed: Int, changed1: Int, composer: Composer, changed2: Int): Unit {
    // Forwards every argument unchanged and in the same order, so it behaves exactly like
    // ColumnContent.
    return ColumnContent(items, spacing, flag, modifier, i, i1, start, mid, end, changed, changed1, composer, changed2)
}

fun OptionsContent(options: RequestOptions): Unit {
    return dispatch(338826, options) as Unit
}

fun WeightedContentAlt(weightScope: WeightScope, flag: Boolean, args: DefaultArgsInterface, changed: Int, composer: Composer, changed1: Int): Unit {
    // Same signature as WeightedContent, but a different dispatch id selects the behaviour.
    return dispatch(53159, weightScope, flag, args, changed, composer, changed1) as Unit
}

fun ColumnContent(items: List<*>, spacing: Float, flag: Boolean, modifier: Modifier, i: Int, i1: Int, start: SingleArgFunction, mid: SingleArgFunction, end: SingleArgFunction, changed: Int, changed1: Int, composer: Composer, changed2: Int): Unit {
    // The lowest bit of changed is always set before FlagUtils2.updateFlags sees it, and composer
    // moves ahead of the flag arguments in this call.
    buildColumn(items, spacing, flag, modifier, i, i1, start, mid, end, composer, FlagUtils2.updateFlags(changed or 1), changed1)
    return Unit
}

fun ContentWithRequestOptions(content: SingleArgFunction, options: RequestOptions): Unit {
    return dispatch(597881, content, options) as Unit
}

fun FullContent(modifier: Modifier, config: Config, flag: Boolean, flag1: Boolean, items: List<*>, start: SingleArgFunction, label: String, mid: List<*>, tail: List<*>, end: SingleArgFunction, color: Color2, flag2: Boolean, flag3: Boolean, label2: String, list: List<*>, end2: SingleArgFunction, end3: SingleArgFunction, end4: SingleArgFunction, args: DefaultArgsInterface, composer: Composer, changed: Int): Unit {
    return buildFull(modifier, config, flag, flag1, items, start, label, mid, tail, end, color, flag2, flag3, label2, list, end2, end3, end4, args, composer, changed)
}

fun RequestOptionsItem(content: SingleArgFunction, options: RequestOptions): Unit {
    return dispatch(6691, content, options) as Unit
}

fun SingleArgContent(content: SingleArgFunction): Unit {
    return dispatch(272407, content) as Unit
}
