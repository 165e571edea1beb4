package com.miretra.android.view.widgets.lwedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one LineView per line of content; each space-separated word containing "____" becomes a
 * blank.
 */
public class LwEditTextJournal extends CursorPositionSource {
    public LwEditTextJournal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void parseBlanks() {
        if( content == null ) {
            Log.e("LwEditText","Input content can not be null.");
            // Null content leaves the container empty, and onLinesAdded is not called.
            return;
        }

        LineView line;

        String[] lines = content.split("\n");
        // find the first line that contains a blank
        for( int i = 0; i < lines.length ; i ++ ) {
            String eachSentence = lines[i];
            if(!eachSentence.contains("____")) continue;

            // Only assigned when a line has a blank; otherwise firstBlankLine keeps its previous
            // value.
            firstBlankLine = i;
            break;
        }

        int blankId = 0;
        for (int lineId = 0; lineId < lines.length; lineId++) {
            String sentence = lines[lineId];

            List<BlankItem> words = new ArrayList<>();

            // Without answers, no blanks are collected, even on lines with "____".
            if (answers == null || !sentence.contains("____")) {
                line = new LineView(context, attrs, sentence, words, lineId, editable, textColor, textSize, hintColor, underlineColor, fontPath, lineHeight, blankWidthFor(words), answerListener);
                lineContainer.addView(line);
                lineViews.add(line);
                continue;
            }

            String[] eachLines = sentence.split(" ");
            for (int eachLineId = 0; eachLineId < eachLines.length; eachLineId++) {
                String eachLine = eachLines[eachLineId];
                // A word counts as one blank however many "____" runs it holds.
                if (!eachLine.contains("____")) continue;

                String blankName = "answer_" + blankId;

                String blankValue = answers.get(blankName);
                words.add(new BlankItem(blankName, blankValue));
                if (null == blankValue) {
                    // Afterwards every blank name is a key in answers, even if it has no value
                    // yet.
                    answers.put(blankName, null);
                }
                ++blankId;
            }
            line = new LineView(context, attrs, sentence, words, lineId, editable, textColor, textSize, hintColor, underlineColor, fontPath, lineHeight, blankWidthFor(words), answerListener);
            lineContainer.addView(line);
            lineViews.add(line);
        }

        onLinesAdded();
    }
}
