package com.weltatro.bus.activities.widgets

import android.app.Application
import android.view.View
import com.weltatro.bus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderTypeBannerTest {

    private val banner = OrderTypeBanner(RuntimeEnvironment.getApplication())

    private fun shownIcon(): Int {
        assertEquals(View.VISIBLE, banner.iconView.visibility)
        return shadowOf(banner.iconView.drawable).createdFromResId
    }

    @Test
    fun theIconFollowsTheOrderTypeItsFormAndHighlight() {
        // A plain order in the full form has no icon.
        banner.setOrderType(0)
        assertEquals(View.INVISIBLE, banner.iconView.visibility)

        banner.setOrderType(2)
        assertEquals(R.drawable.order_icon_type2_style1, shownIcon())
        banner.setCompact(true)
        assertEquals(R.drawable.order_icon_type2_compact, shownIcon())
        banner.setHighlighted(true)
        assertEquals(R.drawable.order_icon_type2_compact_highlighted, shownIcon())
        banner.setOrderType(1)
        assertEquals(R.drawable.order_icon_type1_compact_highlighted, shownIcon())
        banner.setOrderType(3)
        assertEquals(R.drawable.order_icon_compact_highlighted, shownIcon())
    }

    @Test
    fun anOrderWithDetailShowsTheDetailIconWhateverItsType() {
        banner.setOrderType(1)
        banner.setHasDetail(true)
        assertEquals(R.drawable.order_icon_detail, shownIcon())
        banner.setCompact(true)
        assertEquals(R.drawable.order_icon_detail_compact, shownIcon())
    }
}
