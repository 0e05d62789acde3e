package app.ui;

/**
 * 始终返回null的空实现
 */
public class NullItemProvider implements ThemeResolver {
    
    /**
     * @param tag 资源标签
     * @param flags 标志位
     * @return 始终返回null
     */
    @Override
    public PropertyMerger resolve(Kind3 tag, int flags) {
        return null;
    }
}
