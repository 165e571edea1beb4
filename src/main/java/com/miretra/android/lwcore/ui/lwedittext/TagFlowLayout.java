package com.miretra.android.lwcore.ui.lwedittext;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;

import app.config2.R;
import app.friends.Answer;
import app.friends.FriendInfo;
import app.tagging.FriendTagAdapter;

/**
 * A paragraph whose blanks also tag friends: typing "@" and a name in a blank lists the people the
 * user may tag, and a picked person is written into the blank and added to the path's tagged list.
 */
public class TagFlowLayout extends BlankFlowLayout {

    private final List<FriendInfo> tags;

    public TagFlowLayout(Context context, AttributeSet attrs, String paragraph, List<Answer> tokens, int index,
                         OnCompleteListener completeListener, OnTokenChangedListener tokenListener,
                         OnBlankSelectedListener selectedListener, OnBlankAdvanceListener advanceListener,
                         FocusState focusState, HashMap<String, String> tagIndex, List<FriendInfo> friends,
                         List<FriendInfo> tags, String sourceKey) {
        super(context, attrs, paragraph, tokens, index, completeListener, tokenListener, selectedListener,
                advanceListener, focusState);
        this.tags = tags;
    }

    @Override
    protected EditText createBlank(Context context) {
        MultiAutoCompleteTextView blank = new MultiAutoCompleteTextView(context);
        FriendTagAdapter adapter = new FriendTagAdapter(context, R.layout.friend_tag_item,
                R.id.tvName, blank, lifecycleOwnerOf(context));
        blank.setAdapter(adapter);
        blank.setThreshold(2);
        blank.setTokenizer(new AtTokenizer());
        blank.setOnItemClickListener((parent, view, position, id) -> {
            FriendInfo friend = adapter.getItem(position);
            // tags is the path's own tagged list, so the pick shows in its tagged friends.
            if (friend != null && tags != null && !tags.contains(friend)) tags.add(friend);
        });
        return blank;
    }

    private static LifecycleOwner lifecycleOwnerOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof LifecycleOwner) return (LifecycleOwner) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A token starts at "@" and runs to the next space. */
    static class AtTokenizer implements MultiAutoCompleteTextView.Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;
            while (i > 0 && text.charAt(i - 1) != '@' && text.charAt(i - 1) != ' ') i--;
            return i > 0 && text.charAt(i - 1) == '@' ? i - 1 : cursor;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            while (i < text.length() && text.charAt(i) != ' ') i++;
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text + " ";
        }
    }
}
