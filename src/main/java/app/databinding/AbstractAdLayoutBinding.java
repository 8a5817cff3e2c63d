/*
 * Holds nine final references to views of a data-binding layout, alongside the root and binding
 * component that ViewDataBinding keeps. A subclass finds the views and passes them in through the
 * protected constructor. The fields are never reassigned after that, so they always point at the
 * views found when the binding was built.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class AbstractAdLayoutBinding extends ViewDataBinding {
  public final CardView cardView;
  public final EditText inputText;
  public final ImageView iconView;
  public final LinearLayout ll1;
  public final TemplateView adTemplate;
  public final FrameLayout adContainer;
  public final RecyclerView recyclerView;
  public final RelativeLayout topBarLayout;
  public final TextView tvHeading;

  /**
   * Parameters are positional, and most of their names differ from the fields they fill:
   * myTemplate1 becomes adContainer and rvApps becomes recyclerView. A subclass must therefore
   * pass the views in exactly this order.
   */
  protected AbstractAdLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      CardView cardView, EditText contentSearchEt, ImageView headerAdIcon, LinearLayout ll1,
      TemplateView myTemplate, FrameLayout myTemplate1, RecyclerView rvApps,
      RelativeLayout topBarLayout, TextView tvHeading) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.inputText = contentSearchEt;
    this.iconView = headerAdIcon;
    this.ll1 = ll1;
    this.adTemplate = myTemplate;
    this.adContainer = myTemplate1;
    this.recyclerView = rvApps;
    this.topBarLayout = topBarLayout;
    this.tvHeading = tvHeading;
  }
}
