/*
 * Abstract binding for a learn-more screen: a close button, a content layout, a RecyclerView list,
 * an included footer binding and a title, all set once at construction.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.onboarding.LearnMoreResponseModel;
import app.dialog.binding.BaseButtonImageBinding;

public abstract class LearnMoreBinding extends ViewDataBinding {
  public final Button closeButton;

  public final LinearLayout contentLayout;

  public final RecyclerView learnMoreList;

  public final BaseButtonImageBinding footerView;

  public final TextView titleText;

  protected LearnMoreResponseModel learnMoreModel;

  protected LearnMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, LinearLayout contentLayout, RecyclerView learnMoreList,
      BaseButtonImageBinding footerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.learnMoreList = learnMoreList;
    this.footerView = footerView;
    this.titleText = titleText;
  }

  /**
   * This is the only setter the type declares, so the response model is the one value callers push
   * through it; the concrete subclass decides how it reaches the views.
   */
  public abstract void setLearnMoreModel(LearnMoreResponseModel learnMoreModel);
}
