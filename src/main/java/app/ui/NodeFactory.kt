/*
 * On each event, attaches the binding to the owner and returns a Disposer built for that same
 * owner and binding.
 */
package app.ui

 class NodeFactory(
    private val owner: Owner,
    private val binding: Binding,
    ) : (Event) -> Callback9 {
    override fun invoke(position: Event): Callback9 {
        owner.attach(binding)
        return Disposer(owner, binding)
    }
}
