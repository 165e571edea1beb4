/*
 * Builds the blank editor for newline-separated text, one TagFlowLayout row per paragraph. Each
 * word containing four underscores becomes a blank keyed by a count that runs across the whole
 * text. Missing answers are registered as null, and the first paragraph holding a blank gets
 * focus.
 */
package com.miretra.android.lwcore.ui.lwedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import app.friends.Answer;

import java.util.ArrayList;
import java.util.List;

public class LwEditTextJournal extends LwEditTextBase {

    public LwEditTextJournal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void build() {
        if (content == null) {
            Log.e("LwEditText", "Input content can not be null.");
            return;
        }

        String[] paragraphs = content.split("\n");

        // With no blanks anywhere, currentIndex is left unchanged.
        for (int i = 0; i < paragraphs.length; i++) {
            if (paragraphs[i].contains("____")) {
                currentIndex = i;
                break;
            }
        }

        // For "I ____ and ____\nThen ____" the keys are answer_0 and answer_1 in row 0 and
        // answer_2 in row 1.
        int answerCount = 0;
        for (int p = 0; p < paragraphs.length; p++) {
            String paragraph = paragraphs[p];
            List<Answer> tokenList = new ArrayList<>();

            if (answers != null && paragraph.contains("____")) {
                String[] split = paragraph.split(" ");
                for (int k = 0; k < split.length; k++) {
                    if (split[k].contains("____")) {
                        String answerKey = "answer_" + answerCount;
                        String answer = answers.get(answerKey);
                        tokenList.add(new Answer(answerKey, answer));

                        // Storing null keeps the key in answers, so allAnswered treats this blank
                        // as unanswered until a value arrives.
                        if (answer == null) {
                            answers.put(answerKey, answer);
                        }
                        ++answerCount;
                    }
                }
            }
            TagFlowLayout layout = new TagFlowLayout(context, attrs, paragraph, tokenList, p,
                    nextBlankListener, answerListener, colorChangeListener, clickListener, keyboardListener, tagIndex, friends, collectTags(tokenList), sourceKey);
            container.addView(layout);

            items.add(layout);
        }

        focusCurrent();
    }
}
