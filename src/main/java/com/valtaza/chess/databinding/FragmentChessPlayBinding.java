/*
 * Declares the binding type for the chess play fragment layout, holding the board view, the regret
 * and replay buttons, three image views and a relative-layout container. Subclasses look the views
 * up and pass them to the constructor, which stores each one in a final field.
 */
package com.valtaza.chess.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.chess.core.GameBoardView;

public abstract class FragmentChessPlayBinding extends ViewDataBinding {
  @NonNull
  public final Button regretButton;

  @NonNull
  public final Button replayButton;

  @NonNull
  public final GameBoardView chessBoardView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView bgmImage;

  @NonNull
  public final ImageView setImage;

  @NonNull
  public final RelativeLayout ev1Container;

  /**
   * Arguments are stored in declaration order, so the subclass must pass each view in the matching
   * position; several share the ImageView or Button type, and a swap would still compile.
   */
  public FragmentChessPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button regretButton, Button replayButton, GameBoardView chessBoardView, ImageView backImage,
      ImageView bgmImage, ImageView setImage, RelativeLayout ev1Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regretButton = regretButton;
    this.replayButton = replayButton;
    this.chessBoardView = chessBoardView;
    this.backImage = backImage;
    this.bgmImage = bgmImage;
    this.setImage = setImage;
    this.ev1Container = ev1Container;
  }
}
