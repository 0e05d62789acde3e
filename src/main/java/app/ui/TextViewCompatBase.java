/*
 * Default text view behaviour that changes nothing. Setters do nothing, isAllCaps reports false,
 * and transformation methods and input filters come back exactly as given.
 */
package app.ui;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public class TextViewCompatBase {
  public void setAllCaps(boolean allCaps) { }

  public void refresh() { }

  public boolean isAllCaps() { return false; }

  public TransformationMethod
      filterTransformationMethod(TransformationMethod original) { return original; }

  public InputFilter[] filterInputFilters(InputFilter[] inputFilters) {
    return inputFilters;
  }

  public void setTextSelectable(boolean selectable) {}
}
