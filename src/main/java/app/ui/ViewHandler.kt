package app.ui

/**
 * 视图操作处理器
 */
interface ViewHandler {
    /**
     * 附加
     */
    fun attach()

    /**
     * 分离
     */
    fun detach()

    /**
     * 调度处理方法
     */
    fun dispatch(code: Int, vararg args: Any?): Any?
}
