package app.ui

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's colours, light or dark, that AppTheme provides ([LocalAppColors]). */
class AppColors(
    val background: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textDisabled: Color,
    val error: Color,
    val accent: Color,
    val topBar: TopBarColors,
    val card: CardColors,
    val button: ButtonColors,
    val input: InputColors,
    val divider: DividerColors,
    val chip: ChipColors,
    val selection: SelectionColors,
    val switch: SwitchColors,
    val radio: RadioColors,
    val link: LinkColors,
    val badge: BadgeColors,
    val navigation: NavigationColors,
    val notice: NoticeColors,
    val tab: TabColors,
    val progress: ProgressColors,
)

class TopBarColors(val background: Color, val title: Color, val navigationIcon: Color, val action: Color, val subtitle: Color)

class CardColors(
    val background: Color,
    val border: Color,
    val title: Color,
    val text: Color,
    val icon: Color,
    val accent: Color,
    val highlight: Color,
    val inner: Color,
)

class ButtonColors(val container: Color, val disabledContainer: Color, val ripple: Color)

class InputColors(val container: Color, val background: Color, val hint: Color)

class DividerColors(val background: Color, val line: Color)

class ChipColors(val container: Color, val content: Color)

class SelectionColors(val background: Color, val border: Color, val check: Color)

class SwitchColors(val checkedTrack: Color, val checkedThumb: Color, val uncheckedTrack: Color, val uncheckedThumb: Color, val focus: Color)

class RadioColors(val selected: Color, val unselected: Color, val focus: Color)

class LinkColors(val text: Color)

class BadgeColors(val container: Color, val content: Color, val border: Color)

class NavigationColors(
    val background: Color,
    val selectedBackground: Color,
    val pressedBackground: Color,
    val text: Color,
    val disabledText: Color,
    val scrim: Color,
    val divider: Color,
    val icon: Color,
    val selectedIcon: Color,
    val bar: Color,
    val sheet: Color,
    val handle: Color,
    val label: Color,
    val disabledLabel: Color,
)

class NoticeColors(val text: Color, val secondaryText: Color, val infoBackground: Color, val warningBackground: Color, val infoIcon: Color, val warningIcon: Color)

class TabColors(val indicator: Color, val background: Color, val selectedText: Color, val text: Color)

class ProgressColors(val indicator: Color, val track: Color)

val LocalAppColors = compositionLocalOf<AppColors> { error("") }
