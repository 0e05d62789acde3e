/*
 * Creates RefCountedNode objects, each taking fallbackSeed as its id and bumping the seed by one
 * inside a single synchronized block.
 */
package app.ui

class IdAllocator(@JvmField val block: (Any?) -> Unit) : (IdSet) -> RefCountedNode {
    override fun invoke(p1: IdSet): RefCountedNode {
        val remoteId = synchronized(lock) {
            val temp = fallbackSeed
            setSeed(fallbackSeed + 1)
            temp
        }
        return RefCountedNode(remoteId, p1, block)
    }
}
