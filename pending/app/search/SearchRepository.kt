package app.search

import app.api.CoreNetworkManager
import app.dispatch.RetryTransformer
import app.photos.model.Photos
import app.reactive.ReactiveSingle

class SearchRepository {
    fun search(
        query: String,
        page: String?,
    ): ReactiveSingle<Photos> {
        // page is passed as orderBy and results are limited to photos. RetryTransformer supplies
        // retry and scheduling.
        return CoreNetworkManager.getRetrofitService().searchPhotos(
            query,
            orderBy = page,
            photosOnly = true,
        )
            .compose(RetryTransformer().applySchedulers())
    }
}
