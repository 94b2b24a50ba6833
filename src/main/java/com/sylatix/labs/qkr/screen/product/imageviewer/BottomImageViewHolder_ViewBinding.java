/*
 * Binds BottomImageViewHolder's imageView to the bottom_image view under source and sends
 * debounced clicks on it to imageSelected. unbind reverses both: it nulls the field, detaches the
 * listener, and throws if called again.
 */
package com.sylatix.labs.qkr.screen.product.imageviewer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class BottomImageViewHolder_ViewBinding
  implements Unbinder
{
  private BottomImageViewHolder target;
  private View imageViewClickView;

  public BottomImageViewHolder_ViewBinding(final BottomImageViewHolder target, View source)
  {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.bottom_image, "field 'imageView' and method 'imageSelected$app_qkrProdKms'");
    target.imageView = Utils.castView(view, com.sylatix.labs.qkr.R.id.bottom_image, "field 'imageView'", ImageView.class);
    // Saved separately because unbind nulls target.imageView before it removes the click listener.
    imageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v) {
        target.imageSelected();
      }
    });
  }

  public void unbind()
  {
    BottomImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw rather than run twice.
    this.target = null;

    target.imageView = null;

    imageViewClickView.setOnClickListener(null);
    imageViewClickView = null;
  }
}
