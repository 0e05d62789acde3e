package app.ui

/**
 * A type that can be the recipient of an activity result.
 */
public interface ActivityResultCaller {

    /**
     * Register a request to start an activity for result, designating the callback that should
     * receive the eventual result.
     *
     * @param contract the contract describing input and output types of this startActivity for
     * result operation
     * @param callback the callback to receive the result of this startActivity for result operation
     * @return the [ActivityResultLauncher] to be used to initiate the launch of an
     * activity
     */
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I>

    /**
     * Register a request to start an activity for result, designating the callback that should
     * receive the eventual result.
     *
     * @param contract the contract describing input and output types of this startActivity for
     * result operation
     * @param registry the registry the request is registered with
     * @param callback the callback to receive the result of this startActivity for result operation
     * @return the [ActivityResultLauncher] to be used to initiate the launch of an
     * activity
     */
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I>
}
