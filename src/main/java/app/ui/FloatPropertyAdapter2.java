/*
 * Adapts an android.util.FloatProperty to ViewAttachment's float get and set contract by
 * forwarding both to the wrapped property.
 */
package app.ui;

import android.util.FloatProperty;

/** Subclass of {@link ViewAttachment} for {@link FloatProperty}'s. */
public final class FloatPropertyAdapter2 extends ViewAttachment {
  public final FloatProperty property;

  public FloatPropertyAdapter2(
      String name, FloatProperty property) {
    super(name);
    this.property = property;
  }

  @Override
  public float getValue(Object object) {
    // get returns an Object that is cast to Float and unboxed, so a null from the property throws
    // NullPointerException here.
    return (Float) property.get(object);
  }

  @Override
  public void setValue(Object object, float value) {
    property.setValue(object, value);
  }
}
