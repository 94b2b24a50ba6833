package com.sylatix.labs.qkr.screen.product.imageviewer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.utils.MyImageLoader;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
    d1 = { "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0017\b\0\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u001d\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012H\0\u00a2\u0006\u0002\b\u0013J\r\u0010\u0014\u001a\u00020\u000eH\u0001\u00a2\u0006\u0002\b\u0015R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u0010\u0007\u001a\u00020\b8\0@\0X\u0081.\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\f\u00a8\u0006\u0016"}, d2 = {
    "Lcom/sylatix/labs/qkr/screen/product/imageviewer/BottomImageViewHolder;",
    "Landroid/support/v7/widget/RecyclerView$ViewHolder;",
    "itemView",
    "Landroid/view/View;",
    "actionListener",
    "Lcom/sylatix/labs/qkr/screen/product/imageviewer/BottomImageAdapter$UserActions;",
    "(Landroid/view/View;Lcom/sylatix/labs/qkr/screen/product/imageviewer/BottomImageAdapter$UserActions;)V",
    "imageView",
    "Landroid/widget/ImageView;",
    "getImageView$app_qkrProdKms",
    "()Landroid/widget/ImageView;",
    "setImageView$app_qkrProdKms",
    "(Landroid/widget/ImageView;)V",
    "bindData",
    "",
    "imageUrl",
    "",
    "imageLoader",
    "Lcom/sylatix/labs/qkr/common/utils/MyImageLoader;",
    "bindData$app_qkrProdKms",
    "imageSelected",
    "imageSelected$app_qkrProdKms",
    "app_qkrProdKms" })
public final class BottomImageViewHolder
  extends RecyclerView.ViewHolder
{
  @BindView(R.id.bottom_image)
  public ImageView imageView;
  private final BottomImageAdapter.UserActions actionListener;

  public BottomImageViewHolder(View itemView, BottomImageAdapter.UserActions actionListener)
  {
    super(itemView);
    this.actionListener = actionListener;

    ButterKnife.bind(this, itemView);
  }

  public final ImageView getImageView() {
    ImageView imageView = this.imageView;
    if (imageView == null) {
      // The view is bound by ButterKnife; reading it before binding is an error.
      Intrinsics.throwUninitializedPropertyAccessException("imageView");
    }
    return imageView;
  }

  public final void setImageView(ImageView imageView) {
    this.imageView = imageView;
  }

  public final void bindData(String imageUrl, MyImageLoader imageLoader) {
    Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
    Intrinsics.checkParameterIsNotNull(imageLoader, "imageLoader");
    Context localContext = this.itemView.getContext();
    Drawable localDrawable = ContextCompat.getDrawable(this.itemView.getContext(), com.sylatix.labs.qkr.R.drawable.ic_placeholder_img);
    imageLoader.loadImage(localContext, imageUrl, localDrawable, this.imageView);
  }

  @OnClick(R.id.bottom_image)
  public final void imageSelected() {
    this.actionListener.onImageSelected(getAdapterPosition());
  }
}
