/*
 * Supplies SizedArray instances of a requested length for ArrayCreator by delegating to
 * SizedArray.of.
 */
package app.ui;

public class ArrayFactory implements ArrayCreator<SizedArray> {
    @Override // app.ui.ArrayCreator
    public SizedArray create(int length) {
        return SizedArray.of(length);
    }
}
