/*
 * Supplies Edition items to an ItemProvider2 by passing each index straight to Edition.of.
 */
package app.ui;

public class ItemFactory2 implements ItemProvider2<Edition> {
    @Override
    public Edition createItem(int i) {
        return Edition.of(i);
    }
}
