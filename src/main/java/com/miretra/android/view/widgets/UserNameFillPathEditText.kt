/*
 * Turns a path string into an editable line where each run of underscores becomes a fill of twelve
 * non-breaking spaces for the user to type letters and digits into, while the rest of the text
 * stays fixed. setPathString builds the fills as AnswerSpan ranges, then installs the input filter
 * and the text watcher. The filter refuses edits outside a fill; the watcher moves fill bounds as
 * text changes, bolds a fill once typed into, puts blanks back in an emptied one and reports
 * completeness through updateFillCount. Touch, click, double-tap and selection handlers map a
 * position to a fill and show or hide the keyboard through the listeners. For each edit the filter
 * sets characterTyped before the watcher reads it, and the setSelection override keeps
 * lastSelectionStart so the watcher can reselect a fill.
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

class UserNameFillPathEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    private var characterTypeListener: CharacterTypeListener? = null
    private var pathCompleteListener: PathCompleteListener? = null
    private var nextClickListener: NextClickListener? = null
    private var fillClickListener: FillClickListener? = null
    private var keyboardVisibilityListener: FillPathCompleteListener? = null
    /**
     * Number of fills currently marked filled; updateFillCount compares it with fills.size to
     * report completion.
     */
    var fillCount = 0
    /**
     * The input filter sets this to true when it lets an edit through and to false when it refuses
     * one. The text watcher, which runs after the filter for the same edit, marks a fill filled
     * only when it is true.
     */
    var characterTyped = false
    /**
     * Set to the end of the fill last touched, or to the selection end when a selection action
     * mode starts.
     */
    var cursorSelection = 0
    /**
     * Start of the last range passed to setSelection, which the text watcher uses to select a
     * twelve-character placeholder again.
     */
    private var lastSelectionStart = 0

    /**
     * Runs before the properties declared below it are initialised, so setupEditor only installs
     * handlers that reach fills and gestureDetector later, at event time.
     */
    init {
        setupEditor()
    }

    /**
     * Fills in text order; each holds its current start and end offsets, its filled flag and the
     * marker span over its placeholder.
     */
    private val fills = ArrayList<AnswerSpan>()

    var onCharacterTypeListener: CharacterTypeListener?
        get() = characterTypeListener
        set(value) { characterTypeListener = value }

    /**
     * Set Path complete listener This will get called when Path is fully filled.
     */
    var onPathCompleteListener: PathCompleteListener?
        get() = pathCompleteListener
        set(listener) {
            pathCompleteListener = listener
        }

    var onClickListener: FillClickListener?
        get() = fillClickListener
        set(listener) {
            fillClickListener = listener
        }

    /**
     * Set keyboard visibility change listener
     */
    var onKBVisibilityChangeListener: FillPathCompleteListener?
        get() = keyboardVisibilityListener
        set(listener) { keyboardVisibilityListener = listener }


    var onNextClickListener: NextClickListener?
        get() = nextClickListener
        set(listener) {
            nextClickListener = listener
        }

    /**
     * Returning false keeps the suggestion popup from appearing over the fixed text.
     */
    override fun isSuggestionsEnabled(): Boolean {
        return false
    }

    /**
     * Both properties hand out the same live list, not a copy, so callers see and can change the
     * fills that the watcher updates.
     */
    val answersList: ArrayList<AnswerSpan>
        get() = fills

    val list: ArrayList<AnswerSpan>
        get() = fills

    /**
     * An edit of start to end may go ahead only inside a fill, and then only if the character at
     * start is not a placeholder blank, text is being inserted, or the fill is already filled.
     * Deleting blanks of an empty fill is therefore refused, and that fill is selected whole
     * instead.
     */
    private fun isInsertAllowed(start: Int, end: Int, source: CharSequence): Boolean {
        var isOkToInsert = false
        var isFull = false
        for (fillItem in fills) {
            if (start >= fillItem.start && end <= fillItem.end) {
                isFull = fillItem.isFilled
                if (source.isEmpty() && !isFull) {
                    setSelection(fillItem.start, fillItem.end)
                }
                isOkToInsert = true
            }
        }
        val text = text
        // True when start points at a typed character rather than a placeholder blank; false when
        // start is at or past the end of the text.
        val isEmptyCell = start < (text?.length ?: 0) && (text==null || text[start] != '\u00A0')
        return isOkToInsert && (isEmptyCell || source.isNotEmpty() || isFull)
    }

    /**
     * Runs for every change to the text. Edits refused by isInsertAllowed leave the replaced range
     * as it was, and inserted text holding any character that is not a letter or digit is dropped
     * whole, so typing "a" passes while pasting "a-b" inserts nothing.
     */
    private val inputFilter: InputFilter = object : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            onCharacterTypeListener?.onCharacterType()

            if (!isInsertAllowed(dstart, dend, source)) {
                characterTyped = false
                // Returning the current content of the replaced range leaves the text unchanged.
                return dest?.subSequence(dstart, dend)
            }
            for (i in start until end)
                if (!Character.isLetterOrDigit(source[i]))
                    return ""
            characterTyped = true
            // Null accepts the source as typed.
            return null
        }
    }

    /**
     * The selection start, read before focus is dropped, decides whether the click hit a fill. A
     * hit shows the keyboard and passes the fill's index to onNext; a miss hides the keyboard.
     */
    private val pathClickListener = OnClickListener {
        var isItemClick = false
        var arrayNum = 0
        val selectedStart: Int = selectionStart
        clearFocus()
        for (fillItem in fills) {
            val fillStart = fillItem.start
            val fillEnd = fillItem.end
            if (fillStart <= selectedStart && fillEnd >= selectedStart) {
                isItemClick = true
                requestFocus()
                keyboardVisibilityListener?.onKBvisibilityChange(true)
                showKeyboard(this, context)
                nextClickListener?.onNext(true, arrayNum)
            }
            arrayNum++
        }
        if (!isItemClick) {
            keyboardVisibilityListener?.onKBvisibilityChange(false)
            hideKeyboard(this, context)
        }
        // Focus is given back after a short delay in both cases, and the cursor shows only if a
        // fill was hit.
        postDelayed({
            requestFocus()
            isCursorVisible = isItemClick
        }, 10)
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            onCharacterTypeListener?.onCharacterTypeAfter()
        }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // A change of 12 or 0 characters that the filter did not mark as typed is taken as a
            // placeholder being removed or restored. The last selected range is then selected
            // again after focus is dropped and returned.
            if (isCursorVisible && (count == 12 || count == 0) && !characterTyped) {
                clearFocus()
                postDelayed( {
                    setSelection(lastSelectionStart, lastSelectionStart + 12)
                    requestFocus()
                }, 10)
            }
            // arrayNum is raised before the check, so inside the block it is the index of the fill
            // after the current one, where the shift loop begins.
            var arrayNum = 0
            for (fillItem in fills) {
                arrayNum++
                if (fillItem.start <= start && fillItem.end >= start) {
                    // Worked case: typing "a" over the twelve blanks of a fill at [3, 15] gives
                    // before 12 and count 1. End becomes 4, and a later fill at [20, 32] moves to
                    // [9, 21].
                    fillItem.end = fillItem.end + count - before
                    // The first typed character swaps the placeholder marker for a bold span over
                    // the fill and counts the fill once; isFilled keeps later characters from
                    // counting it again.
                    if (!fillItem.isFilled && characterTyped) {
                        text?.removeSpan(fillItem.marker)
                        refocusDelayed()
                        (s as? SpannableStringBuilder)?.setSpan(StyleSpan(Typeface.BOLD), fillItem.start, fillItem.end,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        fillItem.isFilled = true
                        updateFillCount(true)
                    }
                    // After several characters are replaced by typed text, the cursor is moved
                    // back one and then forward one, which collapses the selection at its current
                    // position.
                    if (before > 1 && count != 0 && count != 12) {
                        refocusDelayed()
                        setSelection(selectionStart - 1, selectionStart - 1)
                        setSelection(selectionStart + 1, selectionStart + 1)
                    }
                    // Shift the fills after the edited one by the length change
                    for (j in arrayNum until fills.size) {
                        fills[j].start = fills[j].start + count - before
                        fills[j].end = fills[j].end + count - before
                    }
                }
                // An emptied fill gets its placeholder blanks back
                if (fillItem.end == fillItem.start) {
                    // Lowers the count and, below, clears isFilled, so the next typed character
                    // counts the fill again.
                    updateFillCount(false)
                    text?.insert(start, "\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0")
                    (s as? SpannableStringBuilder)?.setSpan(fillItem.marker, start, start + 12, 0)
                    setSelection(start, start + 12)
                    refocusDelayed()
                    fillItem.isFilled = false
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }
    }

    /**
     * Index of the first fill whose bounds, ends included, cover start to end, or -1 when none
     * does.
     */
    fun findFillIndex(start: Int, end: Int): Int {
        var arrayNum = 0
        for (fillItem in fills) {
            if (fillItem.start <= start && fillItem.end >= end)
                return arrayNum
            arrayNum++
        }
        return -1
    }

    /**
     * Uses the containment test of isInsertAllowed but only reports the result, with no selection
     * change.
     */
    private fun isRangeInFill(start: Int, end: Int): Boolean {
        for (fillItem in fills) {
            if (start >= fillItem.start && end <= fillItem.end) {
                return true
            }
        }
        return false
    }

    // Returns the fill at arrayNumber if it is still empty, otherwise the next empty fill after it, then before it
    private fun findUnselectedFill(arrayNumber: Int): AnswerSpan {
        // arrayNumber must be a valid index into fills; nothing here checks its bounds.
        if (!fills[arrayNumber].isFilled)
            return fills[arrayNumber]
        else {
            val arraySize = fills.size
            var nextPosToSelection = arrayNumber
            var pos = arrayNumber
            // The forward scan stops at the first empty fill; if all of them are filled,
            // nextPosToSelection ends at the last index.
            while (pos < arraySize) {
                if (!fills[pos].isFilled) {
                    nextPosToSelection = pos
                    break
                } else {
                    nextPosToSelection = pos
                    pos++
                }
            }
            if (!fills[nextPosToSelection].isFilled)
                return fills[nextPosToSelection]
            else {
                // When every fill is filled, the result is the fill just before arrayNumber, or
                // the last fill when arrayNumber is 0. With three filled fills, arrayNumber 1
                // returns fills[0] and arrayNumber 0 returns fills[2].
                var fallbackPos = nextPosToSelection
                for (i in 0 until arrayNumber) {
                    if (!fills[i].isFilled)
                        return fills[i]
                    fallbackPos = i
                }
                return fills[fallbackPos]
            }
        }

    }

    /**
     * Long clicks and the soft keyboard on focus are turned off, so the keyboard appears only
     * through the explicit showKeyboard calls in the handlers.
     */
    private fun setupEditor() {
        isLongClickable = false
        isCursorVisible = false
        showSoftInputOnFocus = false
        imeOptions = EditorInfo.IME_ACTION_NEXT
        setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        setOnLongClickListener(ConsumeLongClickListener)

        // Maps the touch point, shifted by the scroll, to a character offset and checks that
        // offset against every fill.
        setOnTouchListener { v: View?, event: MotionEvent? ->
            if (event != null) {
                val editText: EditText = v as EditText
                val layout = editText.layout
                val x = event.x + scrollX
                val y = event.y + scrollY
                val line = layout.getLineForVertical(y.toInt())
                val offset = layout.getOffsetForHorizontal(line, x)
                var isFillClicked = 0
                for (fillItem in list) {
                    if (fillItem.start <= offset && fillItem.end >= offset) {
                        isFillClicked++
                        cursorSelection = fillItem.end
                    }
                }
                if (isFillClicked > 0) {
                    isCursorVisible = true
                    requestFocus()
                    onKBVisibilityChangeListener?.onKBvisibilityChange(false)
                    showKeyboard(this, context)
                    // Only touches on a fill reach the gesture detector, so double taps elsewhere
                    // are never seen by it.
                    gestureDetector.onTouchEvent(event)
                } else {
                    clearFocus()
                }
            }
            // Returning false leaves the event to the normal EditText handling, which moves the
            // selection and runs the click listener.
            false
        }
        // Selections are only accepted inside a fill; the action mode itself is never shown
        customSelectionActionModeCallback = object : ActionMode.Callback {
            // Returning false means no action mode starts, so no copy or paste menu appears. The
            // method is used only to react to the new selection.
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // selStart and selEnd are captured now because the delayed check runs after the
                // selection may have moved.
                val selStart = selectionStart
                val selEnd = selectionEnd
                cursorSelection = selectionEnd
                // A selection starting on a placeholder blank is checked again after a short
                // delay. If it still ends on a blank it is restored and reported as a double click
                // on that fill; otherwise the keyboard is hidden.
                if (selectionEnd > selectionStart && text?.get(selectionStart) == '\u00A0') {
                    postDelayed({
                        if (text?.get(selEnd-1) == '\u00A0') {
                            setSelection(selStart, selEnd)
                            onClickListener?.onDoubleClickListener(selStart, findFillIndex(selStart, selEnd))
                        }
                        else {
                            onKBVisibilityChangeListener?.onKBvisibilityChange(false)
                            hideKeyboard(this@UserNameFillPathEditText, context)
                            isCursorVisible = false
                        }
                    }, 10)
                    return false
                }
                if (isRangeInFill(selectionStart, selectionEnd))
                    onClickListener?.onDoubleClickListener(selStart, findFillIndex(selStart, selEnd))
                else {
                    postDelayed({
                        onKBVisibilityChangeListener?.onKBvisibilityChange(false)
                        hideKeyboard(this@UserNameFillPathEditText, context)
                        isCursorVisible = false
                    }, 10)
                }
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {

            }
        }
    }


    // Reports no selection to the paste and suggestion code paths
    override fun getSelectionStart(): Int {
        // Every call captures the current thread's stack trace, so each selection query costs a
        // full stack walk.
        val stackTrace = Thread.currentThread().stackTrace
        for (item in stackTrace) {
            if (item.methodName == "canPaste" || item.methodName == "suggest")
                return -1
        }
        return super.getSelectionStart()
    }


    /**
     * Drops focus now and asks for it back 30 ms later; the watcher calls it after changing the
     * text or the selection.
     */
    fun refocusDelayed() {
        clearFocus()
        postDelayed( {
            requestFocus()
        }, 30)
    }



    /**
     * Starts from the fill at or after the cursor, selects the first empty fill from there and
     * shows the keyboard. The result is the one-based position of the starting fill, not of the
     * fill selected, or 0 when an exception is caught.
     */
    fun focusNextFill(): Int {
        var returnPos = 0
        try {
            val selEnd = selectionEnd
            val size = fills.size
            var startPos = 0
            // Counts fills that end at or before the cursor; with fills [3, 15] and [20, 32] and
            // the cursor at 15, startPos is 1.
            for (i in 0 until size) {
                if (selEnd >= fills[i].end)
                    startPos++
                if (selEnd < fills[i].start)
                    break
            }
            // Past the last fill this wraps to 0. With no fills the modulo by zero throws, and the
            // catch leaves the result at 0.
            startPos %= fills.size
            val selFill = findUnselectedFill(startPos)
            if (!selFill.isFilled)
                setSelection(selFill.start, selFill.end)
            keyboardVisibilityListener?.onKBvisibilityChange(true)
            showKeyboard(this, context)
            returnPos = startPos+1
        } catch (e: Exception) {
            Log.e("UserNameFillPath", ": ", e)
        }
        return returnPos
    }


    /**
     * Notifies the listener on every call, with true only when the count equals the number of
     * fills.
     */
    fun updateFillCount(add: Boolean) {
        if (add)
            fillCount++
        else
            fillCount--
        if (fillCount == fills.size)
            pathCompleteListener?.onPathComplete(true)
        else
            pathCompleteListener?.onPathComplete(false)
    }

    /**
     * Only the Next action is handled, and super is not called, so other editor actions do
     * nothing.
     */
    override fun onEditorAction(actionCode: Int) {
        if (actionCode == EditorInfo.IME_ACTION_NEXT) {
            nextClickListener?.onNext(false)
        }
    }

    /**
     * Receives only touches that landed on a fill; a double tap reports the tapped offset and the
     * index of each fill covering it.
     */
    private val gestureDetector = GestureDetector(getContext(), object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(event: MotionEvent): Boolean {
            val x = event.x + scrollX
            val y = event.y + scrollY
            val layout = layout
            val line = layout.getLineForVertical(y.toInt())
            val offset = layout.getOffsetForHorizontal(line, x)
            for (fillItem in fills) {
                if (fillItem.start <= offset && fillItem.end >= offset) {
                    onClickListener?.onDoubleClickListener(offset, findFillIndex(fillItem.start, fillItem.end))
                }
            }
            return true
        }
    })

    /**
     * Must stay below the filter, watcher, click listener and gesture detector, since
     * setPathString installs them and properties are initialised in declaration order. The path
     * comes from the first attribute of the styled set.
     */
    init {
        val attributeArray = context.obtainStyledAttributes(attrs, AppResources.FillPathEditText, 0, 0)
        setPathString(attributeArray.getString(0))
        attributeArray.recycle()
    }

    /**
     * Records the start for the text watcher and clamps stop to the text length. Start is not
     * clamped, and nothing happens while the text is null.
     */
    override fun setSelection(start: Int, stop: Int) {
        text?.also {
            lastSelectionStart = start
            val stopPos = if (stop>it.length) it.length else stop
            super.setSelection(start, stopPos)
        }
    }


    /**
     * A null path leaves the view unchanged.
     */
    fun setPathString(pathString: String?) {
        if (pathString != null) {
            // A new path replaces the old one: its fills, its edit watcher and the filter that guards them.
            fills.clear()
            fillCount = 0
            removeTextChangedListener(textWatcher)
            filters = arrayOf()
            // Each group of four underscores becomes twelve, so "Go ____ now" turns into "Go ",
            // twelve underscores and " now", and its fill spans [3, 15].
            val text = pathString.replace("____", "____________")
            var charNumber = 0
            while (charNumber < text.length) {
                if (text[charNumber] == '_') {
                    val aFillTag = AnswerSpan()
                    aFillTag.start = charNumber
                    var position = charNumber
                    var end = -1
                    // Only runs of at least twelve underscores make a fill, and the fill covers
                    // the first twelve; a run of three underscores stays as plain text.
                    while (position < text.length && text[position] == '_') {
                        position++
                        if (position - charNumber == 12)
                            end = position
                    }
                    if (end > 0) {
                        aFillTag.end = end
                        aFillTag.marker = FillMarker()
                        fills.add(aFillTag)
                    }
                    // charNumber is left at the first character after the run, which the increment
                    // below then skips; that character is never an underscore.
                    charNumber = position
                }
                charNumber++
            }

            // With no fills, the old text stays on screen, but fills, filter and watcher remain
            // cleared.
            if (fills.size > 0) {
                val spannableText = SpannableString(text.replace("____________",
                    "\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0"))
                for (answerSpan in fills)
                    spannableText.setSpan(answerSpan.marker, answerSpan.start, answerSpan.end, 0)
                // The text is set before the watcher and filter are added, so building it neither
                // triggers the watcher nor passes through the filter.
                setText(spannableText)
                val filterArray = arrayOf<InputFilter>(this.inputFilter)
                addTextChangedListener(textWatcher)
                setOnClickListener(pathClickListener)
                filters = filterArray
                // The first fill starts selected, and focus and the keyboard follow 10 ms later.
                setSelection(fills[0].start, fills[0].end)
                postDelayed({
                    requestFocus()
                    keyboardVisibilityListener?.onKBvisibilityChange(true)
                    showKeyboard(this, context)
                }, 10)
            }

        }
    }
    /**
     * Consumes every long click, so none starts a selection menu.
     */
    private object ConsumeLongClickListener : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return true
        }

    }
}
