package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.koin.core.component.KoinComponent
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.repository.UserRepo
import java.util.NoSuchElementException

/**
 * Paging source keyed by cursor strings. The callback gets the page title and the leading emojis
 * once per first load.
 */
class EmojiDataSource(
    private val topLimited: Boolean,
    private val callback: (title: String?, data: List<EmojiListResponse.Data>) -> Unit,
) : PagingSource<String, EmojiListResponse.Data>(), KoinComponent {

    companion object

    private val userRepoLazy = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<UserRepo>(UserRepo::class, null, null)
    }
    private val userRepo by userRepoLazy

    /**
     * Filled once per instance. A repeated first-page load neither calls the callback again nor
     * refills the list.
     */
    private var topEmojis = mutableListOf<EmojiListResponse.Data>()

    private val mutableStatus = MutableLiveData<String>()
    private val status: LiveData<String> = mutableStatus

    override suspend fun load(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, EmojiListResponse.Data> {
        return try {
            // A null key becomes empty, and an empty key marks the first page.
            val key = params.key ?: ""
            val networkResult = userRepo.getAllEmojiReactions(key)
            var data = mutableListOf<EmojiListResponse.Data>()
            val nextKey = when (networkResult) {
                is NetworkResult.Success -> {
                    val response = networkResult.data as EmojiListResponse
                    if (!response.data.isNullOrEmpty()) {
                        data.addAll(response.data)
                    }

                    // On the first page the leading three emojis are reported through the callback
                    // and left out of the paged list
                    if (key.isEmpty() && (response.total ?: 0) > 8) {
                        if (topEmojis.isEmpty()) {
                            // If data is null while total exceeds 8, this throws and the catch
                            // turns it into an error page.
                            topEmojis.addAll(response.data!!.take(3))
                            callback(response.title, topEmojis)
                        }
                        if (topLimited) {
                            // Only items at index 3 to 7 are kept, and a null next key ends paging
                            // after this page. For example, 20 items leave 5.
                            data = data.drop(3).take(5) as MutableList<EmojiListResponse.Data>
                            null
                        } else {
                            if (topEmojis.isNotEmpty()) {
                                data = data.drop(3) as MutableList<EmojiListResponse.Data>
                            }
                            response.cursor
                        }
                    } else {
                        // When the total is 8 or fewer, the callback gets an empty list and every
                        // item stays in the paged list.
                        if (key.isEmpty()) {
                            callback(response.title, listOf())
                        }
                        response.cursor
                    }
                }
                else -> throw IllegalStateException("Emoji list request failed")
            }
            // The previous key is always null, so loading only moves forward. A failed network
            // result becomes an error page through the catch below.
            PagingSource.LoadResult.Page(data, null, nextKey)
        } catch (exception: Exception) {
            PagingSource.LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<String, EmojiListResponse.Data>): String? {
        return try {
            // Pages carry no previous key, so a refresh restarts from the first page. first()
            // throws on an empty list, and that case returns null.
            state.pages.first().prevKey
        } catch (e : NoSuchElementException) {
            null
        }
    }
}
