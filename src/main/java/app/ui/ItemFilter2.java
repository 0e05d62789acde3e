/*
 * Single-method predicate that decides whether a NamedValue is accepted.
 */
package app.ui;

public interface ItemFilter2 {

  public boolean accept(NamedValue<?> cursor);
  
}
