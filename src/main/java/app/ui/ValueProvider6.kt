package app.ui

/**
 * 提供者解析接口
 */
interface ValueProvider6 {

    /**
     * 解析提供者
     */
    fun <T> resolve(producer: StateProducer<T>): T
}
