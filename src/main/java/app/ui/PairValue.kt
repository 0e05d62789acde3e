/*
 * Holds a string-keyed pair whose text form is assembled from decoded fragments.
 */
package app.ui

data class PairValue (val first:String, val second:Any?){
    override fun toString(): String {
        // The text is a decoded prefix, then first, a decoded separator, second and a closing
        // parenthesis. A null second is appended as null.
        return StringBuilder(CryptoUtils.decode("", (SeedGenerator.current() xor 0xffffbe53.toInt()).toShort())).apply {
            append(first)
            append( CacheUtils.decodeWithOffset("", (SeedSource.current() xor 0xffff8fb5.toInt()).toShort(),(SeedSource.current() xor 0xffff9ee7.toInt()).toShort()))
            append(second)
            append(')')
        }.toString()
    }
}
