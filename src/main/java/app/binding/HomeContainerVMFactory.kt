/*
 * Builds the home container view model for ViewModelProvider, handing it the weekly header and the
 * isBCMT flag captured when the factory is made.
 */
package app.binding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader
import com.miretra.android.flow.home.vm.HomeContainerVM

class HomeContainerVMFactory(
    private var header: WeeklyHeader? = null,
    private val isBCMT: Boolean = false
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeContainerVM(header, isBCMT) as T
    }

}
