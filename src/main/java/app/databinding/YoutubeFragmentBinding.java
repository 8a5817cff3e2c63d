/*
 * Declares the data-binding holder for the youtube_fragment layout: nine public final view fields,
 * including a toolbar, texts, images, a RecyclerView and a YouTubePlayerView, set once by the
 * protected constructor. Both inflate overloads inflate without a parent and end in
 * ViewDataBinding.inflateInternal, which returns the binding the data binding library creates for
 * this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.R;

public abstract class YoutubeFragmentBinding extends ViewDataBinding {
  public final View dividerView;

  public final ImageView thumbnailImage;

  public final ImageView closeImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  protected YoutubeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, ImageView thumbnailImage, ImageView closeImage, RecyclerView videoList,
      Toolbar toolbar, TextView authorText, TextView durationText, TextView titleText,
      YouTubePlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.thumbnailImage = thumbnailImage;
    this.closeImage = closeImage;
    // The recyclerView field receives the constructor's videoList parameter, and youtubePlayerView
    // below receives playerView.
    this.recyclerView = videoList;
    this.toolbar = toolbar;
    this.authorText = authorText;
    this.durationText = durationText;
    this.titleText = titleText;
    this.youtubePlayerView = playerView;
  }

  @NonNull
  public static YoutubeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the component from DataBindingUtil.getDefaultComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YoutubeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the root is never added to a view group here and
    // gets no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.youtube_fragment, null, false, component);
  }
}
