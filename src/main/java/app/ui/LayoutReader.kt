/*
 * Reads an Int kind from a NativeObject through two runtime-keyed switches. kindOf calls
 * dispatchStatic, whose case 3 calls getKind on the given reader. getKind calls dispatchMember,
 * whose case 4 calls NativeStepWrapper.readKind.
 */
package app.ui

import com.weltatro.cava.NativeObject

@TypeMarker
class LayoutReader {
    // Instance entry point; the case is picked by a key computed at runtime.
    private fun dispatchMember(cp: Int, vararg args: Any?): Any? =
        when (cp % (0x866613cd.toInt() xor SlotStore.currentKey())) {
            4 -> NativeStepWrapper.readKind(args[0] as NativeObject)
            else -> null
        }

    /**
     * Any other case yields null, and the cast to Int on that result then fails.
     */
    private fun getKind(obj: NativeObject): Int = dispatchMember(491586, obj) as Int

    fun dispatch(cp: Int, vararg args: Any?): Any? = dispatchMember(cp, *args)

    companion object {
        @JvmStatic
        fun dispatchStatic(cp: Int, vararg args: Any?): Any? =
            when (cp % (0x866613cd.toInt() xor SlotStore.currentKey())) {
                3 -> (args[0] as LayoutReader).getKind(args[1] as NativeObject)
                else -> null
            }

        @JvmStatic
        fun kindOf(reader: LayoutReader, obj: NativeObject): Int = dispatchStatic(292295, reader, obj) as Int
    }
}
