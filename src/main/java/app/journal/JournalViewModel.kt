package app.journal

import com.miretra.android.base.LWBaseViewModel

/**
 * The view model a filled answer row (app.recommendations.FilledAnswerViewHolder) takes from the
 * session scope; the row calls none of its members, so it holds only the base's state.
 */
class JournalViewModel : LWBaseViewModel()
