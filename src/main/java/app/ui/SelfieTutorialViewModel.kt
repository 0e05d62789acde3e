package app.ui

import android.app.Application
import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.R
import com.weltatro.bus.fragments.selfie.SelfieTutorialPageUiFragment

/** What one tutorial page shows: its animation, the animation's description and where it starts. */
class SelfieTutorialPage(
    @JvmField val animationsResId: Int,
    @JvmField val description: String,
    @JvmField val startPercentage: Float,
)

/**
 * The selfie tutorial's state, shared by the screen and its pages: the page shown, whether it is the
 * last one (the start button replaces next), the title, and which title shows for the orientation
 * (the screen's in portrait, each page's own in landscape). A page's animation plays when its page is
 * reached, and again after it ends while the system runs animations.
 */
class SelfieTutorialViewModel(application: Application) : AndroidViewModel(application) {
    private val titles = application.resources.getStringArray(R.array.selfie_tutorial_titles)
    private val descriptions = application.resources.getStringArray(R.array.selfie_tutorial_descriptions)

    val nextButtonText: String = application.getString(R.string.selfie_tutorial_next)
    val backButtonText: String = application.getString(R.string.selfie_tutorial_start)

    val currentPageLiveData: LiveData<Int> = MutableLiveData(0)
    val lastPageLiveData: LiveData<Boolean> = MutableLiveData(false)
    val titleLiveData: LiveData<String> = MutableLiveData(titles[0])
    val titleVisibilityLiveData: LiveData<Int> = MutableLiveData(View.VISIBLE)

    /** The pages' own title visibility. */
    val stepLiveData: LiveData<Int> = MutableLiveData(View.GONE)

    /** The page whose animation is to play. */
    val finishedLiveData: LiveData<Int?> = MutableLiveData(0)

    fun setOrientation(orientation: Int) {
        val landscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        (titleVisibilityLiveData as MutableLiveData).value = if (landscape) View.GONE else View.VISIBLE
        (stepLiveData as MutableLiveData).value = if (landscape) View.VISIBLE else View.GONE
    }

    fun onPageChanged(position: Int) {
        (currentPageLiveData as MutableLiveData).value = position
        (lastPageLiveData as MutableLiveData).value = position == SelfieTutorialPageUiFragment.PAGE_COUNT - 1
        (titleLiveData as MutableLiveData).value = titles[position]
        (finishedLiveData as MutableLiveData).value = position
    }

    fun nextPage() {
        val page = currentPageLiveData.value ?: 0
        if (page < SelfieTutorialPageUiFragment.PAGE_COUNT - 1) onPageChanged(page + 1)
    }

    fun titelForIndex(index: Int): String = titles[index]

    fun pageItemForIndex(index: Int): SelfieTutorialPage =
        SelfieTutorialPage(R.raw.selfie_tutorial_page, descriptions[index], 0f)

    /** A page that comes into view while it is the current one plays its animation. */
    suspend fun onPageShown(index: Int) {
        if (index == currentPageLiveData.value) (finishedLiveData as MutableLiveData).value = index
    }

    /** Called when a page's animation ends: it plays again unless the system has animations off. */
    fun setAnimationSettings(settings: AnimationSettings) {
        if (settings.enabled) (finishedLiveData as MutableLiveData).value = currentPageLiveData.value
    }
}

/** Whether the system runs animations (its animator duration scale is not zero). */
class AnimationSettings(@JvmField val enabled: Boolean) {
    companion object {
        @JvmStatic
        fun from(context: android.content.Context): AnimationSettings = AnimationSettings(
            android.provider.Settings.Global.getFloat(
                context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f
            ) != 0f
        )
    }
}

/** What the tutorial's buttons tell its screen. */
interface SelfieTutorialListener {
    fun onNextClicked()

    fun onBackClicked()
}

/** The tutorial's pages, one fragment each. */
class SelfieTutorialPagerAdapter(fragment: androidx.fragment.app.Fragment) :
    androidx.viewpager2.adapter.FragmentStateAdapter(fragment) {
    private val factory = SelfieTutorialPageFactory()

    override fun getItemCount(): Int = SelfieTutorialPageUiFragment.PAGE_COUNT

    override fun createFragment(position: Int): androidx.fragment.app.Fragment = factory.create(position)
}
