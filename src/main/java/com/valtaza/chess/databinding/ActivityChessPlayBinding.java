/*
 * Declares the binding type for the chess play activity layout, exposing that layout's single
 * frame container as a non-null final field assigned once in the constructor.
 */
package com.valtaza.chess.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;

public abstract class ActivityChessPlayBinding extends ViewDataBinding {
  @NonNull
  public final StkFrameLayout container;

  public ActivityChessPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkFrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
