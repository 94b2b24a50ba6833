/*
 * Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.Section (sectionedrecyclerviewadapter 1.x, not served
 * by any registry): one section of a SectionedRecyclerViewAdapter - an optional header, the content (its items when
 * LOADED, one loading or failed row otherwise), an optional footer; an invisible section takes no rows.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Section {

    public enum State { LOADING, LOADED, FAILED }

    private final SectionParameters parameters;
    private State state = State.LOADED;
    private boolean visible = true;
    private boolean hasHeader;
    private boolean hasFooter;

    public Section(SectionParameters sectionParameters) {
        this.parameters = sectionParameters;
        this.hasHeader = sectionParameters.headerResourceId != null;
        this.hasFooter = sectionParameters.footerResourceId != null;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        if (state == State.LOADING && parameters.loadingResourceId == null) {
            throw new IllegalStateException("No loading layout was given for this section");
        }
        if (state == State.FAILED && parameters.failedResourceId == null) {
            throw new IllegalStateException("No failed layout was given for this section");
        }
        this.state = state;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    /** Shows or hides the header; a section without a header layout can't show one. */
    public void setHasHeader(boolean hasHeader) {
        // Asking for a header without a header layout is ignored here, where the library keeps the
        // flag as given.
        this.hasHeader = hasHeader && parameters.headerResourceId != null;
    }

    public boolean hasFooter() {
        return hasFooter;
    }

    /** Number of content items while LOADED. */
    public abstract int getContentItemsTotal();

    /** Rows this section takes in the adapter: header, content (one row while loading or failed), footer. */
    public final int getSectionItemsTotal() {
        int content = state == State.LOADED ? getContentItemsTotal() : 1;
        return content + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }

    final SectionParameters getParameters() {
        return parameters;
    }

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new PlainViewHolder(view);
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // a header shown as inflated: nothing to bind unless a section overrides this
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new PlainViewHolder(view);
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        // a footer shown as inflated: nothing to bind unless a section overrides this
    }

    public RecyclerView.ViewHolder getLoadingViewHolder(View view) {
        return new PlainViewHolder(view);
    }

    public void onBindLoadingViewHolder(RecyclerView.ViewHolder holder) {
        // the loading row shows its layout as inflated unless a section overrides this
    }

    public RecyclerView.ViewHolder getFailedViewHolder(View view) {
        return new PlainViewHolder(view);
    }

    public void onBindFailedViewHolder(RecyclerView.ViewHolder holder) {
        // the failed row shows its layout as inflated unless a section overrides this
    }

    /** Holder for rows whose section binds nothing into them. */
    static final class PlainViewHolder extends RecyclerView.ViewHolder {
        PlainViewHolder(View itemView) {
            super(itemView);
        }
    }
}
