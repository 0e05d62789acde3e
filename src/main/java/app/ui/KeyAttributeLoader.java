/*
 * Copies attribute values from a styled TypedArray into a KeyAttributes object. attributeMap,
 * filled once in the static block, translates each attribute index into a small case number.
 * loadAttributes walks only the indices present in the array and switches on that number to set
 * one field per attribute. Most cases pass the field's current value as the default, so a value
 * that cannot be read leaves the field unchanged. loadAttributesCompat simply forwards to
 * loadAttributes.
 */
package app.ui;

import android.content.res.TypedArray;
import android.util.SparseIntArray;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class KeyAttributeLoader {
    public static final int ATTR_PATH_MOTION_ARC = 4;
    public static final int ATTR_CURVE = 3;
    public static final int ATTR_ELEVATION = 12;
    public static final int ATTR_FRAME_POSITION = 5;
    public static final int ATTR_MOTION_TYPE = 2;
    public static final int ATTR_TRANSITION_EASING = 10;
    public static final int ATTR_PIVOT_Y = 9;
    public static final int ATTR_ROTATION_X = 6;
    public static final int ATTR_ROTATION_Y = 7;
    public static final int ATTR_SCALE = 8;
    public static final int ATTR_PIVOT_X = 11;
    public static final int ATTR_TARGET_ID = 1;

    /**
     * Public and mutable, keyed by attribute index; an index with no entry reads back as 0, which
     * no case handles, so it lands in the default branch.
     */
    public static SparseIntArray attributeMap = new SparseIntArray();

    static {
        attributeMap.append(AttrIds12.attrTargetId, 1);
        attributeMap.append(AttrIds12.attrMotionType, 2);
        attributeMap.append(AttrIds12.attrCurveFit, 3);
        attributeMap.append(AttrIds12.attrPathMotionArc, 4);
        attributeMap.append(AttrIds12.attrFramePosition, 5);
        attributeMap.append(AttrIds12.attrTransitionEasing, 6);
        attributeMap.append(AttrIds12.attrRotationX, 7);
        attributeMap.append(AttrIds12.attrPivotY, 9);
        attributeMap.append(AttrIds12.attrScaleX, 8);
        attributeMap.append(AttrIds12.attrElevation, 11);
        attributeMap.append(AttrIds12.attrTranslationY, 12);
        attributeMap.append(AttrIds12.attrPivotX, 10);
    }

    public static void loadAttributes(KeyAttributes attributes, TypedArray array) {
        // getIndexCount counts only attributes actually present in the array, so unset attributes
        // are never visited and keep their existing values.
        int indexCount = array.getIndexCount();

        for (int i = 0; i < indexCount; ++i) {
            int index = array.getIndex(i);

            switch (attributeMap.get(index)) {
                case 3:
                    // Type 3 is TypedValue.TYPE_STRING: a string is stored as the curve name
                    // itself, while any other value is read as an integer index into
                    // EasingCurves.CURVE_NAMES, so an integer of 2 stores CURVE_NAMES[2]; an index
                    // outside that array throws.
                    if (array.peekValue(index).type == 3) {
                        attributes.curveFit = array.getString(index);
                    } else {
                        attributes.curveFit = EasingCurves.CURVE_NAMES[array.getInteger(index, 0)];
                    }
                    break;
                case 4:
                    attributes.pathMotionArc = array.getInteger(index, attributes.pathMotionArc);
                    break;
                case 5:
                    attributes.framePosition = array.getInt(index, attributes.framePosition);
                    break;
                case 6:
                    attributes.rotationX = array.getFloat(index, attributes.rotationX);
                    break;
                case 7:
                    attributes.rotationY = array.getFloat(index, attributes.rotationY);
                    break;
                case 8:
                    float value = array.getFloat(index, attributes.elevation);
                    attributes.pivotX = value;
                    attributes.elevation = value;
                    break;
                case 9:
                    attributes.pivotY = array.getInt(index, attributes.pivotY);
                    break;
                case 10:
                    attributes.transitionEasing = array.getInt(index, attributes.transitionEasing);
                    break;
                case 11:
                    attributes.pivotX = array.getFloat(index, attributes.pivotX);
                    break;
                case 12:
                    attributes.elevation = array.getFloat(index, attributes.elevation);
                    break;
                case 1:
                    // In layout edit mode the value is first resolved as a resource id, and the
                    // string is used as the name only when that gives -1; at runtime the value's
                    // type decides instead, a string becoming the name and anything else the
                    // resource id.
                    if (MotionLayout.IS_IN_EDIT_MODE) {
                        attributes.resourceId = array.getResourceId(index, attributes.resourceId);
                        if (attributes.resourceId == -1) {
                            attributes.name = array.getString(index);
                        }
                    } else {
                        if (array.peekValue(index).type == 3) {
                            attributes.name = array.getString(index);
                        } else {
                            attributes.resourceId = array.getResourceId(index, attributes.resourceId);
                        }
                    }
                    break;
                case 2:
                    attributes.motionType = array.getInt(index, attributes.motionType);
                    break;
                default:
                    Integer.toHexString(index);
                    attributeMap.get(index);
                    break;
            }
        }

        int motionType = attributes.motionType;
    }

    public static void loadAttributesCompat(KeyAttributes attributes, TypedArray array) {
        loadAttributes(attributes, array);
    }
}
