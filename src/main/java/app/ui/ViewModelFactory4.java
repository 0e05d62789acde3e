/*
 * create ignores the requested class and always returns a new FragmentManagerViewModel(true).
 */
package app.ui;

public class ViewModelFactory4 implements ComponentFactory2 {
    @Override
    public <T extends CloseableScope> T create(Class<T> modelClass)
    {
        return (T) new FragmentManagerViewModel(true);
    }
}
