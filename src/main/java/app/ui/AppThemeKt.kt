/*
 * Defines the app's theme: named colors and alphas, a small Material color scheme for each mode,
 * two app color sets, text styles and the AppTheme composable that picks among them. AppTheme
 * chooses a Material scheme from darkTheme and dynamicColor and builds dimensions and typography.
 * It publishes these through composition locals wrapped around MaterialTheme, so any content
 * inside can read them. After each composition it also sets the status bar through
 * setStatusBarColor. The JvmName annotation exposes these top-level members to Java as the class
 * AppThemes.
 */
@file:JvmName("AppThemes")

package app.ui

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.weltatro.bus.R

/**
 * Alpha factors applied with Color.copy further down; DisabledAlpha dims both text and button
 * colors in each color set.
 */
const val MediumAlpha = 0.3f
const val DisabledAlpha = 0.38f

val PureWhite = Color(0xFFFFFFFF)
val PureBlack = Color(0xFF000000)
val LightRed = Color(0xFFFC7E7E)
val PaleOrange = Color(0xFFFEF0DD)
val DarkSlate = Color(0xFF1D2B34)
val Orange = Color(0xFFF59C28)
val Green = Color(0xFF60B987)
val Stone = Color(0xFFE8E7E3)
val IceBlue = Color(0xFFEDF7FB)
val PaleBlue = Color(0xFFD6ECF5)
val DeepNavy = Color(0xFF172E3B)
val LightBlue = Color(0xFFBEE1EE)
val SkyBlue = Color(0xFF7DC4DD)
val Navy = Color(0xFF183E4F)
val Midnight = Color(0xFF0B2028)
val TextBlack = Color(0xFF000000)
val TextWhite = Color(0xFFFFFFFF)
val SilverGray = Color(0xFFB1B0AC)
val MediumGray = Color(0xFF9B9A98)
val Red = Color(0xFFE23000)
val RedOrange = Color(0xFFF24618)
val Pebble = Color(0xFFD2D1CD)
val SlateBlue = Color(0xFF456673)
val Peach = Color(0xFFFACD93)
val SteelBlue = Color(0xFF265F79)
/**
 * Derived colors made with copy keep the base RGB and only change alpha, here to 0.6.
 */
val BlackAlpha60 = PureBlack.copy(alpha = 0.6f)
val StoneAlpha60 = Stone.copy(alpha = 0.6f)
/**
 * An alias rather than its own value, so changing Midnight also changes every dark-mode slot that
 * uses DarkBackground.
 */
val DarkBackground = Midnight
val OffWhite = Color(0xFFF0F0F0)
val DimGray = Color(0xFF707070)
val Silver = Color(0xFFCCCCCC)
val LightSilver = Color(0xFFEBEBEB)
val DarkTeal = Color(0xFF1E3139)

/**
 * Only primary and onPrimary are set. Every other role keeps the Material3 baseline from
 * darkColorScheme, and likewise from lightColorScheme below.
 */
val DarkColorScheme = darkColorScheme(
    primary = Navy,
    onPrimary = Color.White,
)

val LightColorScheme = lightColorScheme(
    primary = Stone,
    onPrimary = Color.Black,
)

/**
 * Arguments are positional, so each value's meaning comes from the parameter order of AppColors
 * and the nested color classes. LightAppColors fills the same slots, and AppTheme swaps between
 * the two on darkTheme. For example, the first slot is DarkBackground here and PureWhite in the
 * light set.
 */
val DarkAppColors = AppColors(
    DarkBackground,
    TextWhite,
    Silver,
    TextWhite.copy(alpha = DisabledAlpha),
    RedOrange,
    LightBlue,
    TopBarColors(Navy, TextWhite, TextWhite, TextWhite, Silver),
    CardColors(DarkTeal, Silver, TextWhite, TextWhite, TextWhite, SkyBlue, LightBlue, DarkBackground),
    ButtonColors(IceBlue, IceBlue.copy(alpha = DisabledAlpha), TextWhite.copy(alpha = 0.1f)),
    InputColors(Navy, DarkBackground, Silver.copy(alpha = 0.1f)),
    DividerColors(DarkBackground, LightBlue),
    ChipColors(Navy, TextWhite),
    SelectionColors(DarkBackground, LightBlue, LightBlue),
    SwitchColors(SkyBlue, DarkBackground, MediumGray, PureWhite.copy(alpha = 0.8f), LightBlue),
    RadioColors(SkyBlue, MediumGray, LightBlue),
    LinkColors(LightBlue),
    BadgeColors(SkyBlue, Navy, PureWhite),
    NavigationColors(
        SlateBlue,
        Navy,
        SlateBlue,
        TextWhite,
        TextWhite.copy(alpha = MediumAlpha),
        StoneAlpha60,
        TextWhite.copy(alpha = MediumAlpha),
        SkyBlue,
        LightBlue,
        Navy,
        DarkBackground,
        PureWhite.copy(alpha = MediumAlpha),
        TextWhite,
        TextWhite.copy(alpha = MediumAlpha),
    ),
    NoticeColors(PureWhite, Silver, DeepNavy, DarkSlate, SkyBlue, Orange),
    TabColors(SkyBlue, Color.Transparent, TextWhite, Silver),
    ProgressColors(SkyBlue, DarkBackground),
)

val LightAppColors = AppColors(
    PureWhite,
    TextBlack,
    DimGray,
    TextBlack.copy(alpha = DisabledAlpha),
    Red,
    Navy,
    TopBarColors(Stone, TextBlack, TextBlack, TextBlack, DimGray),
    CardColors(LightSilver, DimGray, TextBlack, TextBlack, TextBlack, Navy, SteelBlue, PureWhite),
    ButtonColors(Navy, Navy.copy(alpha = DisabledAlpha), TextBlack.copy(alpha = 0.1f)),
    InputColors(PureWhite, OffWhite, DimGray.copy(alpha = 0.1f)),
    DividerColors(PureWhite, Navy),
    ChipColors(LightBlue, TextBlack),
    SelectionColors(PureWhite, Navy, Navy),
    SwitchColors(Navy, PureWhite, SilverGray, PureWhite.copy(alpha = 0.8f), SteelBlue),
    RadioColors(Navy, SilverGray, SteelBlue),
    LinkColors(Navy),
    BadgeColors(Navy, Stone, PureWhite),
    NavigationColors(
        Pebble,
        Stone,
        Pebble,
        TextBlack,
        TextBlack.copy(alpha = MediumAlpha),
        BlackAlpha60,
        TextBlack.copy(alpha = MediumAlpha),
        Navy,
        SteelBlue,
        Stone,
        PureWhite,
        DarkBackground.copy(alpha = MediumAlpha),
        TextBlack,
        TextBlack.copy(alpha = MediumAlpha),
    ),
    NoticeColors(PureBlack, DimGray, PaleBlue, PaleOrange, Navy, Orange),
    TabColors(SteelBlue, Color.Transparent, TextBlack, DimGray),
    ProgressColors(Navy, PureWhite),
)

/**
 * Only three Material styles are overridden, all as 16sp default font. The rest keep Material3
 * defaults. MaterialTheme in AppTheme receives this value.
 */
val Typography = Typography(
    bodyMedium = TextStyle(fontSize = 16.sp, fontFamily = FontFamily.Default),
    labelMedium = TextStyle(fontSize = 16.sp, fontFamily = FontFamily.Default),
    labelLarge = TextStyle(fontSize = 16.sp, fontFamily = FontFamily.Default),
)

/**
 * No default is supplied, so reading this local outside an AppTheme provider throws.
 */
val LocalAppDimens = compositionLocalOf<Dimensions> { error("") }

/**
 * Composes content inside the app theme. darkTheme defaults to the system setting, and
 * dynamicColor is off unless the caller asks for it.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colorScheme = when {
        // Dynamic schemes are used only when requested and on Android 12 (S) or newer. Otherwise
        // the static scheme for the mode applies, so dynamicColor is ignored on older devices.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // Edit mode skips the window change, which would otherwise run inside a layout preview.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the status bar follows every
        // change of colorScheme or darkTheme.
        SideEffect {
            setStatusBarColor(view, colorScheme, darkTheme)
        }
    }
    // The value is discarded. Reading the local ties this scope to configuration changes, so the
    // dimensionResource calls below resolve again.
    LocalConfiguration.current
    // A positional mix of resource-backed sizes, fixed dp and sp values, and plain floats. The
    // order must match the Dimensions constructor, because nothing is named.
    val dimensions = Dimensions(
        4.dp,
        dimensionResource(R.dimen.spacing_xxs),
        dimensionResource(R.dimen.spacing_xs),
        dimensionResource(R.dimen.spacing_s),
        dimensionResource(R.dimen.spacing_m),
        dimensionResource(R.dimen.spacing_l),
        dimensionResource(R.dimen.spacing_xl),
        dimensionResource(R.dimen.spacing_xxl),
        32.sp,
        24.sp,
        18.sp,
        16.sp,
        20.sp,
        dimensionResource(R.dimen.icon_size_s),
        dimensionResource(R.dimen.icon_size_m),
        dimensionResource(R.dimen.icon_size_l),
        dimensionResource(R.dimen.icon_size_xl),
        28.sp,
        dimensionResource(R.dimen.corner_radius_s),
        dimensionResource(R.dimen.corner_radius_m),
        1.dp,
        dimensionResource(R.dimen.button_height),
        dimensionResource(R.dimen.input_height),
        dimensionResource(R.dimen.toolbar_height),
        dimensionResource(R.dimen.list_item_height),
        1.dp,
        3.dp,
        4.dp,
        32.dp,
        0.2f,
        0.12f,
        0.27f,
        32.dp,
        0.135f,
        0.15428571f,
        240.dp,
        4.dp,
        8.dp,
        20.dp,
        20.dp,
        16.dp,
        16.dp,
        100.dp,
        20.dp,
        12.dp,
        28.dp,
        2.0f,
        4.dp,
        1.dp,
        1.dp,
        4.dp,
        4.dp,
        1.4f,
        0.45f,
        1.2f,
        24.dp,
        1.2,
        32.dp,
        4.dp,
    )
    // The choice depends on darkTheme alone, not dynamicColor. With dynamic color on, only the
    // Material scheme and the status bar follow the system palette, while app colors stay fixed.
    val appColors = if (darkTheme) DarkAppColors else LightAppColors
    // Trim.None keeps line-height padding above the first line and below the last. Only the 14sp
    // style with a 20sp line height uses it.
    val lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Default.alignment,
        trim = LineHeightStyle.Trim.None,
        mode = LineHeightStyle.Default.mode,
    )
    val appTypography = AppTypography(
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default),
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = 24.sp,
        ),
        TextStyle(
            fontSize = 14.sp,
            fontFamily = FontFamily.Default,
            lineHeight = 20.sp,
            lineHeightStyle = lineHeightStyle,
        ),
        TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default),
    )
    // These locals wrap MaterialTheme, so content can read app dimensions, typography and colors
    // next to Material's own. Content color defaults to the set's primary text color.
    CompositionLocalProvider(
        LocalAppDimens provides dimensions,
        LocalAppTypography provides appTypography,
        LocalAppColors provides appColors,
        LocalContentColor provides appColors.textPrimary,
    ) {
        // Being nested, LinkStyleDefaults.styles() is called where the outer locals are already
        // provided.
        CompositionLocalProvider(LocalLinkSpanStyle provides LinkStyleDefaults.styles()) {
            // Typography here refers to the file's own val, not the material3 class of the same
            // name.
            MaterialTheme(
                colorScheme = colorScheme,
                typography = Typography,
                content = content,
            )
        }
    }
}

/**
 * Colors the status bar with the scheme's primary color. For example, the light static scheme
 * gives a Stone bar with dark icons, because light appearance is set to !darkTheme.
 */
fun setStatusBarColor(view: View, colorScheme: ColorScheme, darkTheme: Boolean) {
    // The view's context must be an Activity for this cast to reach its window.
    val window = (view.context as Activity).window
    window.statusBarColor = colorScheme.primary.toArgb()
    WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
}
