/*
 * Contract that exposes a default ViewModel factory and creation extras. The extras default to
 * EmptyTarget.INSTANCE.
 */
package app.ui

public interface HasDefaultViewModelProviderFactory {
    public val defaultViewModelProviderFactory: ViewModelProviderFactory
    public val defaultViewModelCreationExtras: CreationExtras
        get() = EmptyTarget.INSTANCE
}
