/*
 * Lets the Android layout inspector read LinearLayoutCompat properties in two phases. First,
 * mapProperties registers each property with the PropertyMapper and stores the integer id it
 * returns. Then readProperties reports a node's current values under those ids. The
 * propertiesMapped flag enforces this order: reading before mapping throws the exception built by
 * PropertyHelper. The orientation and showDividers mappings also receive helper objects
 * constructed with this companion.
 */
package app.ui;

import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Inspection Companion for {@link LinearLayoutCompat}.
 */
public final class LinearLayoutCompatInspectionCompanion implements InspectionCompanion {
  /**
   * Set only after every mapping call succeeds. If mapProperties fails partway, the flag stays
   * false and later reads keep throwing.
   */
  public boolean propertiesMapped = false;
  /**
   * Ids handed back by the mapper. Their values are meaningful only after mapProperties has run.
   */
  public int baselineAlignedId;
  public int baselineIndexId;
  public int gravityId;
  public int orientationId;
  public int weightSumId;
  public int dividerDrawableId;
  public int dividerPaddingId;
  public int measureLargestId;
  public int showDividersId;

  @Override
  public void mapProperties(PropertyMapper propertyMapper) {
    baselineAlignedId = PropertyHelper.mapBaselineAligned(propertyMapper);
    baselineIndexId = AttributeMapper.mapBaselineIndex(propertyMapper);
    gravityId = AttributeMapper.mapGravity(propertyMapper);
    orientationId =
        AttributeMapper.mapOrientationEnum(
            propertyMapper, new StringTableGenerator(LinearLayoutCompatInspectionCompanion.this));
    weightSumId = AttributeMapper.mapWeightSum(propertyMapper);
    dividerDrawableId =
        AttributeMapper.mapDecodedObject(propertyMapper, ResourceIds13.dividerDrawableAttr);
    dividerPaddingId =
        AttributeMapper.mapDecodedInt(propertyMapper, ResourceIds13.dividerPaddingAttr);
    measureLargestId =
        AttributeMapper.mapBooleanSecondary(propertyMapper, ResourceIds13.measureLargestAttr);
    showDividersId =
        AttributeMapper.mapFlagFunction(
            propertyMapper,
            ResourceIds13.showDividersAttr,
            new PermissionSetFactory(LinearLayoutCompatInspectionCompanion.this));
    propertiesMapped = true;
  }

  @Override
  public void readProperties(Object o, PropertyReader propertyReader) {
    // The cast is unchecked, so passing anything that is not a LinearLayoutCompat throws
    // ClassCastException.
    readProperties(((LinearLayoutCompat) o), propertyReader);
  }

  public void readProperties(LinearLayoutCompat node, PropertyReader propertyReader) {
    if (!propertiesMapped) {
      throw PropertyHelper.createNotMappedException();
    }
    // Each read pairs an id with the getter for the same property. For example, gravityId goes
    // with getGravity(), and a mismatch would report a value under the wrong property.
    propertyReader.readBoolean(baselineAlignedId, node.isBaselineAligned());
    PropertyHelper.readIntProperty(
        propertyReader, baselineIndexId, node.getBaselineAlignedChildIndex());
    propertyReader.readGravity(gravityId, node.getGravity());
    PropertyHelper.readEnumProperty(propertyReader, orientationId, node.getOrientation());
    propertyReader.readFloat(weightSumId, node.getWeightSum());
    propertyReader.readObject(dividerDrawableId, node.getDividerDrawable());
    PropertyHelper.readIntProperty(propertyReader, dividerPaddingId, node.getDividerPadding());
    propertyReader.readBoolean(measureLargestId, node.isMeasureWithLargestChildEnabled());
    propertyReader.readIntFlag(showDividersId, node.getShowDividers());
  }
}
