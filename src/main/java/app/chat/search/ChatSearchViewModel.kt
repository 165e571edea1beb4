/*
 * Runs a photo search through SearchRepository and exposes the result as LiveData. Successes are
 * written to searchResult, and errors go to the base class's dispatchOnError.
 */
package app.chat.search

import app.image.addDisposableIfNotNull
import androidx.lifecycle.MutableLiveData
import app.photos.model.Photos
import app.search.SearchRepository
import com.miretra.android.base.LWBaseViewModel as BaseViewModel

class ChatSearchViewModel : BaseViewModel() {
    private val searchRepository = SearchRepository()
    val searchResult = MutableLiveData<Photos>()

    private fun postResult(result: Photos) {
        // Setting value must happen on the main thread, so the repository stream has to deliver
        // there.
        searchResult.value = result
    }

    fun search(query: String, type: String?) {
        // Each call adds its own subscription to compositeDisposable, and earlier searches are not
        // cancelled here.
        compositeDisposable.addDisposableIfNotNull(searchRepository.search(query, type)
                .subscribe(this::postResult, this::dispatchOnError))
    }

}
