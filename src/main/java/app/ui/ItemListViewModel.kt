/*
 * Base ViewModel that keeps a zoom scale with a derived flag at the 2x limit and a nullable status
 * message, and turns event and flag state into a list of request items. Subclasses supply the four
 * sources. itemsFlow combines the request source with a merge step that hands the resulting set to
 * the caller's function. The application passed in must be the app's own application subclass,
 * because both account and settings are read from it through a cast.
 */
package app.ui

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.weltatro.bus.application.BankIDApplication

/**
 * Base ViewModel holding zoom scale, status message and status item state.
 */
abstract class ItemListViewModel(
    application: Application
) : BaseViewModel(application) {

    val account: AuthViewModel2 = (application as BankIDApplication).account

    val settings: SettingsRegistry = (application as BankIDApplication).settingsRegistry

    // ---------- Zoom ----------
    /** Current zoom scale */
    val scale = MutableLiveData(1f)

    /** Whether zoom limit was reached */
    val zoomReached: LiveData<Boolean> = scale.map { scale ->
        scale >= 2f
    }

    val message = MutableLiveData<String?>()

    /**
     * Sets the zoom [scale].
     */
    fun setScale(scale: Float) {
        this.scale.value = scale
    }

    /**
     * Deliver status message
     */
    fun setMessage(message: String?) {
        this.message.value = message
    }

    open fun clearRequest(request: BaseRequest) {
        // Only a non-null token is stored; a request without one leaves settings unchanged.
        request.token?.let { settings.store(it) }
    }

    fun itemsFlow(
        items: SingleArgFunction<in Set<BaseRequest>, Unit>,
    ) = combineSets(sourceItems(), SetMergeLambda(items, null))

    abstract fun sourceItems(): ValueSource5<List<BaseRequest>>
    abstract fun flagSource(): ValueSource5<Boolean>
    abstract fun namedLists(): ValueSource5<NamedLists>
    abstract fun elements(): ValueSource5<List<NodeBase>>

    fun buildItems(
        state: EventRecord?,
        flag: FlagState?,
        extra: Boolean,
        names: List<FontSpec2>,
    ): List<BaseRequest> {
        // A missing state counts as having errors, so a null state with a BooleanFlag still yields
        // one entry.
        val hasErrors = state == null || state.count > 0
        return buildList {
            when {
                flag is BooleanFlag && hasErrors -> {
                    when {
                        flag.isEnabled() -> add(Settings8())
                        else -> add(StyleConfig())
                    }
                }
                state != null -> {
                    val hasVisible = state.visibleCount > 0
                    val hasUnread = state.unreadCount > 0
                    // Only an expiring state whose minutesBetween result is 60 or less counts as
                    // disabled.
                    val disabled = state.isExpiring &&
                        minutesBetween(state.expiryDay, state.expiryMonth) <= 60
                    // The first matching case wins, so a disabled state that also has unread items
                    // adds only the LabeledValue entry.
                    when {
                        disabled -> {
                            val datePattern = DatePattern.fromCode(state.type)
                            val entry = DateHelper.formatRange(
                                state.expiryDay, state.expiryMonth, datePattern
                            )
                            add(LabeledValue(entry))
                        }
                        hasUnread -> add(Wrapper5())
                        hasVisible -> add(ShowAuthSignData())
                        state.type == 0 -> add(AccessibilityState())
                        else -> {
                            // This branch may add zero to three entries, depending on extra and
                            // which font specs appear in names.
                            if (extra) add(AdditionalEntry())
                            if (FontSpec2.DEFAULT in names) add(StyledText(FontSpec2.DEFAULT))
                            if (FontSpec2.ALTERNATE in names) add(ShadowSpec())
                        }
                    }
                    // This is appended after whichever entry was chosen above, so the list can
                    // hold two items.
                    if (state.hasWarning) {
                        add(StateHolder23())
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun isOverLimit(value: Float) = isAtLimit(value)

        /** Whether the scale has reached the zoom limit. */
        @JvmStatic
        fun isAtLimit(scale: Float): Boolean = scale >= 2f
    }
}
