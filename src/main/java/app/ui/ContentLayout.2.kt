package app.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R

object ContentLayout {
    /** Start page logo; in portrait a spacer sized from the window height sits above it. */
    @Composable
    fun StartPageLogo(
        scope: ColumnScope,
        isLandscape: Boolean,
        snapshot: SettingsSnapshot,
    ) {
        val cfg = ConfigSource.current
        val configuration = LocalConfiguration.current
        val density = LocalDensity.current
        val windowInfo = LocalWindowInfo.current
        val landscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val windowHeight = with(density) { windowInfo.containerSize.height.toDp() }
        val sizeName = if (landscape) cfg.logoLandscape() else cfg.logoPortrait()
        val padDp = sizeName * windowHeight
        var scopedModifier = with(scope) { Modifier.align(Alignment.CenterHorizontally) }
            .height(cfg.logoHeightRatio() * windowHeight)
        if (isLandscape) {
            // Centre the logo vertically within the logo area, never with negative padding.
            val topPadding = ((StartScreenDimens.logoAreaSize - cfg.logoWidth()) / 2).coerceAtLeast(0.dp)
            val bottomPadding = cfg.logoBottomPadding()
            scopedModifier = with(scope) {
                Modifier.padding(top = topPadding, end = cfg.logoEndPadding(), bottom = bottomPadding)
                    .align(Alignment.End)
            }.width(cfg.logoWidth())
        }
        val sizedModifier = scopedModifier.aspectRatio(1.0541517f)
        val wideClip = remember { MutableInteractionSource() }
        val colored = sizedModifier.drawGradient(snapshot, interactionSource = wideClip)
        if (!isLandscape) Spacer(Modifier.height(padDp))
        Image(
            painter = painterResource(R.drawable.start_page_logo),
            contentDescription = null,
            modifier = colored,
            contentScale = ContentScale.Fit,
        )
    }

    fun wrapSource(
        query: (RequestOptions) -> Unit,
        parts: NodeBase,
    ): Unit = cachedCall(33219, query, parts) as Unit

    fun wrapSpecSimple(
        action: (RequestOptions) -> Unit,
        spec: RequestOptions,
    ): Unit = cachedCall(245833, action, spec) as Unit

    fun wrapSimple(libraries: (NodeBase) -> Unit): Unit = cachedCall(624444, libraries) as Unit

    /** Content panel: wide layout when audited or on a tablet, large-font handling from the configured scale. */
    @Composable
    fun contentPanel(
        isTablet: Boolean,
        title: String,
        items: List<RequestOptions>,
        span: (RequestOptions) -> Unit,
        queries: (RequestOptions) -> Unit,
        gridBacked: (RequestOptions) -> Unit,
        audit: Boolean,
        viewModel: List<NodeBase>,
        fileName: ((SelectionResult) -> Unit) -> Unit,
        requestedImage: String,
        numberOfTasks: List<NodeBase>,
        taskCushion: List<NodeBase>,
        modifier: (NodeBase) -> Unit,
        modifier2: Modifier = Modifier,
        horizontalArrangement: Color2? = null,
    ) {
        val cfg = ConfigSource.current
        val configuration = LocalConfiguration.current
        val expanded = audit || isTablet
        val halfCurly = configuration.fontScale >= cfg.largeFontScale()
        val anySelected = items.any { it.isSelected() }
        ContentHost.show {
            ContentPanelBody(
                modifier2,
                cfg,
                halfCurly,
                expanded,
                viewModel,
                fileName,
                requestedImage,
                numberOfTasks,
                taskCushion,
                modifier,
                horizontalArrangement,
                anySelected,
                isTablet,
                title,
                items,
                span,
                queries,
                gridBacked,
            )
        }
    }

    /** Footer grid: column count from the available width, limited to the given range. */
    @Composable
    fun footerBar(
        leading: Dp,
        trailing: Int,
        slop: Int,
        variant: Boolean,
        content: List<RequestOptions>,
        modifier: (RequestOptions) -> Unit,
        targetRight: (RequestOptions) -> Unit,
        targetTop: (RequestOptions) -> Unit,
        cfg: LayoutConfig,
        scope: BoxWithConstraintsScope,
    ) {
        val footerHeightPx = (scope.maxWidth / leading).toInt().coerceIn(trailing, slop)
        ArrangeHelper.place(
            footerHeightPx,
            Modifier.fillMaxWidth(if (variant) 0.5f else 1.0f),
            false,
        ) {
            FooterItems(content, modifier, targetRight, targetTop, cfg)
        }
    }

}
