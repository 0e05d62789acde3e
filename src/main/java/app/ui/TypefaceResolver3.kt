/*
 * Resolves a Typeface for a ParamScope based on the kind of its type key, using a factory created
 * once per resolver, and wraps the result in ValueWithFlag. The action, onResult and onLoad
 * parameters are not used.
 */
package app.ui

import android.graphics.Typeface

class TypefaceResolver3 : LayoutMeasurer6 {
    @JvmField
    val factory: TypefaceFactory = createFactory()

    override fun resolve(paramScope: ParamScope, action: SuspendAction16, onResult: Function1<ValueWithFlag, Unit>, onLoad: Function1<ParamScope, Any>): ReadableValue? {
        val typeInfo = paramScope.typeKey()
        // Null or EmptyValue3 keys use the default lookup, and NamedValue4 keys use a named
        // lookup. KeyHolder3 keys load from their font source and also pass style. Any other kind
        // returns null.
        val typeface: Typeface = when (typeInfo) {
            null, is EmptyValue3 -> factory.createDefault(paramScope.familyName(), paramScope.weight())
            is NamedValue4 -> factory.createNamed(typeInfo, paramScope.familyName(), paramScope.weight())
            is KeyHolder3 -> (typeInfo.fontSource() as TypefaceSource).loadTypeface(paramScope.familyName(), paramScope.weight(), paramScope.style())
            else -> {
                return null
            }
        }
        return ValueWithFlag(typeface)
    }
}
