package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.location.Geolocation
import kotlinx.coroutines.launch

abstract class StepViewModel(application: Application) : BaseViewModel(application) {

    val account: Account? = application.let { it as? BankIDApplication }?.currentAccount()

    private val mutableState = MutableLiveData<StepState>(StepState.Idle)

    val state: LiveData<StepState> = mutableState

    fun requestGeolocation(geolocation: Geolocation) {
        viewModelScope.launch {
            connection().geolocation(geolocation)
        }
    }

}
