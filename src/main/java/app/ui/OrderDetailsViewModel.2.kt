package app.ui

import androidx.lifecycle.LiveData
import com.weltatro.cava.orderdetails.MultiTransaction
import com.weltatro.cava.orderdetails.SingleTransaction

/**
 * Every member below routes through call, so its result depends on the selector number alone; the
 * class keeps no state apart from mode and initialized.
 */
@ViewModelMarker
class OrderDetailsViewModel : BaseViewModel() {
    val mode: Int
    var initialized = false

    /**
     * The second argument is true only when mode equals 2; any other mode value passes false.
     */
    fun items(): List<ItemFactory> = ChannelDefaults.itemsFor(describe(), mode == 2)

    /**
     * Each getter dispatches on every read without caching, and a null or differently typed result
     * makes the cast throw.
     */
    val text: String get() = call(498253) as String

    /**
     * Only LiveData is checked at runtime, not its element type, so a wrong value type fails
     * later, where an observer reads it.
     */
    val textLiveData: LiveData<String> get() = call(265751) as LiveData<String>

    /**
     * A boxed Int is required here; a different numeric type such as Long still fails the cast.
     */
    val count: Int get() = call(46514) as Int

    val limit: Int get() = call(504893) as Int

    val config: DecodedConfig get() = call(14) as DecodedConfig

    val events: LiveData<SignUiEvent> get() = call(245815) as LiveData<SignUiEvent>

    val subtitle: String get() = call(365409) as String

    val isActive: Boolean get() = call(53162) as Boolean

    val status: String get() = call(511550) as String

    val isReady: Boolean get() = call(179409) as Boolean

    val message: String get() = call(53171) as String

    /**
     * Clearing is handed to the dispatcher under its own selector.
     */
    override fun onCleared() {
        call(611162)
    }

    /**
     * The texts object is passed on as the sole payload element.
     */
    fun textFor(texts: DisplayTexts): String = call(119610, texts) as String

    val isCancellable: Boolean get() = call(617841) as Boolean

    val showsFooter: Boolean get() = call(611190) as Boolean

    val hint: String get() = call(597880) as String

    val multiTransaction: MultiTransaction get() = call(425175) as MultiTransaction

    fun accepts(slot: EventSlot): Boolean = call(418517, slot) as Boolean

    val isLoading: Boolean get() = call(631107) as Boolean

    val detail: String get() = call(378691) as String

    val isRunning: Boolean get() = call(79737) as Boolean

    /**
     * The Boolean is boxed and sent as the single payload value.
     */
    fun setFlagged(value: Boolean) {
        call(252485, value)
    }

    fun reset() {
        call(564664)
    }

    val caption: String get() = call(358760) as String

    /**
     * Reads and writes use different selectors, so the getter and setter are separate dispatches.
     */
    var isVisible: Boolean get() = call(325553) as Boolean
        set(value) { call(59839, value) }

    val summary: String get() = call(544742) as String

    val note: String get() = call(345466) as String

    val prompt: String get() = call(73118) as String

    val isSelected: Boolean get() = call(53177) as Boolean

    val code: String get() = call(538120) as String

    val name: String get() = call(345462) as String

    val keyHolder: ObfuscatedKeyHolder get() = call(6658) as ObfuscatedKeyHolder

    val messages: LiveData<NativeMessage> get() = call(631102) as LiveData<NativeMessage>

    val isPending: Boolean get() = call(491614) as Boolean

    /**
     * Each read dispatches again, so two reads can return different instances.
     */
    val transaction: SingleTransaction get() = call(119609) as SingleTransaction

    val isDone: Boolean get() = call(332170) as Boolean

    val isClosed: Boolean get() = call(577988) as Boolean

    // Forwards a selector and its arguments to the shared dispatcher.
    fun call(atoms: Int, vararg payload: Any?): Any? = dispatch(atoms, *payload)

    val isOpen: Boolean get() = call(99674) as Boolean

    fun refresh() {
        call(531489)
    }

    val header: String get() = call(338805) as String

    val retryCount: Int get() = call(657700) as Int

    val subject: String get() = call(6654) as String

    val isEditable: Boolean get() = call(338812) as Boolean

    val isRequired: Boolean get() = call(53197) as Boolean

    /**
     * The message is forwarded unchanged as the only payload.
     */
    fun handle(message: NativeMessage) {
        call(471703, message)
    }
}
