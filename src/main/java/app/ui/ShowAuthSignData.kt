/*
 * Request with fixed labels and icon; only the analytics event varies, defaulting to
 * AnalyticsEvent.DEFAULT.
 */
package app.ui

internal data class ShowAuthSignData(
    override val event: AnalyticsEvent? = AnalyticsEvent.DEFAULT,
) : BaseRequest(
    title = labelOf(""),
    subtitle = labelOf(""),
    iconRes = ImageIds.ICON,
)
