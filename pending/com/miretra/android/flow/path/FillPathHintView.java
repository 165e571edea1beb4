/*
 * Supplies hint text for the fill-path screen by picking a random line from a guide map, using the
 * "firstPathFilled", "paused" and "finished" lists, and finds the tv_hint TextView the text is
 * written into.
 */
package com.miretra.android.flow.path;

import android.view.View;
import android.widget.TextView;

import com.miretra.android.R;

import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.NoWhenBranchMatchedException;

public final class FillPathHintView extends HintView {
    private final Map<String, List<String>> guides;

    public FillPathHintView(View hintView, long delayMillis, Map<String, List<String>> guides) {
        super(hintView, delayMillis);
        this.guides = guides;
    }

    private String pickRandomGuide(List<String> guideList) {
        // A null or empty list yields "", which HintView.showHint treats as no hint to show; for a
        // list of three, nextInt(3) picks index 0, 1 or 2.
        if (guideList != null && !guideList.isEmpty()) {
            int randomIndex = new Random().nextInt(guideList.size());
            return guideList.get(randomIndex);
        } else {
            return "";
        }
    }

    @Override
    public String getHintText(HintType hintType) {
        switch (hintType) {
            case HINT_FIRST_BLANK_COMPLETION:
                // A key missing from guides makes get return null, so that case also ends as "".
                return pickRandomGuide(guides.get("firstPathFilled"));
            case HINT_STOPPED:
                return pickRandomGuide(guides.get("paused"));
            case HINT_FINISHED_ALL_BLANKS:
                return pickRandomGuide(guides.get("finished"));
            default:
                // Reached by any HintType value not handled above.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public TextView findHintTextView() {
        return getHintView().findViewById(R.id.tv_hint);
    }
}
