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
  public final EditText contentSearchEt;
  public final ImageView headerAdIcon;
  public final LinearLayout ll1;
  public final TemplateView myTemplate;
  public final FrameLayout myTemplate1;
  public final RecyclerView rvApps;
  public final RelativeLayout topBarLayout;
  public final TextView tvHeading;

  protected AbstractAdLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      CardView cardView, EditText contentSearchEt, ImageView headerAdIcon, LinearLayout ll1,
      TemplateView myTemplate, FrameLayout myTemplate1, RecyclerView rvApps,
      RelativeLayout topBarLayout, TextView tvHeading) {
    // localFieldCount is passed to ViewDataBinding unchanged. AdLayoutDataBinding passes 0.
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.contentSearchEt = contentSearchEt;
    this.headerAdIcon = headerAdIcon;
    this.ll1 = ll1;
    this.myTemplate = myTemplate;
    this.myTemplate1 = myTemplate1;
    this.rvApps = rvApps;
    this.topBarLayout = topBarLayout;
    this.tvHeading = tvHeading;
  }
}
