/*
 * Tests whether a group's elements equal the captured dismissable.
 */
package app.ui

private class ContainsPredicate2(val dismissable: Dismissable) : Function1<Group<Dismissable>, Boolean> {

  override fun invoke(group: Group<Dismissable>): Boolean = group.elements == dismissable
}
