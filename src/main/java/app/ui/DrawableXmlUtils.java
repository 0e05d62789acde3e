/*
 * Thin static wrappers over platform calls: reading a TypedArray's changing configurations,
 * creating a drawable from an XML parser position with a theme, and inflating an existing drawable
 * from XML. Each passes its arguments straight through and lets IOException and
 * XmlPullParserException propagate to the caller.
 */
package app.ui;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DrawableXmlUtils {
    public static int getChangingConfigs(TypedArray typedArray) {
        return typedArray.getChangingConfigurations();
    }

    public static Drawable createFromXml(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        return Drawable.createFromXmlInner(resources, xmlPullParser, attributeSet, theme);
    }

    public static void inflateDrawable(Drawable drawable, Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(resources, xmlPullParser, attributeSet, theme);
    }
}
