/*
 * Loads a class through LoaderHelper and looks up a no-arg method on it by a name decoded at run
 * time. The result is true only if check, given the loader's flag, and verify both pass.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class LoaderMethodCheck(private val loader: ClassLoader) : Lambda<Boolean>(0), ValueProducer<Boolean> {

    override fun invoke(): Boolean = with(LoaderHelper) {

        val loaded = load(loader)

        // 还原方法名

        val s = (SeedGenerator.get() xor -21488).toShort()

        val s1 = (SeedGenerator.get() xor -18290).toShort()

        val codes = IntArray("".length)

        val reader = CodePointReader("")

        var i = 0

        while (reader.hasNext()) {

            val c = reader.next()

            val shifter = GlyphShifter.of(c)

            codes[i] = shifter.fromIndex(s + i + shifter.toIndex(c) + s1)

            i++

        }

        // getDeclaredMethod throws NoSuchMethodException when the method is missing, so that case
        // ends in an exception, not false. The && means verify runs only after check succeeds.
        loaded.getDeclaredMethod(String(codes, 0, i)).let {

            check(it, flag(loader)) &&

                    verify(it)

        }

    }

}
