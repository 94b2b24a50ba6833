package io.github.luizgrp.sectionedrecyclerviewadapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Adapter positions map onto header, items, loading row and footer of the visible sections, in order. */
@RunWith(RobolectricTestRunner.class)
public class SectionedRecyclerViewAdapterTest {

    private final List<String> bound = new ArrayList<>();

    private class Recording extends Section {
        private final String name;
        private final int items;

        Recording(String name, int items, SectionParameters parameters) {
            super(parameters);
            this.name = name;
            this.items = items;
        }

        @Override public int getContentItemsTotal() { return items; }
        @Override public RecyclerView.ViewHolder getItemViewHolder(View view) { return holder(); }
        @Override public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) { bound.add(name + " item " + position); }
        @Override public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) { bound.add(name + " header"); }
        @Override public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) { bound.add(name + " footer"); }
        @Override public void onBindLoadingViewHolder(RecyclerView.ViewHolder holder) { bound.add(name + " loading"); }
    }

    private static RecyclerView.ViewHolder holder() {
        return new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) { };
    }

    @Test
    public void positionsRunThroughVisibleSectionsInOrder() {
        SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
        adapter.addSection("a", new Recording("a", 2,
                new SectionParameters.Builder(1).headerResourceId(2).footerResourceId(3).build()));
        Recording hidden = new Recording("hidden", 5, new SectionParameters.Builder(1).build());
        hidden.setVisible(false);
        adapter.addSection("hidden", hidden);
        Recording loading = new Recording("b", 4, new SectionParameters.Builder(1).headerResourceId(2).loadingResourceId(4).build());
        loading.setState(Section.State.LOADING);
        adapter.addSection("b", loading);
        adapter.addSection(new Recording("c", 2, new SectionParameters.Builder(1).build()));

        assertEquals(8, adapter.getItemCount());
        for (int position = 0; position < adapter.getItemCount(); position++) {
            adapter.onBindViewHolder(holder(), position);
        }
        assertEquals("[a header, a item 0, a item 1, a footer, b header, b loading, c item 0, c item 1]", bound.toString());
    }
}
