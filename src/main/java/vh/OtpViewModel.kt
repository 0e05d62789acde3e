package vh

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The one-time code screen: the code, the places it can be sent to (the options, one chosen) with the
 * information the instruction names, and which buttons work. While a new code is asked for, only cancel does.
 */
class OtpViewModel : ViewModel() {
    val codeText = MutableLiveData("")
    val options = MutableLiveData<ArrayList<String>>()
    val optionCount = MutableLiveData<Int>()
    val selectedOption = MutableLiveData<String?>()
    val infoText = MutableLiveData<String?>()
    val actionState = MutableLiveData(ActionState(true, true, true))
    private var selected = 0

    fun selectedIndex(): Int = selected

    fun select(index: Int) {
        selected = index
        selectedOption.value = options.value?.getOrNull(index)
    }

    fun setLoading(loading: Boolean) {
        actionState.value = ActionState(true, !loading, !loading)
    }

    /** A new code and where it can be sent; [info] is what the instruction names. */
    fun show(code: String, sendTo: List<String>, info: String?) {
        codeText.value = code
        infoText.value = info
        options.value = ArrayList(sendTo)
        optionCount.value = sendTo.size
        select(if (selected < sendTo.size) selected else 0)
        setLoading(false)
    }
}
