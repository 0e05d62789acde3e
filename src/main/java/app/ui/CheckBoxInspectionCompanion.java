/*
 * Implements Android's InspectionCompanion for AppCompatCheckBox so that its background, button
 * and compound-drawable tints, each as a list and a mode, are shown to the view inspector.
 * mapProperties must run first. It registers the six attributes with the PropertyMapper and stores
 * the ids that come back. readProperties then reads the checkbox's current values and reports each
 * one under its stored id.
 */
package app.ui;

import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class CheckBoxInspectionCompanion implements InspectionCompanion<AppCompatCheckBox> {
    /**
     * Guards call order: readProperties refuses to run until mapProperties has set this.
     */
    public boolean propertiesMapped = false;
    /**
     * Each id field holds the value the mapper returned for that attribute; readProperties uses it
     * as the key.
     */
    public int backgroundTintListId;
    public int backgroundTintModeId;
    public int buttonTintListId;
    public int buttonTintModeId;
    public int compoundDrawableTintListId;
    public int compoundDrawableTintModeId;

    public void mapProperties(PropertyMapper propertyMapper) {
        backgroundTintListId = PropertyHelper.mapBackgroundTintList(propertyMapper, Attrs.backgroundTint);
        backgroundTintModeId = PropertyHelper.mapBackgroundTintMode(propertyMapper, Attrs.backgroundTintMode);
        buttonTintListId = PropertyHelper.mapButtonTintList(propertyMapper, Attrs.buttonTint);
        buttonTintModeId = PropertyHelper.mapButtonTintMode(propertyMapper, Attrs.buttonTintMode);
        compoundDrawableTintListId = PropertyHelper.mapCompoundDrawableTintList(propertyMapper, Attrs.drawableTint);
        compoundDrawableTintModeId = PropertyHelper.mapCompoundDrawableTintMode(propertyMapper, Attrs.drawableTintMode);
        // Set only after all six ids are assigned, so a true flag means every id is valid.
        propertiesMapped = true;
    }

    public void readProperties(AppCompatCheckBox appCompatCheckBox, PropertyReader propertyReader) {
        if (!propertiesMapped) {
            // Throws the exception built by PropertyHelper.notMapped when reading happens before
            // mapping.
            throw PropertyHelper.notMapped();
        }
        // Tint lists go through readObject and tint modes through readMode, each paired with the
        // id mapped for that attribute.
        PropertyHelper.readObject(propertyReader, backgroundTintListId, appCompatCheckBox.getBackgroundTintList());
        PropertyHelper.readMode(propertyReader, backgroundTintModeId, appCompatCheckBox.getBackgroundTintMode());
        PropertyHelper.readObject(propertyReader, buttonTintListId, appCompatCheckBox.getButtonTintList());
        PropertyHelper.readMode(propertyReader, buttonTintModeId, appCompatCheckBox.getButtonTintMode());
        PropertyHelper.readObject(propertyReader, compoundDrawableTintListId, appCompatCheckBox.getCompoundDrawableTintList());
        PropertyHelper.readMode(propertyReader, compoundDrawableTintModeId, appCompatCheckBox.getCompoundDrawableTintMode());
    }
}
