/*
 * Accumulator that appends each String it is given to a list supplied by the caller.
 */
package app.ui;

import java.util.List;

public class ListCollector7 extends Accumulator {

  public final List list;

  public ListCollector7(List list) {
    super(0);
    this.list = list;
  }

  @Override
  public boolean add3(String value) {
    list.add(value);
    // Returns false on every call after the value has been added.
    return false;
  }
}
