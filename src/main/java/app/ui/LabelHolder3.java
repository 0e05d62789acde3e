/*
 * Immutable holder for one label string, which toString returns unchanged.
 */
package app.ui;

public final class LabelHolder3 {

  public final String label;

  public LabelHolder3(final String label) {
    this.label = label;
  }

  @Override
  public String toString() {
    return label;
  }
}
