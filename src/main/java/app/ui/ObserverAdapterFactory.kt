/*
 * Turns an arbitrary object into a CompositionObserver. Objects implementing the observer or
 * TransitionListener interfaces are returned or wrapped directly; others use generated adapter
 * classes found by name through reflection, with a reflective observer as the fallback. Per-class
 * results live in two shared maps that adapterTypeOf fills, recursing through superclasses and
 * interfaces, before create reads the constructor list.
 */
package app.ui

import androidx.lifecycle.CompositeGeneratedAdaptersObserver
import androidx.lifecycle.DefaultLifecycleObserverAdapter
import androidx.lifecycle.ReflectiveGenericLifecycleObserver
import androidx.lifecycle.SingleGeneratedAdapterObserver

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

import kotlin.jvm.JvmStatic

internal object ObserverAdapterFactory {
    /**
     * Memoized NO_ADAPTER or GENERATED_ADAPTER per class; entries are never removed.
     */
    val adapterTypeCache: MutableMap<Class<*>, Int> = HashMap()
    /**
     * Only classes cached as GENERATED_ADAPTER get an entry here, which is why create can use !!
     * on the lookup.
     */
    val generatedConstructors: MutableMap<Class<*>, List<Constructor<out MethodCaller>>> = HashMap()

    const val NO_ADAPTER = 1
    const val GENERATED_ADAPTER = 2

    /**
     * Each adapter constructor takes the target as its single argument; reflective failures are
     * rethrown unchecked.
     */
    private fun createAdapter(constructor: Constructor<out MethodCaller>, target: Any): MethodCaller {
        try {
            return constructor.newInstance(target)!!
        } catch (exception: IllegalAccessException) {
            throw RuntimeException(exception)
        } catch (exception: InstantiationException) {
            throw RuntimeException(exception)
        } catch (exception: InvocationTargetException) {
            throw RuntimeException(exception)
        }
    }

    @JvmStatic
    fun create(takeObj: Any): CompositionObserver {
        val isObserver = takeObj is CompositionObserver
        val isTransition = takeObj is TransitionListener
        // An object implementing both interfaces gets one adapter serving both roles; a
        // TransitionListener alone is wrapped with a null observer.
        if (isObserver && isTransition) {
            return DefaultLifecycleObserverAdapter(takeObj as TransitionListener, takeObj as CompositionObserver)
        }
        if (isTransition) {
            return DefaultLifecycleObserverAdapter(takeObj as TransitionListener, null as CompositionObserver?)
        }
        if (isObserver) {
            return takeObj as CompositionObserver
        }
        val klass = takeObj.javaClass
        // adapterTypeOf must run first, because it is what fills generatedConstructors for this
        // class.
        if (adapterTypeOf(klass) == GENERATED_ADAPTER) {
            val constructors = generatedConstructors[klass]!!
            if (constructors.size == 1) {
                val generatedAdapter: MethodCaller = createAdapter(constructors[0], takeObj)
                return SingleGeneratedAdapterObserver(generatedAdapter)
            }
            // Adapters follow collection order: the superclass's constructors first, then each
            // observer interface's in getInterfaces order.
            val adapters = Array(constructors.size) { i -> createAdapter(constructors[i], takeObj) }
            return CompositeGeneratedAdaptersObserver(adapters)
        }
        return ReflectiveGenericLifecycleObserver(takeObj)
    }

    private fun isLifecycleObserverClass(klass: Class<*>?): Boolean {
        // A null superclass, as for Object or an interface, counts as not an observer type.
        return klass != null && Tagged4::class.java.isAssignableFrom(klass)
    }

    private fun adapterTypeOf(klass: Class<*>): Int {
        val result: Int? = adapterTypeCache[klass]
        if (result != null) {
            return result
        }
        val resultType = computeAdapterType(klass)
        adapterTypeCache[klass] = resultType
        return resultType
    }

    private fun computeAdapterType(klass: Class<*>): Int {
        // anonymous class
        if (klass.canonicalName == null) {
            return NO_ADAPTER
        }
        // A class's own generated adapter wins outright and yields a one-element list, without
        // consulting its supertypes.
        val constructor = findConstructor(klass)
        if (constructor != null) {
            generatedConstructors[klass] = listOf(constructor)
            return GENERATED_ADAPTER
        }
        if (AdapterExclusions.isExcluded(klass)) {
            return NO_ADAPTER
        }
        val superclass: Class<*>? = klass.superclass
        var adapterConstructors: MutableList<Constructor<out MethodCaller>>? = null
        // If any observer supertype has no generated adapter, the whole class falls back to
        // NO_ADAPTER. Example: B extends A and implements I, with adapters a and i, gives the list
        // [a, i].
        if (isLifecycleObserverClass(superclass)) {
            if (adapterTypeOf(superclass!!) == NO_ADAPTER) {
                return NO_ADAPTER
            }
            // Copied so that appending interface constructors never changes the superclass's
            // cached list.
            adapterConstructors = ArrayList(generatedConstructors[superclass]!!)
        }
        for (intrface in klass.interfaces) {
            if (!isLifecycleObserverClass(intrface)) {
                continue
            }
            if (adapterTypeOf(intrface) == NO_ADAPTER) {
                return NO_ADAPTER
            }
            if (adapterConstructors == null) {
                adapterConstructors = ArrayList()
            }
            adapterConstructors.addAll(generatedConstructors[intrface]!!)
        }
        // A null list means no observer superclass or interface contributed an adapter.
        if (adapterConstructors != null) {
            generatedConstructors[klass] = adapterConstructors
            return GENERATED_ADAPTER
        }
        return NO_ADAPTER
    }

    @Suppress("UNCHECKED_CAST")
    private fun findConstructor(klass: Class<*>): Constructor<out MethodCaller>? {
        try {
            val aPackage: Package? = klass.getPackage()
            val name: String = klass.canonicalName
            val fullPackage: String = if (aPackage != null) aPackage.getName() else ""
            // The name is made relative to the package by skipping the package and its dot, so
            // a.b.Outer.Inner becomes Outer.Inner before conversion.
            var adapterName = getAdapterName(if (fullPackage.isEmpty()) name else name.substring(fullPackage.length + 1))
            adapterName = if (fullPackage.isEmpty()) adapterName else fullPackage + "" + adapterName
            val aClass = Class.forName(adapterName) as Class<out MethodCaller>
            val constructor: Constructor<out MethodCaller> = aClass.getDeclaredConstructor(klass)
            // Making the constructor accessible lets non-public adapter constructors be invoked by
            // createAdapter.
            if (!constructor.isAccessible()) {
                constructor.isAccessible = true
            }
            return constructor
        } catch (exception: ClassNotFoundException) {
            return null
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        }
    }

    @JvmStatic
    fun getAdapterName(className: String): String {
        val builder = StringBuilder()
        val targetKey = (KeyAlpha.value() xor 0x20b5).toShort()
        val targetCodes = IntArray("".length)
        val targetCursor = CodePointCursor("")
        var targetLength = 0
        while (targetCursor.hasNext()) {
            val codePoint = targetCursor.next()
            val decoder = DecoderSet.of(codePoint)
            // Each code point here is shifted by twice the key plus its index.
            targetCodes[targetLength] = decoder.toCodePoint(targetKey + targetKey + targetLength + decoder.toValue(codePoint))
            targetLength++
        }
        val target = String(targetCodes, 0, targetLength)
        val replacementKey = (KeyBeta.value() xor 0xffffd154.toInt()).toShort()
        val replacementOffset = (KeyBeta.value() xor 0xffffefbb.toInt()).toShort()
        val replacementCodes = IntArray("".length)
        val replacementCursor = CodePointCursor("")
        var replacementLength = 0
        while (replacementCursor.hasNext()) {
            val codePoint = replacementCursor.next()
            val decoder = DecoderSet.of(codePoint)
            // Here the shift is key plus index plus offset.
            replacementCodes[replacementLength] = decoder.toCodePoint(replacementKey + replacementLength + decoder.toValue(codePoint) + replacementOffset)
            replacementLength++
        }
        return builder.append(TextOps.replace(className, target, String(replacementCodes, 0, replacementLength)))
            .append(StringDecoder.decode("", (KeyGamma.value() xor 0x2188).toShort())).toString()
    }

}
