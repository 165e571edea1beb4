/*
 * Abstract Data Binding base for a bottom sheet with an image, a title, a subtitle, a message, a
 * footer text and a positive button. It holds two variables, the sheet object and its builder
 * (dataHolder), which a subclass stores through setSheet and setSheetData. The inflate methods
 * build it from the bottom_sheet_positive_negative layout without a parent.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PositiveNegativeBottomSheetBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView footerText;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView messageText;
    public final androidx.appcompat.widget.AppCompatButton positiveButton;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    // variables
    protected com.miretra.android.utils.PositiveNegativeActionBottomSheet sheet;
    protected com.miretra.android.utils.PositiveNegativeActionBottomSheet.PositiveNegativeActionBuilder dataHolder;

    protected PositiveNegativeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView footerText
        , androidx.appcompat.widget.AppCompatButton positiveButton
        , android.widget.ImageView imageView
        , android.widget.TextView messageText
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        // The six views arrive as footer, button, image, message, title, subtitle. Four of them
        // are TextView parameters, so a swapped argument still compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
        this.imageView = imageView;
        this.messageText = messageText;
        this.positiveButton = positiveButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setSheet(com.miretra.android.utils.PositiveNegativeActionBottomSheet sheet);
    public abstract void setSheetData(com.miretra.android.utils.PositiveNegativeActionBottomSheet.PositiveNegativeActionBuilder sheetData);

    /**
     * Delegates to the two-argument form with the component from DataBindingUtil.getDefaultComponent().
     */
    public static PositiveNegativeBottomSheetBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PositiveNegativeBottomSheetBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // With a null parent and attachToParent false, the sheet's root comes back detached for
        // the caller to attach. The cast requires that layout to be bound to this class.
        return (PositiveNegativeBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.bottom_sheet_positive_negative, null, false, component);
    }
}
