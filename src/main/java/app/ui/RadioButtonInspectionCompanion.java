/*
 * Lets the view inspector show the background, button and compound drawable tint lists and tint
 * modes of an AppCompatRadioButton. mapProperties must run first: it registers six properties with
 * the mapper, stores the returned ids and sets a flag. readProperties then writes the button's
 * current tint values under those ids, and throws the helper's exception if the flag is unset.
 */
package app.ui;

import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class RadioButtonInspectionCompanion implements InspectionCompanion<AppCompatRadioButton> {
    /**
     * Guards readProperties from using ids that were never assigned.
     */
    public boolean mPropertiesMapped = false;
    /**
     * Each id is meaningful only after mapProperties has stored it; the six form a list and mode
     * pair for each tinted part.
     */
    public int mBackgroundTintListId;
    public int mBackgroundTintModeId;
    public int mButtonTintListId;
    public int mButtonTintModeId;
    public int mCompoundDrawableTintListId;
    public int mCompoundDrawableTintModeId;

    @Override
    public void mapProperties(PropertyMapper propertyMapper) {
        mBackgroundTintListId = PropertyHelper.mapBackgroundTintList(propertyMapper, ResourceIds13.BACKGROUND_TINT_LIST);
        mBackgroundTintModeId = PropertyHelper.mapBackgroundTintMode(propertyMapper, ResourceIds13.BACKGROUND_TINT_MODE);
        mButtonTintListId = PropertyHelper.mapButtonTintList(propertyMapper, ResourceIds13.BUTTON_TINT_LIST);
        mButtonTintModeId = PropertyHelper.mapButtonTintMode(propertyMapper, ResourceIds13.BUTTON_TINT_MODE);
        mCompoundDrawableTintListId = PropertyHelper.mapCompoundDrawableTintList(propertyMapper, ResourceIds13.COMPOUND_DRAWABLE_TINT_LIST);
        mCompoundDrawableTintModeId = PropertyHelper.mapCompoundDrawableTintMode(propertyMapper, ResourceIds13.COMPOUND_DRAWABLE_TINT_MODE);
        // Set last, so it becomes true only after all six ids are stored; if a mapping call
        // throws, it stays false.
        mPropertiesMapped = true;
    }

    @Override
    public void readProperties(AppCompatRadioButton appCompatRadioButton, PropertyReader propertyReader) {
        if (this.mPropertiesMapped) {
            // Each id is passed with the matching getter, list ids with tint lists and mode ids
            // with tint modes; swapping them would report the wrong value under a property.
            PropertyHelper.readTintList(propertyReader, this.mBackgroundTintListId, appCompatRadioButton.getBackgroundTintList());
            PropertyHelper.readTintMode(propertyReader, this.mBackgroundTintModeId, appCompatRadioButton.getBackgroundTintMode());
            PropertyHelper.readTintList(propertyReader, this.mButtonTintListId, appCompatRadioButton.getButtonTintList());
            PropertyHelper.readTintMode(propertyReader, this.mButtonTintModeId, appCompatRadioButton.getButtonTintMode());
            PropertyHelper.readTintList(propertyReader, this.mCompoundDrawableTintListId, appCompatRadioButton.getCompoundDrawableTintList());
            PropertyHelper.readTintMode(propertyReader, this.mCompoundDrawableTintModeId, appCompatRadioButton.getCompoundDrawableTintMode());
            return;
        }
        // Reached only when mapProperties has not completed on this instance.
        throw PropertyHelper.notMappedException();
    }
}
