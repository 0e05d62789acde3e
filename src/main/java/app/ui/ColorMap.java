/*
 * Abstract Labeled2 whose create starts a builder with the given name and id -1.
 */
package app.ui;

public abstract class ColorMap extends Labeled2 {
  public abstract AudioEncoderSpec createSpec();

  public static ColorMapBuilder create(String colorString) {
    return new DefaultColorMapBuilder().setName(colorString).setId(-1);
  }

}
