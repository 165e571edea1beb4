package com.miretra.android.lwcore.ui.lwedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import app.friends.Answer;

/**
 * One paragraph of a path: its words as text and each "____" word as a blank the user types into,
 * wrapped over as many lines as it needs. A blank reports its text as an Answer under its key; the
 * keyboard's next action moves to the paragraph's next blank, and past its last blank the owner is
 * told the paragraph is complete.
 */
public class BlankFlowLayout extends FlexboxLayout {

    /** Whether the soft keyboard covers the screen; the screen that hosts the path sets it. */
    public static boolean isKeyboardVisible = false;

    public interface OnCompleteListener {
        void onComplete(int index);
    }

    public interface OnBlankAdvanceListener {
        void onBlankAdvance(int index);
    }

    public interface OnTokenChangedListener {
        void onTokenChanged(Answer after);
    }

    public interface OnBlankSelectedListener {
        void onBlankSelected(int index);
    }

    public interface FocusState {
        void onFocusLost();

        boolean isKeepFocus();

        void setKeepFocus(boolean keep);

        void onPositionStored(int position);
    }

    public boolean hasBlank;

    protected final int index;
    protected final List<EditText> blanks = new ArrayList<>();

    private final OnCompleteListener completeListener;
    private final OnTokenChangedListener tokenListener;
    private final OnBlankSelectedListener selectedListener;
    private final OnBlankAdvanceListener advanceListener;
    private final FocusState focusState;

    public BlankFlowLayout(Context context, AttributeSet attrs, String paragraph, List<Answer> tokens, int index,
                           OnCompleteListener completeListener, OnTokenChangedListener tokenListener,
                           OnBlankSelectedListener selectedListener, OnBlankAdvanceListener advanceListener,
                           FocusState focusState) {
        super(context);
        this.index = index;
        this.completeListener = completeListener;
        this.tokenListener = tokenListener;
        this.selectedListener = selectedListener;
        this.advanceListener = advanceListener;
        this.focusState = focusState;
        setFlexWrap(FlexWrap.WRAP);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buildWords(paragraph, tokens);
        hasBlank = !blanks.isEmpty();
    }

    /**
     * A word holding "____" becomes the next token's blank, with the text around the underscores
     * (such as a full stop) kept as words; once the tokens run out such words stay plain text.
     */
    private void buildWords(String paragraph, List<Answer> tokens) {
        int token = 0;
        for (String word : paragraph.split(" ")) {
            int start = word.indexOf("____");
            if (start < 0 || token >= tokens.size()) {
                addWord(word);
                continue;
            }
            int end = start;
            while (end < word.length() && word.charAt(end) == '_') end++;
            if (start > 0) addWord(word.substring(0, start));
            addBlank(tokens.get(token++));
            if (end < word.length()) addWord(word.substring(end));
        }
    }

    private void addWord(String word) {
        if (word.isEmpty()) return;
        TextView text = new TextView(getContext());
        text.setText(word + " ");
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(text);
    }

    /** The view a blank is typed into; TagFlowLayout gives one that suggests friends to tag. */
    protected EditText createBlank(Context context) {
        return new EditText(context);
    }

    private void addBlank(final Answer token) {
        final EditText blank = createBlank(getContext());
        blank.setTag(token.getKey());
        blank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        blank.setMinWidth((int) (96 * getResources().getDisplayMetrics().density));
        blank.setHint("____");
        blank.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        blank.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        if (token.getValue() != null) blank.setText(token.getValue());
        final int position = blanks.size();
        blanks.add(blank);
        addView(blank);

        blank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tokenListener.onTokenChanged(new Answer(token.getKey(), s.toString()));
            }
        });
        blank.setOnEditorActionListener((v, actionId, event) -> {
            if (position + 1 < blanks.size()) {
                blanks.get(position + 1).requestFocus();
                advanceListener.onBlankAdvance(index);
            } else {
                completeListener.onComplete(index);
            }
            return true;
        });
        blank.setOnFocusChangeListener((v, hasFocus) -> {
            v.setSelected(hasFocus);
            if (hasFocus) {
                focusState.setKeepFocus(true);
                selectedListener.onBlankSelected(index);
                focusState.onPositionStored(index);
            } else {
                focusState.setKeepFocus(false);
                focusState.onFocusLost();
            }
        });
    }

    /** Puts the cursor in the first empty blank (or the first blank) and opens the keyboard. */
    public void startEditing() {
        if (blanks.isEmpty()) return;
        EditText target = blanks.get(0);
        for (EditText blank : blanks) {
            if (blank.getText().toString().trim().isEmpty()) {
                target = blank;
                break;
            }
        }
        target.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
    }

    public void deselectBlank() {
        for (EditText blank : blanks) {
            blank.setSelected(false);
        }
    }
}
