/*
 * Abstract base view for a fill-in-the-blank answer editor. It inflates a container, holds the
 * question text, a working copy of the answers and a friend list built from relationship records,
 * and leaves row creation to build(). initialize must run first, since it copies the answers and
 * builds friends before calling build. The public listener fields are handed to each row. They
 * record answer edits and the current blank, report completion through PathCompleteListener, move
 * editing to the next row holding a blank, and forward keyboard events to externally set
 * listeners.
 */
package com.miretra.android.lwcore.ui.lwedittext;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.miretra.android.lwcore.model.RelationShipModel;

import app.friends.Answer;
import app.friends.ClickableListener;
import app.friends.FriendInfo;
import app.friends.KeyboardVisibilityListener;
import com.miretra.android.appdata.db.entity.LWFriends;
import app.friends.PathCompleteListener;
import res.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class LwEditTextBase extends LinearLayout {

    LinearLayout container;
    Context context;
    AttributeSet attrs;
    String content;
    /**
     * Working copy of answers keyed like "answer_3"; a null or blank value marks an unanswered
     * blank.
     */
    HashMap<String, String> answers;
    List<LWFriends> relationships;
    /**
     * Index last reported through colorChangeListener.
     */
    int colorIndex;
    HashMap<String, String> tagIndex;
    String sourceKey;
    /**
     * Index into items of the row that focusCurrent starts editing.
     */
    int currentIndex = 0;
    /**
     * Numeric suffix of the most recently changed answer key, passed on to nextListener.
     */
    int currentPosition = 0;
    /**
     * Keep-focus flag shared by all rows through keyboardListener.
     */
    boolean keyboardOpen = false;

    List<FriendInfo> friends;
    /**
     * Friends found in answer text by collectTags; entries are only added, and getTaggedFriends
     * reads them.
     */
    List<FriendInfo> taggedList;
    /**
     * Indices passed to the listeners below are used as positions in this list.
     */
    List<BlankFlowLayout> items = new ArrayList<>();
    HashMap<String, String> taggedFriends = new HashMap<>();
    PathCompleteListener pathCompleteListener;

    public LwEditTextBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.hf_layout, this);
        container = root.findViewById(R.id.answer_container);
        taggedList = new ArrayList<>();
    }

    public abstract void build();

    /**
     * Returns a new map so that edits made here leave the caller's map unchanged; null becomes an
     * empty map.
     */
    private HashMap<String, String> copyMap(HashMap<String, String> input) {
        if (input != null) {
            return new HashMap<>(input);
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Turns a key such as "answer_12" into 12 by dropping its first seven characters; a null
     * answer or a non-numeric suffix gives 0.
     */
    private int parseIndex(Answer answer) {
        int i = 0;
        if (answer != null) {
            // strip the "answer_" prefix
            String ret = answer.getKey().substring(7);
            try {
                i = Integer.parseInt(ret);
            } catch (NumberFormatException e) {
            }
        }
        return i;
    }

    /**
     * Treats null, empty and whitespace-only strings alike, so "  " is stored as null.
     */
    private String nullIfBlank(String str) {
        if (TextUtils.isEmpty(str) || str.trim().length() == 0) {
            return null;
        } else {
            return str;
        }
    }

    /**
     * True when no stored value is null, empty or whitespace-only; an empty map counts as
     * complete.
     */
    private boolean allAnswered() {
        Collection<String> valueCollection = answers.values();
        boolean complete = true;
        for (String value : valueCollection) {
            if (TextUtils.isEmpty(value) || value.trim().length() == 0) {
                complete = false;
                break;
            }
        }
        return complete;
    }

    /**
     * Does nothing when currentIndex is past the end of items or its slot is null.
     */
    public void focusCurrent() {
        if (items.size() - 1 < currentIndex) {
            return;
        }
        if (items.get(currentIndex) == null) {
            return;
        }
        items.get(currentIndex).startEditing();
    }


    public BlankFlowLayout.OnCompleteListener nextBlankListener = new BlankFlowLayout.OnCompleteListener() {
        @Override
        public void onComplete(int index) {
            // nextListener hears of the advance before editing moves, with the last changed
            // position.
            if (nextListener != null) {
                nextListener.onNext(false, currentPosition);
            }
            // move on to the next item that holds a blank
            do {
                index++;
                index = index%items.size();
            }while(items.size()-1 < index || items.get(index) == null || !items.get(index).hasBlank);
            BlankFlowLayout layout = items.get(index);

            layout.startEditing();
        }
    };

    public BlankFlowLayout.OnBlankAdvanceListener clickListener = new BlankFlowLayout.OnBlankAdvanceListener() {
        @Override
        public void onBlankAdvance(int index) {
            if (nextListener != null) {
                nextListener.onNext(false, currentPosition);
            }
        }
    };

    public BlankFlowLayout.OnTokenChangedListener answerListener = new BlankFlowLayout.OnTokenChangedListener() {
        @Override
        public void onTokenChanged(Answer after) {
            // Records the changed blank as the current position and stores its value, with blank
            // text becoming null, then re-checks whether every answer is filled.
            currentPosition = parseIndex(after);
            answers.put(after.getKey(), nullIfBlank(after.getValue()));

            if (pathCompleteListener != null) {
                pathCompleteListener.onPathComplete(allAnswered());
            }
        }
    };

    public BlankFlowLayout.OnBlankSelectedListener colorChangeListener = new BlankFlowLayout.OnBlankSelectedListener() {
        @Override
        public void onBlankSelected(int index) {
            colorIndex = index;
        }
    };

    /**
     * keepFocus is one flag for all rows, held in keyboardOpen.
     */
    public BlankFlowLayout.FocusState keyboardListener = new BlankFlowLayout.FocusState() {

        @Override
        public void onFocusLost() {
            if (visibilityListener != null) {
                // Reports the stored keep-focus flag, not an observed keyboard state, when a row
                // loses focus.
                visibilityListener.onKeyboardVisibilityChanged(isKeepFocus());
            }
        }

        @Override
        public boolean isKeepFocus() {
            return keyboardOpen;
        }

        @Override
        public void setKeepFocus(boolean keep) {
            keyboardOpen = keep;
        }

        @Override
        public void onPositionStored(int position) {
            // Clears the selected blank on every other non-null row, so only the row at position
            // keeps a selection.
            for (int i = 0; i < items.size(); i++ ) {
                if (i != position && items.get(i) != null) {
                    items.get(i).deselectBlank();
                }
            }
        }
    };

    /**
     * Adds to taggedList each friend listed in tagIndex whose display name appears as a whole
     * space-separated word in a token value, once per matching word. For the value "with Ann Lee
     * today", with the name joined by a non-breaking space, and display name Ann Lee, it adds one
     * entry. Returns the shared list, not only this call's matches.
     */
    List<FriendInfo> collectTags(List<Answer> tokenList) {
        for (FriendInfo friend : friends) {
            if (tagIndex != null && tagIndex.containsKey(friend.getUserId())) {
                for (Answer answer : tokenList) {
                    if (answer.getValue() != null && answer.getValue().contains(friend.getDisplayName())) {
                        String[] words = answer.getValue().split(" ");
                        for (String word : words) {
                            if (word.equals(friend.getDisplayName())) {
                                taggedList.add(friend);
                            }
                        }
                    }
                }
            }
        }
        return taggedList;
    }

    public List<FriendInfo> getFriendList() {
        // Rebuilds friends from relationships, skipping records with no name; null relationships
        // give an empty list.
        friends = new ArrayList<>();

        Gson gson = new Gson();
        RelationShipModel.Result.Data data;

        if (relationships != null) {
            for (LWFriends relationship : relationships) {
                if (relationship.getName() != null) {
                    String[] name = relationship.getName().split(" ");
                    if (name != null && name.length > 0) {
                        StringBuilder displayName = new StringBuilder();
                        StringBuilder tagName = new StringBuilder();
                        tagName.append("@");
                        // Words are rejoined with non-breaking spaces so a full name stays one
                        // token when text is split on plain spaces, as collectTags does; "Ann Lee"
                        // becomes display name Ann Lee and tag @Ann Lee with U+00A0 between the
                        // parts.
                        for (int i = 0; i < name.length - 1; i ++) {
                            displayName.append(name[i]).append("\u00A0");
                            tagName.append(name[i]).append("\u00A0");
                        }
                        displayName.append(name[name.length - 1]);
                        tagName.append(name[name.length - 1]);

                        // abbr takes the first letter of each present name part from the record's
                        // JSON profile, so first "Ann" and last "Lee" give "AL", only last "Lee"
                        // gives "L", and neither gives null.
                        data = gson.fromJson(relationship.getUserJson(), RelationShipModel.Result.Data.class);
                        String abbr = null;
                        String url = null;
                        if (data != null && data.getProfile() != null) {
                            String first = data.getProfile().getFirstName();
                            String last = data.getProfile().getLastName();

                            if (first != null && first.length() > 0) {
                                abbr = first.substring(0, 1);
                            }
                            if (last != null && last.length() > 0) {
                                abbr = (abbr != null ? abbr : "") + last.substring(0, 1);
                            }

                            url = data.getProfile().getProfileImageURL();
                        }

                        FriendInfo info = new FriendInfo(displayName.toString(), tagName.toString(), relationship.getUserId(), abbr, url);
                        friends.add(info);
                    }
                }
            }
        }
        return friends;
    }

    public HashMap<String, String> getTaggedFriends() {
        // Rebuilds the map from taggedList keyed by user id, so a friend tagged twice appears
        // once; the same map object is returned on each call.
        taggedFriends.clear();
        for (FriendInfo info : taggedList) {
            taggedFriends.put(info.getUserId(), info.getName());
        }
        return taggedFriends;
    }

    public void initialize(String content, HashMap<String, String> answers,
                           HashMap<String, String>  tagIndex, List<LWFriends> relationships, String sourceKey) {

        this.content = content;
        this.answers = copyMap(answers);
        this.relationships = relationships;
        this.tagIndex = tagIndex;
        this.sourceKey = sourceKey;

        // friends must exist before build runs, since collectTags and the rows it creates read
        // that list.
        getFriendList();
        build();
    }

    public void setOnPathCompleteListener(PathCompleteListener listener) {
        pathCompleteListener = listener;
    }

    ClickableListener nextListener;
    public void setKBNextClickListener(ClickableListener listener) {
        nextListener = listener;
    }

    KeyboardVisibilityListener visibilityListener;
    public void setKBVisibilityChangeListener(KeyboardVisibilityListener listener) {
        visibilityListener = listener;
    }

    /**
     * Returns the live working map, not a copy, so later edits show through.
     */
    public HashMap<String, String> getAnswers() {
        return answers;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
