/*
 * Derives the screen's list, header and button streams by combining private LiveData inputs (busy
 * flag, pending state, result marker, pending response) with the application's status source, so
 * each setter below recomputes the dependent streams. The view model owns one native handle:
 * attachHandle releases the previous one and onCleanup releases the current one. prepareMode must
 * run before commitMode, which publishes the chosen mode as a result marker. handleStatus
 * classifies the handle's requests from a snapshot that is closed after use.
 */
package app.ui

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weltatro.bus.application.BankIDApplication

class AuthViewModel(application: Application) : BankIdViewModel4(application) {


    /** Mode chosen by [prepareMode] and sent with [commitMode]. */
    private var mode: CollectionMode? = null

    /**
     * The cast throws ClassCastException if the application is not a BankIDApplication; when the
     * store or its state data is null, statusSource falls back to a MutableLiveData holding no
     * value.
     */
    val updateChecker = (application as BankIDApplication)
        .preferenceStore
    val statusSource: LiveData<StatusInfo> = updateChecker?.stateData() ?: MutableLiveData()


    /**
     * Read by prepareMode and hasStep; any value other than NONE counts as a step.
     */
    var step = ProgressDialogState.NONE

    private val pendingState: MutableLiveData<PendingStateType> = MutableLiveData()
    private val handle = MutableLiveData<NativeHandle>()
    private val resultMarker = MutableLiveData<Marker2?>(null)
    private val busyFlag = MutableLiveData(false)
    override val busy: ValueSource5<Boolean> = mutableValueSource(false)
    private val pendingResponse = MutableLiveData<EventRecord?>(null)



    /**
     * A null response counts as 0, so canGoBack is false until a response with at least one item
     * is set.
     */
    val canGoBack: LiveData<Boolean> = pendingResponse.map { (it?.count() ?: 0) > 0 }

    val showCancel: LiveData<Boolean> =
        combine(canGoBack, pendingState) { canGoBack, pendingState ->
            canGoBack == true && pendingState == PendingStateType.PENDING
        }

    val isCompleted: LiveData<Boolean> = completionTracker.lift()


    private fun filterItems(
        vm: AuthViewModel,
        filtered: Boolean?,
        pendingReview: StatusInfo?
    ): List<FontSpec2> {


        val m = vm.itemRegistry().items().filter {
            // DEFAULT is kept only when the status state is NONE or ALTERNATE; a null status gives
            // a null state, so DEFAULT is dropped, while every other item always passes.
            !(it == FontSpec2.DEFAULT && pendingReview?.state() != FlagState.NONE && pendingReview?.state() != FlagState.ALTERNATE)
        }

        return m
    }


    val items: LiveData<List<FontSpec2>> = combine(busyFlag, statusSource) { busy, status ->
        filterItems(this, busy, status)
    }

    override val itemsFlow: ValueSource5<List<BaseRequest4>> =
        combine(
            primaryTag,
            showCancel,
            resultMarker,
            pendingResponse,
            items
        ) { status, cancelVisible, marker, response, list ->
            requestsFor(this, status, cancelVisible, marker, response, list)
        }.asStream().asValueSource(viewModelScope, FlowDispatcher.main.io(), DefaultIds.empty())

    override val itemsNode: ValueSource5<List<ListEntry>> =
        combine(primaryTag, canGoBack, isCompleted, inProgress) { status, canGoBack, completed, loading ->
            buildItems(status, canGoBack, completed, loading)
        }.asStream()
            .asValueSource(viewModelScope, FlowDispatcher.main.io(), DefaultIds.empty())


    override val summary: ValueSource5<NamedLists?> = combine(primaryTag, canGoBack) { status, canGoBack ->
            createHeader(status, canGoBack)
    }.asStream().asValueSource(viewModelScope, FlowDispatcher.main.io(), null)


    private fun requestsFor(
        vm: AuthViewModel,
        status: String?,
        cancelVisible: Boolean?,
        marker: Marker2?,
        response: EventRecord?,
        list: List<FontSpec2>?
    ): List<BaseRequest4> {
        // The third argument is true for ClosedMarker or for a ModeMarker whose mode is STANDARD;
        // a ModeMarker carrying INLINE or null gives false, and a null list becomes empty.
        return vm.createRequests(
            response,
            if (cancelVisible == true) CancelButton(false) else NoButton,
            marker == ClosedMarker || marker is ModeMarker && marker.mode() == CollectionMode.STANDARD,
            list ?: DefaultIds.empty()
        )
    }

    private fun buildItems(
        status: String?,
        fabricEnabled: Boolean?,
        isBusy: Boolean?,
        isLoading: Boolean?
    ): List<ListEntry> {
        val stepUpStatus = CollectionUtils.emptyMutableList<ListEntry>()

        // The itemsNode stream passes canGoBack as fabricEnabled and isCompleted as isBusy; while
        // loading, the card reader entry appears only once completed, otherwise it comes first
        // with both flags, followed by a progress item and a flag.
        if (isLoading == true) {
            stepUpStatus.add(ProgressItem(true))
            if (isBusy == true) {
                stepUpStatus.add(CardReaderRequest(fabricEnabled == true))
            }
        } else {
            stepUpStatus.add(CardReaderRequest(fabricEnabled == true, isBusy == true))
            stepUpStatus.add(ProgressItem(true))
            stepUpStatus.add(BooleanFlag(true))
        }
        return CollectionUtils.toReadOnly(stepUpStatus)
    }

    override fun onCleanup() {
        super.onCleanup()
        // Releases the native handle still held when the view model is torn down.
        handle.value?.release()
    }

    override fun onRequest(request: BaseRequest4) {
        super.onRequest(request)
        // Only requests with a payload mark the view model busy; nothing in this class sets the
        // flag back to false.
        if (request.payload() != null) {
            busyFlag.value = true
        }
    }

    fun setPendingState(state: PendingStateType) {
        pendingState.value = state
    }

    fun setResultMarker(marker: Marker2) {
        resultMarker.value = marker
    }

    fun clearResultMarker() {
        resultMarker.value = null
    }

    fun setPendingResponse(response: EventRecord) {
        pendingResponse.value = response
    }

    /** Releases the previous handle before the new one takes its place. */
    fun attachHandle(newHandle: NativeHandle) {
        // Releasing first keeps the replaced handle from staying open; the new handle, wrapped as
        // the pending response, then drives canGoBack.
        handle.value?.release()
        handle.value = newHandle
        setPendingResponse(EventRecord(newHandle))
    }

    fun hasStep(): Boolean = step != ProgressDialogState.NONE

    fun prepareMode() {
        // Only INLINE maps to INLINE; NONE and every other step give STANDARD.
        mode = when (step) {
            ProgressDialogState.INLINE -> CollectionMode.INLINE
            else -> CollectionMode.STANDARD
        }
    }

    fun commitMode() {
        // Without a prior prepareMode the marker carries null, and clearing mode means a second
        // commit also sends null.
        setResultMarker(ModeMarker(mode))
        mode = null
    }

    fun handleStatus(): HandleStatus {
        // Availability is checked before the handle is touched; a null handle yields EMPTY, and
        // with two requests where one needs step-up 18 and is not completed the result is PENDING.
        if (!AvailabilityCheck.isAvailable(context())) {
            return HandleStatus.UNAVAILABLE
        }
        val result = handle.value?.snapshot()?.use { snapshot ->
            when {
                snapshot.count() == 0 -> HandleStatus.EMPTY
                !anyMatches(snapshot, SingleArgFunction { isRecoverable(it) }) -> HandleStatus.NONE_RECOVERABLE
                !anyMatches(snapshot, SingleArgFunction { hasPendingResult(it) }) -> HandleStatus.ALL_COMPLETED
                else -> HandleStatus.PENDING
            }
        }
        return result ?: HandleStatus.EMPTY
    }

    /** Each request is released after the predicate has looked at it. */
    private fun anyMatches(
        handle: NativeHandle,
        predicate: SingleArgFunction<in NativeRequest, Boolean>
    ): Boolean {
        val count = handle.count()
        for (i in 0 until count) {
            // Throws if an index below count returns null; each request is released before an
            // early return, so none stays open.
            val request = handle.itemAt(i)!!
            val matches = predicate.invoke(request)
            request.release()
            if (matches) {
                return true
            }
        }
        return false
    }

    companion object Helpers {

        fun createHeader(filtered: String?, isLoading: Boolean?): NamedLists {
            // The summary stream passes canGoBack as isLoading, so DefaultArgsState reflects
            // whether going back is possible.
            val r = DefaultIds.of(DefaultArgsState(isLoading == true), StatusSurface(true))
            return NamedLists(
                cross = r,
                images = CollectionUtils.singleItemList(HeaderImage(true)),
            )
        }

        /**
         * True only when stepUpRequired(18) holds and the request is not yet completed.
         */
        fun isRecoverable(empty: NativeRequest) = empty.stepUpRequired(18) && !empty.isCompleted()

        fun hasPendingResult(empty: NativeRequest): Boolean {
            return !empty.isCompleted()
        }
    }
}
