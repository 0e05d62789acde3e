/*
 * Lets the view inspector read four SearchView properties. mapProperties registers each property
 * with the mapper and keeps the returned ids, and readProperties reports current values under
 * those ids. mapProperties must run first, since readProperties throws until it has.
 */
package app.ui;

import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import androidx.appcompat.widget.SearchView;

public final class SearchViewInspector implements InspectionCompanion<SearchView> {
    public boolean mapped = false;

    public int imeOptionsId;
    public int inputTypeId;
    public int booleanId;
    public int iconifiedId;

    @Override
    public void mapProperties(PropertyMapper mapper) {
        imeOptionsId = AttributeMapper.mapImeOptions(mapper);
        // The id kept here is registered through mapMaxWidth and later carries getMaxWidth.
        inputTypeId = AttributeMapper.mapMaxWidth(mapper);
        booleanId = AttributeMapper.mapDecodedBooleanAlt(mapper, ResourceIds13.booleanAttr);
        iconifiedId = AttributeMapper.mapObjectQuaternary(mapper, ResourceIds13.objectAttr);
        mapped = true;
    }

    @Override
    public void readProperties(SearchView o, PropertyReader propertyReader) {
        if (!mapped) {
            throw PropertyHelper.throwUnmapped();
        }
        PropertyHelper.readProperty(propertyReader, imeOptionsId, o.getImeOptions());
        PropertyHelper.readProperty(propertyReader, inputTypeId, o.getMaxWidth());
        // booleanId carries isIconfiedByDefault and iconifiedId carries getQueryHint.
        propertyReader.readBoolean(booleanId, o.isIconfiedByDefault());
        propertyReader.readObject(iconifiedId, o.getQueryHint());
    }
}
