package app.ui;

/**
 * T类型的值提供者接口，提供值和相关状态
 * @param <T> 值的类型
 */
public interface ValueProvider2<T> {

    /**
     * 获取状态映射
     * @return 状态映射
     */
    ValueMap getStatus();

    /**
     * 获取当前值
     * @return 当前值
     */
    T get();
}
