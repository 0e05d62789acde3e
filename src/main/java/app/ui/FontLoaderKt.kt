package app.ui

import android.content.res.AssetManager
import android.os.ParcelFileDescriptor
import java.io.File

/** Creates a font backed by this file. */
public fun File.toFontFamily(
    weight: FontWeight = FontWeight.UNSPECIFIED,
    style: FontStyle = FontStyle.Normal,
    variationSettings: FontVariation.Settings = VariationDefaults.settingsFor(weight, style)
): Font {
    return FileFont(this, weight, style, variationSettings)
}

/** Creates a font backed by the asset at [path] in [manager]. */
public fun toFontFamily(
    path: String,
    manager: AssetManager,
    weight: FontWeight = FontWeight.UNSPECIFIED,
    style: FontStyle = FontStyle.Normal,
    variationSettings: FontVariation.Settings = VariationDefaults.settingsFor(weight, style)
): Font {
    return AssetFont(manager, path, weight, style, variationSettings)
}

/** Creates a font backed by this file descriptor. */
public fun ParcelFileDescriptor.toFontFamily(
    weight: FontWeight = FontWeight.UNSPECIFIED,
    style: FontStyle = FontStyle.Normal,
    variationSettings: FontVariation.Settings = VariationDefaults.settingsFor(weight, style)
): Font {
    return DescriptorFont(this, weight, style, variationSettings)
}
