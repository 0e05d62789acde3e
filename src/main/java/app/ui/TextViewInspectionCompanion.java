/*
 * Maps and reads eight AppCompatTextView properties for the Android layout inspector.
 * mapProperties registers each property with the PropertyMapper through PropertyHelper and keeps
 * the returned ids in fields. readProperties then reports the view's current values against those
 * ids. The two calls must happen in that order, which the propertiesMapped flag enforces.
 */
package app.ui;

import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewInspectionCompanion implements InspectionCompanion<AppCompatTextView> {
    /**
     * These fields hold the ids returned by mapProperties. They stay zero until it runs and mean
     * nothing while propertiesMapped is false.
     */
    public int autoSizeMaxTextSize;
    public int autoSizeMinTextSize;
    public int autoSizeStepGranularity;
    public int autoSizeTextType;
    public int backgroundTintList;
    public int backgroundTintMode;
    public int compoundDrawableTintList;
    public int compoundDrawableTintMode;
    public boolean propertiesMapped = false;

    @Override // android.view.inspector.InspectionCompanion
    public void mapProperties(PropertyMapper propertyMapper) {
        this.autoSizeMaxTextSize = PropertyHelper.mapMaxTextSize(propertyMapper, ResourceIds13.autoSizeMaxTextSize);
        this.autoSizeMinTextSize = PropertyHelper.mapMinTextSize(propertyMapper, ResourceIds13.autoSizeMinTextSize);
        this.autoSizeStepGranularity = PropertyHelper.mapStepGranularity(propertyMapper, ResourceIds13.autoSizeStepGranularity);
        // The text type is the only property mapped with a converter, an IntToStringFunction built
        // around this companion.
        this.autoSizeTextType = PropertyHelper.mapTextType(propertyMapper, ResourceIds13.autoSizeTextType, new IntToStringFunction(this));
        this.backgroundTintList = PropertyHelper.mapBackgroundTintList(propertyMapper, ResourceIds13.backgroundTint);
        this.backgroundTintMode = PropertyHelper.mapBackgroundTintMode(propertyMapper, ResourceIds13.backgroundTintMode);
        this.compoundDrawableTintList = PropertyHelper.mapCompoundTintList(propertyMapper, ResourceIds13.drawableTint);
        this.compoundDrawableTintMode = PropertyHelper.mapCompoundTintMode(propertyMapper, ResourceIds13.drawableTintMode);
        // Set only after all eight ids are stored, so if any mapping call throws, the flag stays
        // false and readProperties keeps refusing.
        this.propertiesMapped = true;
    }

    @Override // android.view.inspector.InspectionCompanion
    public void readProperties(AppCompatTextView appCompatTextView, PropertyReader propertyReader) {
        if (!this.propertiesMapped) {
            // Reading before mapping would report values under id 0, so this throws the helper's
            // not-initialized exception instead.
            throw PropertyHelper.createNotInitializedException();
        }
        // Both size bounds and the step granularity go through readSize. Each id must stay paired
        // with the getter for the same property.
        PropertyHelper.readSize(propertyReader, this.autoSizeMaxTextSize, appCompatTextView.getAutoSizeMaxTextSize());
        PropertyHelper.readSize(propertyReader, this.autoSizeMinTextSize, appCompatTextView.getAutoSizeMinTextSize());
        PropertyHelper.readSize(propertyReader, this.autoSizeStepGranularity, appCompatTextView.getAutoSizeStepGranularity());
        PropertyHelper.readTextType(propertyReader, this.autoSizeTextType, appCompatTextView.getAutoSizeTextType());
        PropertyHelper.readTintList(propertyReader, this.backgroundTintList, appCompatTextView.getBackgroundTintList());
        PropertyHelper.readTintMode(propertyReader, this.backgroundTintMode, appCompatTextView.getBackgroundTintMode());
        PropertyHelper.readTintList(propertyReader, this.compoundDrawableTintList, appCompatTextView.getCompoundDrawableTintList());
        PropertyHelper.readTintMode(propertyReader, this.compoundDrawableTintMode, appCompatTextView.getCompoundDrawableTintMode());
    }
}
