/*
 * Shows one received note and lets the caller ask the server to remove a follow-note request.
 * Building the view inflates a list-item layout into itself. bindNote then fills its two text
 * fields and routes image taps to a listener. callNoteCloseApi runs an injected use case in the
 * caller's lifecycle scope and passes each result it emits to a LiveData that it returns.
 */
package com.miretra.android.sendnote.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretra.android.sendnote.data.model.DeleteFollowNoteRequestDto
import com.miretra.android.sendnote.data.model.ReceivedSpecialNoteModel
import app.common.setSafeClickListener
import ui.binding.ListItemBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.dispatch.Result2 as Result
import domain.usecase.DeleteFollowRequestNoteUseCase

class SpecialNoteView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    KoinComponent {

    /**
     * Resolved from Koin on first access, not at construction.
     */
    private val deleteFollowRequestNoteUseCase: DeleteFollowRequestNoteUseCase by inject()
    /**
     * Assigned in init, so bindNote always finds it set.
     */
    private lateinit var binding: ListItemBinding

    init {
        initBinding()
    }

    fun callNoteCloseApi(
        scope: LifecycleCoroutineScope,
        userId: String
    ): LiveData<Result<Unit>> {
        // Each call gets its own LiveData, so observers of an earlier call never see results of a
        // later one.
        val liveData = MutableLiveData<Result<Unit>>()
        deleteFollowRequestNoteUseCase.invoke(
            DeleteFollowNoteRequestDto(
                userId
            )
        ).onEach {
            liveData.value = it
        }.launchIn(scope + coroutineExceptionHandler)
        return liveData

    }

    fun bindNote(
        note: ReceivedSpecialNoteModel,
        listener: OnCrossClickListener){
        binding.subtitleText.text = note.title
        binding.titleText.text = note.note
        binding.imageView.setSafeClickListener {
            listener.onCrossClicked()
        }
    }

    private fun initBinding() {
        // With attachToParent true, the inflated layout becomes a child of this ConstraintLayout.
        binding = ListItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    interface OnCrossClickListener {
        fun onCrossClicked()
    }

    /**
     * This is initialised after init runs, but only callNoteCloseApi reads it, after construction.
     */
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("SpecialNoteView", throwable.message, throwable)
    }

    companion object
}
