/*
 * Exposes the background, check-mark and compound-drawable tints and tint modes of an
 * AppCompatCheckedTextView to the platform's view inspector. mapProperties must run first: it
 * registers six properties with the mapper, keeps the integer id returned for each, and sets
 * propertiesMapped. readProperties then reads the matching getters of a given view and reports
 * each value under its stored id, tint lists as objects and tint modes as enums.
 */
package app.ui;

import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public final class AppCompatCheckedTextViewInspector implements InspectionCompanion<AppCompatCheckedTextView> {
    /**
     * Guards readProperties, because the six ids below mean nothing until mapProperties has filled
     * them.
     */
    public boolean propertiesMapped = false;
    public int backgroundTintId;
    public int backgroundTintModeId;
    public int checkMarkTintId;
    public int checkMarkTintModeId;
    public int compoundDrawableTintId;
    public int compoundDrawableTintModeId;

    @Override
    public void mapProperties(PropertyMapper propertyMapper) {
        backgroundTintId = PropertyHelper.mapBackgroundTint(propertyMapper, ResourceIds13.backgroundTint);
        backgroundTintModeId = PropertyHelper.mapBackgroundTintMode(propertyMapper,
                ResourceIds13.backgroundTintMode);
        checkMarkTintId = PropertyHelper.mapCheckMarkTint(propertyMapper, ResourceIds13.checkMarkTint);
        checkMarkTintModeId = PropertyHelper.mapCheckMarkTintMode(propertyMapper,
                ResourceIds13.checkMarkTintMode);
        compoundDrawableTintId = PropertyHelper.mapCompoundDrawableTint(propertyMapper,
                ResourceIds13.compoundDrawableTint);
        compoundDrawableTintModeId = PropertyHelper.mapCompoundDrawableTintMode(propertyMapper,
                ResourceIds13.compoundDrawableTintMode);
        // Set only after all six ids are stored, so a mapping call that throws part-way leaves
        // reads refused.
        propertiesMapped = true;
    }

    @Override
    public void readProperties(AppCompatCheckedTextView appCompatCheckedTextView,
                               PropertyReader propertyReader) {
        // Reading before mapping would report values under ids still at their default of zero, so
        // the helper's exception is thrown instead.
        if (!propertiesMapped) {
            throw PropertyHelper.missingPropertiesException();
        }
        PropertyHelper.readObject(propertyReader, backgroundTintId, appCompatCheckedTextView.getBackgroundTintList());
        PropertyHelper.readEnum(propertyReader, backgroundTintModeId, appCompatCheckedTextView.getBackgroundTintMode());
        PropertyHelper.readObject(propertyReader, checkMarkTintId, appCompatCheckedTextView.getCheckMarkTintList());
        PropertyHelper.readEnum(propertyReader, checkMarkTintModeId, appCompatCheckedTextView.getCheckMarkTintMode());
        PropertyHelper.readObject(propertyReader, compoundDrawableTintId,
                appCompatCheckedTextView.getCompoundDrawableTintList());
        PropertyHelper.readEnum(propertyReader, compoundDrawableTintModeId,
                appCompatCheckedTextView.getCompoundDrawableTintMode());
    }
}
