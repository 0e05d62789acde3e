/*
 * Function object that stores each Item it is given into the holder's value.
 */
package app.ui

class StateAssigner(val holder: ObjectHolder<Item>) : Function1<Item, Unit> {
    override fun invoke(value: Item) {
        holder.value = value
    }
}
