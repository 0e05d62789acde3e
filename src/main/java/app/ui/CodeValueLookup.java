/*
 * Resolves a number to its CodeValue by delegating to CodeValue.forNumber.
 */
package app.ui;

public class CodeValueLookup implements NumberLookup<CodeValue> {

  @Override
  public CodeValue findByNumber(int number) {
    return CodeValue.forNumber(number);
  }
}
