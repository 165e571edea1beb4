/*
 * Abstract data binding base for one streak item, holding final references to two images, a
 * RelativeLayout and a label. The bound ProfileStreak lives in the protected mStreak field. A
 * concrete subclass must implement setStreak to supply that value.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.ProfileStreak;

public abstract class StreakItemBinding extends ViewDataBinding {

    protected ProfileStreak mStreak;
    public final ImageView imageStart;
    public final ImageView imageEnd;
    public final RelativeLayout streakLayout;
    public final TextView label;

    /**
     * Forwards component, root and local field count to ViewDataBinding and stores each view
     * unchanged.
     */
    protected StreakItemBinding(Object _bindingComponent, View _root, int _localFieldCount,ImageView imageStart,ImageView imageEnd,RelativeLayout streakLayout,TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.streakLayout = streakLayout;
        this.label = label;
    }


    public abstract void setStreak(ProfileStreak Streak);
}
