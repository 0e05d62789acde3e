package app.ui

/**
 * 适配器类，用于实现 [Callback9] 接口，并通过调用所持对象的 release 来响应释放操作。
 *
 * @param callback 在调用 [onDispose] 时会被释放的对象。
 * @see Callback9
 */
internal class DisposeAdapter(
    val callback: Releasable
) : Callback9 {

    /**
     * 调用所持对象的 release。
     */
    override fun onDispose() {
        callback.release()
    }

}
