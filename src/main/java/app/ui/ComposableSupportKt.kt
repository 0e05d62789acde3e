/*
 * Helpers that turn a modifier chain into a materialized one within a group composer, and that
 * append keyed composed elements to a modifier. materializeIfNeeded adds an element built from the
 * composer's current locals in front of the chain, then runs materializeImpl inside a replace
 * group. materializeImpl returns the chain untouched when it passes the NotComposedPredicate
 * check; otherwise it rebuilds the chain through MaterializeStep inside a replaceable group. The
 * composed and remember functions differ only in how many keys they store alongside the inspector
 * and factory.
 */
package app.ui

fun GroupComposer.materialize(modifier: Modifier): Modifier {
    return materializeImpl(modifier)
}

fun GroupComposer.materializeImpl(modifier: Modifier): Modifier {
    // A chain accepted by validateModifier comes back as the same instance, and no group is opened
    // for it.
    if (modifier.validateModifier(NotComposedPredicate)) return modifier
    // Start and end calls must stay paired so the composer's group structure stays balanced.
    startReplaceableGroup(1219399079)
    val result = modifier.prepareModifier(Modifier, MaterializeStep(this))
    endReplaceableGroup()
    return result
}

fun GroupComposer.materializeWithGroup(modifier: Modifier): Modifier {
    startReplaceGroup(439770924)
    val result = materializeImpl(modifier)
    endReplaceGroup()
    return result
}

@Deprecated(
    message = "Kept for backwards compatibility only. If you are recompiling, use materialize.",
    replaceWith = ReplaceWith(expression = "materialize"),
    level = DeprecationLevel.HIDDEN
)
/**
 * This hidden deprecated entry only forwards to materializeIfNeeded.
 */
fun GroupComposer.rememberHelper(modifier: Modifier): Modifier {
    return materializeIfNeeded(modifier)
}

fun GroupComposer.materializeIfNeeded(modifier: Modifier): Modifier {
    // The bare Modifier companion is returned as is, so an empty chain never gets a locals element
    // or a group.
    if (modifier === Modifier) return modifier
    return materializeWithGroup(LocalMapElement(currentLocals()).then(modifier))
}

fun Modifier.composed(
    inspector: AnimationTarget<in InspectorData, UnitValue> = InspectorDefaults.noInspector(),
    factory: AnimatedContentTransitionScope2<in Modifier, in GroupComposer, in Int, out Modifier>
): Modifier {
    return then(ComposedModifier(inspector, factory))
}

fun Modifier.rememberOne(
    value: String,
    firstKey: Any?,
    inspector: AnimationTarget<in InspectorData, UnitValue> = InspectorDefaults.noInspector(),
    factory: AnimatedContentTransitionScope2<in Modifier, in GroupComposer, in Int, out Modifier>
): Modifier {
    return then(LookupKey(value, firstKey, inspector, factory))
}

fun Modifier.rememberTwo(
    value: String,
    firstKey: Any?,
    secondKey: Any?,
    inspector: AnimationTarget<in InspectorData, UnitValue> = InspectorDefaults.noInspector(),
    factory: AnimatedContentTransitionScope2<in Modifier, in GroupComposer, in Int, out Modifier>
): Modifier {
    return then(LookupKey2(value, firstKey, secondKey, inspector, factory))
}

fun Modifier.rememberThree(
    tagName: String,
    firstKey: Any?,
    secondKey: Any?,
    thirdKey: Any?,
    inspector: AnimationTarget<in InspectorData, UnitValue> = InspectorDefaults.noInspector(),
    factory: AnimatedContentTransitionScope2<in Modifier, in GroupComposer, in Int, out Modifier>
): Modifier {
    return then(CacheKey3(tagName, firstKey, secondKey, thirdKey, inspector, factory))
}

fun Modifier.rememberArray(
    tag: String,
    vararg keys: Any?,
    inspector: AnimationTarget<in InspectorData, UnitValue> = InspectorDefaults.noInspector(),
    factory: AnimatedContentTransitionScope2<in Modifier, in GroupComposer, in Int, out Modifier>
): Modifier {
    // The vararg keys are stored as one array, so any number of keys can be compared.
    return then(ElementKeyCache(tag, keys, inspector, factory))
}
