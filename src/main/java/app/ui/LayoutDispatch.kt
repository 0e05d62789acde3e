package app.ui

@TypeMarker
object LayoutDispatch {
    @JvmStatic
    fun fileSystemOf(requester: FileSystemHolder?): ResourceFileSystem? =
        dispatch(511512, requester) as ResourceFileSystem?

    @JvmStatic
    fun releaseFileSystem(requester: FileSystemHolder?) {
        dispatch(232507, requester)
    }

    // Both entry points share one switch whose case is picked by a key computed at runtime.
    @JvmStatic
    fun dispatch(cp: Int, vararg args: Any?): Any? {
        var fileSystem: ResourceFileSystem? = null
        when (cp % (0x866613cd.toInt() xor SlotStore.currentKey())) {
            1 -> {
                args[0] as FileSystemHolder?
                fileSystem = ResourceFileSystem.DEFAULT
            }
            2 -> {
                args[0] as FileSystemHolder?
            }
            else -> return null
        }
        return fileSystem
    }
}
