package com.sylatix.labs.qkr.util;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0015\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\b&\u0018\u00002\u00020\u0001B\u000f\b\u0014\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0010\u0010\u0012\u001a\u00020\n2\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J\u0018\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\n2\u0006\u0010\u0018\u001a\u00020\nH&J\u001a\u0010\u0019\u001a\u00020\u00162\b\u0010\u001a\u001a\u0004\u0018\u00010\u001b2\u0006\u0010\u001c\u001a\u00020\nH\u0016R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\nX\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d",
        d2 = {"Lcom/sylatix/labs/qkr/util/EndlessRecyclerViewScrollListener;", "Landroid/support/v7/widget/RecyclerView$OnScrollListener;", "layoutManager", "Landroid/support/v7/widget/LinearLayoutManager;", "(Landroid/support/v7/widget/LinearLayoutManager;)V", "Landroid/support/v7/widget/GridLayoutManager;", "(Landroid/support/v7/widget/GridLayoutManager;)V", "Landroid/support/v7/widget/StaggeredGridLayoutManager;", "(Landroid/support/v7/widget/StaggeredGridLayoutManager;)V", "currentPage", "", "loading", "", "mLayoutManager", "Landroid/support/v7/widget/RecyclerView$LayoutManager;", "previousTotalItemCount", "startingPageIndex", "visibleThreshold", "getLastVisibleItem", "lastVisibleItemPositions", "", "onLoadMore", "", "page", "totalItemsCount", "onScrollStateChanged", "recyclerView", "Landroid/support/v7/widget/RecyclerView;", "newState", "util_prodRelease"}
)
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private final int startingPageIndex = 1;
    private int visibleThreshold = 5;
    private int currentPage;
    private int previousTotalItemCount;
    private boolean loading;
    private final RecyclerView.LayoutManager mLayoutManager;

    public abstract void onLoadMore(int page, int totalItemsCount);

    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        int length = lastVisibleItemPositions.length;

        int i;
        for(i = 0; i < length; ++i) {
            int position = lastVisibleItemPositions[i];
            if (i == 0) {
                maxSize = position;
            } else if (position > maxSize) {
                maxSize = position;
            }
        }

        return maxSize;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 0) {
            if (recyclerView == null) {
                Intrinsics.throwNpe();
            }

            int visibleItemCount = recyclerView.getChildCount();
            int totalItemCount = this.mLayoutManager.getItemCount();
            int lastVisibleItemPosition = 0;
            if (this.mLayoutManager instanceof LinearLayoutManager) {
                lastVisibleItemPosition = ((LinearLayoutManager)this.mLayoutManager).findLastVisibleItemPosition();
            } else if (this.mLayoutManager instanceof StaggeredGridLayoutManager) {
                int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager)this.mLayoutManager).findLastVisibleItemPositions(null);
                Intrinsics.checkExpressionValueIsNotNull(lastVisibleItemPositions, "lastVisibleItemPositions");
                lastVisibleItemPosition = this.getLastVisibleItem(lastVisibleItemPositions);
            } else if (this.mLayoutManager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager)this.mLayoutManager).findLastVisibleItemPosition();
            }

            if (totalItemCount < this.previousTotalItemCount) {
                this.currentPage = this.startingPageIndex;
                this.previousTotalItemCount = totalItemCount;
                if (totalItemCount == 0) {
                    this.loading = true;
                } else if (this.loading) {
                    this.loading = false;
                }
            }

            if (this.loading && totalItemCount > this.previousTotalItemCount) {
                this.loading = false;
                this.previousTotalItemCount = totalItemCount;
            }

            if (!this.loading && totalItemCount - visibleItemCount <= lastVisibleItemPosition + this.visibleThreshold) {
                ++this.currentPage;
                this.onLoadMore(this.currentPage, totalItemCount);
                this.loading = true;
            }
        }

    }

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        super();
        Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
        this.currentPage = this.startingPageIndex;
        this.loading = true;
        this.mLayoutManager = (RecyclerView.LayoutManager)layoutManager;
        this.visibleThreshold *= layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        super();
        Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
        this.currentPage = this.startingPageIndex;
        this.loading = true;
        this.mLayoutManager = (RecyclerView.LayoutManager)layoutManager;
        this.visibleThreshold *= layoutManager.getSpanCount();
    }

    protected EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        super();
        Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
        this.currentPage = this.startingPageIndex;
        this.loading = true;
        this.mLayoutManager = (RecyclerView.LayoutManager)layoutManager;
    }
}
