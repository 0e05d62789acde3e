package app.ui

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.View
import java.io.Serializable

/** Types that a saved-state [Bundle] can hold directly. */
@JvmField
val SUPPORTED_TYPES: Array<Class<*>> = arrayOf(
    Serializable::class.java,
    Parcelable::class.java,
    String::class.java,
    SparseArray::class.java,
    Binder::class.java,
    Size::class.java,
    SizeF::class.java,
)

/**
 * Create a [DelegatingScope] that will persist its state to the associated savedState bundle owner,
 * keyed by the parent view's string tag, or by the parent's id when it has no such tag.
 */
fun forView(view: View, savedStateOwner: LifecycleSavedStateOwner): DelegatingScope {
    val parent = view.parent as View
    val id = parent.getTag(ResourceIds53.resId00) as? String ?: parent.id
    return create(id.toString(), savedStateOwner)
}

/**
 * Checks whether the given [value] can be written to a saved-state [Bundle].
 */
fun isSupported(value: Any?): Boolean {
    when (value) {
        is ValueHolder4 -> {
            if (value.kind() !== structuralKind() &&
                value.kind() !== referentialKind() &&
                value.kind() !== neverEqualKind()) {
                return false
            }
            // An empty holder can always be saved.
            val innerValue = value.value ?: return true
            return isSupported(innerValue)
        }

        is Marker25 -> {
            if (value is Serializable) return false
        }
    }
    return SUPPORTED_TYPES.any { it.isInstance(value) }
}

fun canBeSaved(value: Any?): Boolean = isSupported(value)

fun TextFieldSessionScope.toBundle() = mapToBundle(values())

fun mapToBundle(map: Map<String, List<Any?>>): Bundle {
    val bundle = Bundle()
    map.forEach { key, list ->
        // values in the list should be supported types by the Bundle.
        @Suppress("UNCHECKED_CAST")
        bundle.putParcelableArrayList(key, if (list is ArrayList<*>) {
            list as ArrayList<out Parcelable?>?
        } else {
            ArrayList(list as List<Parcelable>)
        })
    }
    return bundle
}

fun Bundle.toMap(): Map<String, List<Any?>> {
    val map = LinkedHashMap<String, List<Any?>>()
    for (key in keySet()) {
        @Suppress("DEPRECATION")
        val list = getParcelableArrayList<Parcelable>(key)
        map[key] = list as List<Any?>
    }
    return map
}

fun create(key: String, savedStateOwner: LifecycleSavedStateOwner): DelegatingScope {
    val internalKey = StringConcat.of(
        decodeString("", (MaskSeed.next() xor 0x279f).toShort(), (MaskSeed.next() xor 0x2a4c).toShort()),
        key
    )
    val registry = savedStateOwner.savedStateRegistry
    val bundle = registry
        .consumeRestoredState(internalKey)
    val map = createSessionScope(bundle?.toMap(), BooleanCastLambda.INSTANCE)

    // Registration fails when a provider is already registered under this key.
    val registered = try {
        registry.registerSavedStateProvider(internalKey) { map.toBundle() }
        true
    } catch (ignored: IllegalArgumentException) {
        false
    }

    return DelegatingScope(
        delegate = map,
        registryHandle = object : ConditionalInvoker3 {
            override fun invoke() {
                if (registered) {
                    registry.unregisterSavedStateProvider(internalKey)
                }
            }
        }
    )
}
