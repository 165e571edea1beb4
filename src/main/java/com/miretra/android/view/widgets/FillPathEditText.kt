/*
 * Turns a path string into an editable sentence whose four-underscore gaps become twelve-character
 * fills, and lets the user type only inside those fills. setPathString finds the gaps, swaps them
 * for non-breaking spaces, tags each with a FillMarker span and installs the input filter, text
 * watcher and click listener. The filter decides whether each edit may land and sets
 * characterTyped; the text watcher then reads that flag while it moves span bounds, bolds a fill
 * on its first typed character and restores blanks for a fill emptied to zero length. Touch,
 * double-tap and selection callbacks map positions to fills and report them to the listeners.
 */
package com.miretra.android.view.widgets

import app.common.hideKeyboard
import app.common.showKeyboard
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Log
import android.view.ActionMode
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText

import com.miretra.android.AppResources
import com.miretra.android.utils.FillMarker
import com.miretra.android.view.widgets.fillPath.CharacterTypeListener
import com.miretra.android.view.widgets.fillPath.FillClickListener
import com.miretra.android.view.widgets.fillPath.FillPathCompleteListener
import com.miretra.android.view.widgets.fillPath.NextClickListener
import com.miretra.android.view.widgets.fillPath.PathCompleteListener

class FillPathEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    /**
     * Fill ranges in text order with start inclusive and end exclusive. The text watcher keeps
     * these offsets in step with edits, and list and answersList both return this same list.
     */
    private val answers = ArrayList<AnswerSpan>()
    /**
     * Set to the end of the touched fill on touch, or to selectionEnd when a selection action mode
     * starts.
     */
    var cursorSelection: Int = 0
    private var onPathCompleteListener: PathCompleteListener? = null
    private var onCharacterTypeListener: CharacterTypeListener? = null
    private var onNextClickListener: NextClickListener? = null
    private var onClickListener: FillClickListener? = null
    private var onKBVisibilityChangeListener: FillPathCompleteListener? = null
    /**
     * Written by the input filter just before each edit is applied, then read by the text watcher
     * for that same edit to tell typing apart from clears and replaces.
     */
    var characterTyped = false
    val list: ArrayList<AnswerSpan>
        get() = this.answers


    val answersList: ArrayList<AnswerSpan>
        get() {
            return answers
        }

    /**
     * Number of fills counted as filled. updateFillCount compares it with the span count to report
     * completion.
     */
    var fillCount = 0

    private val fillFilter = object : InputFilter {

        // Returning null accepts source as typed, while returning the replaced part of dest keeps
        // the old text, so a rejected edit leaves the field unchanged.
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

            onCharacterTypeListener?.onCharacterType()

            //modify this to allow editing of existing character content
            var keep = shouldAcceptChange(dstart, dend, source)

            if (keep) {
                characterTyped = true
                return null
            } else {
                characterTyped = false
                return dest?.subSequence(dstart, dend)
            }
        }
    }

    /**
     * Runs for every click once setPathString has installed it. A click inside a fill opens the
     * keyboard and reports that fill's index; any other click hides the keyboard.
     */
    private val fillClickListener = object : OnClickListener {

        override fun onClick(widget: View) {

            //get position that was clicked
            val position = selectionStart

            var typing = false

            clearFocus()

            for (index in list.indices) {
                val sp = list[index]

                if (sp.start <= position && sp.end >= position) {
                    typing = true
                    requestFocus()

                    onKBVisibilityChangeListener?.onKBvisibilityChange(true)
                    showKeyboard(this@FillPathEditText, context)
                    onNextClickListener?.onNext(true, index)
                }
            }

            if (!typing) {
                onKBVisibilityChangeListener?.onKBvisibilityChange(false)
                hideKeyboard(this@FillPathEditText, context)

            }
            val typingFinal = typing
            // After 10 ms the view regains focus, and the cursor is shown only if the click landed
            // in a fill.
            this@FillPathEditText.postDelayed(object : Runnable {
                override fun run() {
                    this@FillPathEditText.requestFocus()
                    this@FillPathEditText.isCursorVisible = typingFinal
                }
            }, 10)
        }

    }

    /**
     * When any frame on the current call stack is named canPaste or suggest, those callers get -1
     * here instead of the real selection start.
     */
    override fun getSelectionStart(): Int {

        val st = Thread.currentThread().stackTrace

        for (s in st) {
            if (s.methodName == "canPaste" || s.methodName == "suggest")
                return -1
        }

        return super.getSelectionStart()
    }

    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // A change of exactly 12 or 0 characters not caused by typing is a fill being cleared
            // or replaced whole. After a short delay the 12 characters starting at the last
            // selection are selected again.
            if (this@FillPathEditText.isCursorVisible) {
                //when the fill is cleared or replaced, reselect the length of 1 fill.
                if ((count == 12 || count == 0) && ! characterTyped) {
                    this@FillPathEditText.clearFocus()
                    this@FillPathEditText.postDelayed(object : Runnable {
                        override fun run() {
                            this@FillPathEditText.setSelection(lastSelection, lastSelection + 12)
                            this@FillPathEditText.requestFocus()
                        }
                    }, 10)
                }
            }

            for (index in list.indices) {
                val sp = list[index]
                // check if text change in between start and end of sp
                if ((sp.start <= start) && (sp.end >= start)) {
                    sp.end = sp.end - before + count
                    //if first time filled
                    if (!sp.isFilled && characterTyped) {
                        text?.removeSpan(sp.marker)
                        refocus()
                        (charSequence as? SpannableStringBuilder)?.setSpan(StyleSpan(Typeface.BOLD), sp.start, sp.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        sp.isFilled = true
                        updateFillCount(true)
                    }

                    //shift the cursor back and forth after a multi-character replace
                    if (before > 1 && count != 0 && count != 12) {
                        refocus()
                        setSelection(selectionStart - 1, selectionStart - 1)
                        setSelection(selectionStart + 1, selectionStart + 1)
                    }

                    //adjust remaining
                    for (i in index + 1 until list.size) {
                        list[i].start = list[i].start - before + count
                        list[i].end = list[i].end - before + count
                    }
                }
                // This check covers every span, not only the edited one. When a span shrinks to
                // zero length, for example deleting all 12 characters gives end 5-12+12... then 5,
                // its twelve blanks and marker go back, it is selected again and it is counted as
                // unfilled.
                if (sp.end == sp.start) {
                    updateFillCount(false)
                    text?.insert(start, "\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0")
                    (charSequence as? SpannableStringBuilder)?.setSpan(sp.marker, start, start + 12, 0)
                    setSelection(start, start + 12)
                    refocus()
                    sp.isFilled = false
                }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            onCharacterTypeListener?.onCharacterTypeAfter()
        }
    }

    private var lastSelection: Int = 0

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        // Turns the tap point into a text offset and reports a double click for each fill that
        // contains it.
        override fun onDoubleTap(event: MotionEvent): Boolean {

            layout
            val x = event.x + scrollX
            val y = event.y + scrollY
            val line = layout.getLineForVertical(y.toInt())
            val offsetInText = layout.getOffsetForHorizontal(line, x)

            for (sp in list) {
                if (sp.start <= offsetInText && sp.end >= offsetInText) {

                    onClickListener?.onDoubleClickListener(offsetInText, indexOfFill(sp.start, sp.end))
                }
            }
            return true
        }

    })

    /**
     * Check if the change from - to lies within an answer span and may be accepted
     */
    private fun shouldAcceptChange(from: Int, to: Int, source: CharSequence): Boolean {

        var result = false
        var filled = false

        for (sp in answers) {
            if (from >= sp.start && to <= sp.end) {
                result = true
                // With overlapping matches, filled comes from the last matching span.
                filled = sp.isFilled
                //only set selection if it's empty
                if (source.length == 0 && ! filled) {
                    setSelection(sp.start, sp.end)
                }
            }
        }


        var isBlank = true
        if (from < (getText()?.length?:0)) {
            val char = getText()?.get(from)
            isBlank = char == '\u00A0'
        }


        //allow backspace or moving through filled area
        return result && (!isBlank || source.length > 0 || filled)
    }

    /**
     * True when from..to lies entirely inside one fill, both ends inclusive.
     */
    private fun isRangeInFill(from: Int, to: Int): Boolean {

        for (sp in answers) {
            if (from >= sp.start && to <= sp.end) {
                return true
            }
        }

        return false
    }

    init {
        setupEditor()

        // Reads the path string from styled attribute index 0. A missing attribute gives null,
        // which setPathString ignores.
        val a = context.obtainStyledAttributes(attrs, AppResources.FillPathEditText, 0, 0)
        val text = a.getString(0)

        setPathString(text)

        a.recycle()
    }

    /**
     * Return the index of the matching answer span
     * @param from The start position of the AnswerSpan
     * @param to The end position of the AnswerSpan
     * @return the int index, or -1 if no match found
     */
    fun indexOfFill(from: Int, to: Int): Int {

        for (index in answers.indices) {
            val span = answers[index]
            // Returns the first span that encloses from..to, so a range crossing two fills gives
            // -1.
            if (span.start <= from && span.end >= to) {
                return index
            }
        }

        return -1
    }

    /**
     * Consumes every long click so nothing else handles it, and all editors share one instance.
     */
    private class LongClickConsumer : OnLongClickListener {

        override fun onLongClick(v: View): Boolean {
            return true
        }

        companion object {

            val instance = LongClickConsumer()
        }
    }

    /**
     * Drops focus now and takes it back after 30 ms, so focus-dependent state such as the cursor
     * is set up again.
     */
    fun refocus() {
        this@FillPathEditText.clearFocus()
        this@FillPathEditText.postDelayed(object : Runnable {
            override fun run() {
                this@FillPathEditText.requestFocus()
            }
        }, 30)
    }

    /**
     * Picks the fill after the current selection end and returns its 1-based number. With fills
     * 0..12 and 20..32 and the selection at 12, idx becomes 1 and the second fill is chosen; past
     * the last fill idx wraps to 0.
     */
    fun selectNextFill(): Int {
        var idx = 0
        try {

            val selection = selectionEnd
            for (y in answers.indices) {
                if (selection >= answers[y].end) {
                    idx++
                }
                if (selection < answers[y].start) {
                    break
                }
            }

            // With no fills this is a modulo by zero; the exception is caught and 0 is returned.
            idx = idx % answers.size
            val sp = answers[idx]
            // A filled fill is not reselected, so its typed text is not highlighted for
            // replacement.
            if (!sp.isFilled) {
                setSelection(sp.start, sp.end)
            }
            onKBVisibilityChangeListener?.onKBvisibilityChange(true)
            showKeyboard(this, context)
        } catch (ex: Exception) {
            Log.e("FillPathEditText", ": ", ex)
            return 0
        }

        return idx + 1
    }

    fun setPathString(text: String?) {
        if (text == null)
            return
        // A new path replaces the old one: its fills, its edit watcher and the filter that guards them.
        answers.clear()
        fillCount = 0
        removeTextChangedListener(textWatcher)
        setFilters(arrayOf())
        val underscoreCount = 12

        //widen each group of 4 underscores to a full fill
        val path = text.replace("____", "____________")

        var index = 0
        while (index < path.length) {
            //find each ____ group
            if (path[index] == '_') {
                val sp = AnswerSpan()
                sp.start = index
                var end = index
                var finalEnd = -1
                // A span is recorded only when a run of underscores reaches twelve, and it covers
                // exactly those twelve. Shorter runs give no fill, and longer runs still give one
                // fill because index jumps past the whole run.
                while (end < path.length && path[end] == '_') {
                    end++
                    if (end - index == underscoreCount) {
                        finalEnd = end
                    }
                }

                if (finalEnd > 0) {
                    sp.end = finalEnd
                    sp.marker = FillMarker()
                    answers.add(sp)
                }

                index = end
            }

            index++
        }

        if (answers.size > 0) {
            // Swapping underscores for the same number of non-breaking spaces keeps every span
            // offset found above valid.
            val formatted = path.replace("____________", "\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0")

            val spannable = SpannableString(formatted)
            for (span in answers) {
                spannable.setSpan(span.marker, span.start, span.end, 0)
            }

            // The text is set before the filter and watcher are installed. Otherwise the filter
            // would judge the new text and the watcher would shift spans for it.
            setText(spannable)

            val filters = arrayOfNulls<InputFilter>(1)
            filters[0] = fillFilter

            addTextChangedListener(textWatcher)

            setOnClickListener(fillClickListener)

            setFilters(filters)

            // The first fill starts out selected, and focus and the keyboard follow 10 ms later.
            setSelection(answers[0].start, answers[0].end)
            this.postDelayed(object : Runnable {
                override fun run() {
                    this@FillPathEditText.requestFocus()
                    onKBVisibilityChangeListener?.onKBvisibilityChange(true)
                    showKeyboard(this@FillPathEditText, context)
                }
            }, 10)

        }
    }

    private fun setupEditor() {
        // The soft keyboard does not appear by itself on focus; each handler that needs it calls
        // showKeyboard or hideKeyboard directly.
        isLongClickable = false
        isCursorVisible = false
        showSoftInputOnFocus = false
        // onEditorAction forwards IME_ACTION_NEXT to the next-click listener.
        imeOptions = EditorInfo.IME_ACTION_NEXT
        setRawInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)

        setOnLongClickListener(LongClickConsumer.instance)

        setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (event is MotionEvent) {
                    val widget = view as EditText
                    val layout = widget.layout

                    val x = event.x + scrollX
                    val y = event.y + scrollY

                    val line = layout.getLineForVertical(y.toInt())
                    // Offset of the character under the finger, with scrolling added, used to find
                    // the touched fill.
                    val offsetInText = layout.getOffsetForHorizontal(line, x)

                    var touched = 0
                    for (sp in answers) {
                        if (sp.start <= offsetInText && sp.end >= offsetInText) {
                            cursorSelection = sp.end
                            touched++
                        }
                    }

                    if (touched > 0) {
                        this@FillPathEditText.isCursorVisible = true
                        requestFocus()
                        onKBVisibilityChangeListener?.onKBvisibilityChange(false)
                        showKeyboard(this@FillPathEditText, context)
                        // Only touches inside a fill reach the gesture detector, so double taps
                        // outside fills are ignored.
                        gestureDetector.onTouchEvent(event)
                    } else {
                        clearFocus()
                    }

                }
                // Returning false lets the normal EditText touch handling run after this.
                return false
            }
        })

        customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                val start = selectionStart
                val end = selectionEnd

                // Returning false from this callback cancels the action mode, so no selection menu
                // is shown. It is used only to react to a new selection.
                cursorSelection = selectionEnd
                if (selectionEnd > selectionStart) {
                    // A selection starting on a blank is checked again 10 ms later. If it still
                    // ends on a blank it is kept and reported as a double click; otherwise the
                    // keyboard is hidden.
                    if (getText()?.get(selectionStart) == '\u00A0') {
                        this@FillPathEditText.postDelayed(object : Runnable {
                            override fun run() {
                                if (getText()?.get(end - 1) == '\u00A0') {
                                    setSelection(start, end)
                                    onClickListener?.onDoubleClickListener(start, indexOfFill(start, end))
                                } else {
                                    onKBVisibilityChangeListener?.onKBvisibilityChange(false)
                                    hideKeyboard(this@FillPathEditText, context)
                                    isCursorVisible = false
                                }
                            }
                        }, 10)
                        return false
                    }
                }
                // A selection outside every fill hides the keyboard and cursor after a delay, and
                // a selection inside a fill is reported to the click listener.
                if (!isRangeInFill(selectionStart, selectionEnd)) {
                    this@FillPathEditText.postDelayed(object : Runnable {
                        override fun run() {
                            onKBVisibilityChangeListener?.onKBvisibilityChange(false)

                            hideKeyboard(this@FillPathEditText, context)
                            isCursorVisible = false
                        }
                    }, 10)
                } else {
                    onClickListener?.onDoubleClickListener(start, indexOfFill(start, end))
                }
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false // Return false if nothing is done
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false // Return false if nothing is done
            }

            override fun onDestroyActionMode(mode: ActionMode) {

            }
        }
    }

    fun getOnCharacterTypeListener(): CharacterTypeListener? {
        return onCharacterTypeListener
    }

    fun setOnCharacterTypeListener(onCharacterTypeListener: CharacterTypeListener?) {
        this.onCharacterTypeListener = onCharacterTypeListener
    }

    fun getOnClickListener(): FillClickListener? {
        return onClickListener
    }

    fun setOnClickListener(onClickListener: FillClickListener?) {
        this.onClickListener = onClickListener
    }

    fun getOnKBVisibilityChangeListener(): FillPathCompleteListener? {
        return onKBVisibilityChangeListener
    }

    fun setOnKBVisibilityChangeListener(onKBVisibilityChangeListener: FillPathCompleteListener?) {
        this.onKBVisibilityChangeListener = onKBVisibilityChangeListener
    }

    fun getOnNextClickListener(): NextClickListener? {
        return onNextClickListener
    }

    fun setOnNextClickListener(onNextClickListener: NextClickListener?) {
        this.onNextClickListener = onNextClickListener
    }

    fun getOnPathCompleteListener(): PathCompleteListener? {
        return onPathCompleteListener
    }

    fun setOnPathCompleteListener(onPathCompleteListener: PathCompleteListener?) {
        this.onPathCompleteListener = onPathCompleteListener
    }

    /**
     * Reports completion on every change, true only when the filled count equals the number of
     * fills.
     */
    fun updateFillCount(increment: Boolean) {
        if (increment) {
            this.fillCount++
        } else {
            this.fillCount--
        }

        if (fillCount == answers.size) {
            onPathCompleteListener?.onPathComplete(true)
        } else {
            onPathCompleteListener?.onPathComplete(false)
        }
    }

    override fun onEditorAction(actionCode: Int) {
        if (actionCode == EditorInfo.IME_ACTION_NEXT) {
            onNextClickListener?.onNext(false)
        }
    }

    override fun isSuggestionsEnabled(): Boolean {
        return false
    }

    /**
     * Stores start in lastSelection for the text watcher's reselect, clamps stop to the text
     * length and drops negative bounds. For example, with 20 characters, setSelection(10, 22)
     * selects 10..20.
     */
    override fun setSelection(start: Int, stop: Int) {

        if(getText() != null) {
            lastSelection = start
            val end = if (stop > getText()!!.length) getText()!!.length else stop
            if (start > -1 && end > -1) {
                super.setSelection(start, end)
            }
        }

    }

}
