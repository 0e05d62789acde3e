/*
 * Exposes an AppCompatAutoCompleteTextView's background tint list and mode, and its
 * compound-drawable tint list and mode, to the Android view inspector. mapProperties registers the
 * four properties with the PropertyMapper and keeps the ids it gets back. readProperties then
 * reports the view's current values under those same ids. Calls must come in that order, and the
 * mapped flag guards against reads made before mapping.
 */
package app.ui;

import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public final class AutoCompleteTextViewInspector
    implements InspectionCompanion<AppCompatAutoCompleteTextView> {
  /**
   * Set only at the end of mapProperties; until then the four id fields hold no registered ids.
   */
  public boolean mapped = false;

  public int backgroundTintId;
  public int backgroundTintModeId;
  public int compoundDrawableTintId;
  public int compoundDrawableTintModeId;

  @Override
  public void mapProperties(PropertyMapper propertyMapper) {
    backgroundTintId =
        InspectorCalls.mapObject(
            propertyMapper,
            TintAttrs.backgroundTint);
    backgroundTintModeId =
        InspectorCalls.mapEnum(
            propertyMapper,
            TintAttrs.backgroundTintMode);
    compoundDrawableTintId =
        InspectorCalls.mapCompoundObject(
            propertyMapper,
            TintAttrs.compoundDrawableTint);
    compoundDrawableTintModeId =
        InspectorCalls.mapCompoundEnum(
            propertyMapper,
            TintAttrs.compoundDrawableTintMode);
    mapped = true;
  }

  @Override
  public void readProperties(
      AppCompatAutoCompleteTextView autoCompleteTextView, PropertyReader propertyReader) {
    // Reading with unset ids would report values under ids the mapper never issued, so an unmapped
    // companion throws instead.
    if (!mapped) {
      throw InspectorCalls.notInitialized();
    }
    InspectorCalls.readObject(
        propertyReader, backgroundTintId, autoCompleteTextView.getBackgroundTintList());
    InspectorCalls.readEnum(
        propertyReader, backgroundTintModeId, autoCompleteTextView.getBackgroundTintMode());
    InspectorCalls.readObject(
        propertyReader, compoundDrawableTintId, autoCompleteTextView.getCompoundDrawableTintList());
    InspectorCalls.readEnum(
        propertyReader,
        compoundDrawableTintModeId,
        autoCompleteTextView.getCompoundDrawableTintMode());
  }
}
