/*
 * Adapter for a horizontal list of image URLs. Each row inflates item_bottom_image and binds its
 * URL with the shared image loader. The tap listener is handed to every view holder, and positions
 * are indices into the adapter's own copy of the list.
 */
package com.sylatix.labs.qkr.screen.product.imageviewer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.utils.MyImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of a product's images under the big one; a tap picks the image shown above.
 */
public final class BottomImageAdapter extends RecyclerView.Adapter<BottomImageViewHolder> {

    /** Told which image of the strip was tapped. */
    public interface UserActions {
        void onImageSelected(int position);
    }

    private final List<String> imageUrls;
    private final UserActions actionListener;

    public BottomImageAdapter(List<String> imageUrls, UserActions actionListener) {
        // The list is copied, so later changes to the caller's list don't change the rows or their
        // positions.
        this.imageUrls = new ArrayList<>(imageUrls);
        this.actionListener = actionListener;
    }

    @Override
    public BottomImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_image, parent, false);
        return new BottomImageViewHolder(view, actionListener);
    }

    @Override
    public void onBindViewHolder(BottomImageViewHolder holder, int position) {
        holder.bindData(imageUrls.get(position), MyImageLoader.INSTANCE);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    /**
     * Position must lie in 0 until getItemCount(), or List.get throws.
     */
    public String getImageUrl(int position) {
        return imageUrls.get(position);
    }
}
