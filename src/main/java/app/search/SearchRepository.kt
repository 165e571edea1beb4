/*
 * Searches photos through the API service, passing the page argument as orderBy with photosOnly
 * true, and applies RetryTransformer to the returned Observable.
 */
package app.search

import app.api.ApiProvider
import app.dispatch.RetryTransformer
import app.photos.model.Photos
import io.reactivex.Observable

class SearchRepository {
    fun search(
        query: String,
        page: String?,
    ): Observable<Photos> {
        return ApiProvider.getService().searchPhotos(
            query,
            orderBy = page,
            photosOnly = true,
        )
            .compose(RetryTransformer().retryTransformer())
    }
}
