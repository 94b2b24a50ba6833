/*
 * Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
 * (sectionedrecyclerviewadapter 1.x, not served by any registry): a RecyclerView adapter over an ordered list of
 * tagged Sections. Adapter positions run through the visible sections in the order they were added; each section
 * gets its own five view types (header, footer, item, loading, failed) so its own layouts and holders are used.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_ITEM_LOADED = 2;
    private static final int VIEW_TYPE_LOADING = 3;
    private static final int VIEW_TYPE_FAILED = 4;
    private static final int VIEW_TYPES_PER_SECTION = 5;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final Map<String, Integer> viewTypeBase = new HashMap<>();
    private final Map<Integer, Section> sectionByViewTypeBase = new HashMap<>();
    private int nextViewTypeBase = 0;

    /** Adds a section under a generated tag and returns the tag. */
    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    /** Adds (or replaces) the section under the tag; a new tag goes after the sections already there. */
    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        // A tag seen before keeps its view types here, where the library gives every addSection
        // call a fresh block of five.
        Integer base = viewTypeBase.get(tag);
        if (base == null) {
            base = nextViewTypeBase;
            nextViewTypeBase += VIEW_TYPES_PER_SECTION;
            viewTypeBase.put(tag, base);
        }
        sectionByViewTypeBase.put(base, section);
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public void removeAllSections() {
        sections.clear();
        viewTypeBase.clear();
        sectionByViewTypeBase.clear();
    }

    public Map<String, Section> getCopyOfSectionsMap() {
        return new LinkedHashMap<>(sections);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            if (section.isVisible()) {
                count += section.getSectionItemsTotal();
            }
        }
        return count;
    }

    /** Adapter position of the first row of the section under the tag (its header, if shown). */
    public int getSectionPosition(String tag) {
        int start = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            if (entry.getKey().equals(tag)) {
                return start;
            }
            if (entry.getValue().isVisible()) {
                start += entry.getValue().getSectionItemsTotal();
            }
        }
        throw new IllegalArgumentException("No section with tag " + tag);
    }

    /** The visible section holding the adapter position. */
    private Section getSectionForPosition(int position) {
        return locate(position).section;
    }

    /** Position of the row among the section's content items (header and footer rows are not items). */
    private int getPositionInSection(int position) {
        Located located = locate(position);
        return located.offset - (located.section.hasHeader() ? 1 : 0);
    }

    /** Which row of its section the adapter position is: VIEW_TYPE_HEADER, _FOOTER, _ITEM_LOADED, _LOADING or _FAILED. */
    private int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPES_PER_SECTION;
    }

    @Override
    public int getItemViewType(int position) {
        Located located = locate(position);
        Section section = located.section;
        int base = viewTypeBase.get(located.tag);
        if (section.hasHeader() && located.offset == 0) {
            return base + VIEW_TYPE_HEADER;
        }
        if (section.hasFooter() && located.offset == section.getSectionItemsTotal() - 1) {
            return base + VIEW_TYPE_FOOTER;
        }
        switch (section.getState()) {
            case LOADING:
                return base + VIEW_TYPE_LOADING;
            case FAILED:
                return base + VIEW_TYPE_FAILED;
            default:
                return base + VIEW_TYPE_ITEM_LOADED;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int rowType = viewType % VIEW_TYPES_PER_SECTION;
        Section section = sectionByViewTypeBase.get(viewType - rowType);
        if (section == null) {
            throw new IllegalStateException("No section for view type " + viewType);
        }
        SectionParameters parameters = section.getParameters();
        switch (rowType) {
            case VIEW_TYPE_HEADER:
                return section.getHeaderViewHolder(inflate(parent, parameters.headerResourceId));
            case VIEW_TYPE_FOOTER:
                return section.getFooterViewHolder(inflate(parent, parameters.footerResourceId));
            case VIEW_TYPE_LOADING:
                return section.getLoadingViewHolder(inflate(parent, parameters.loadingResourceId));
            case VIEW_TYPE_FAILED:
                return section.getFailedViewHolder(inflate(parent, parameters.failedResourceId));
            default:
                return section.getItemViewHolder(inflate(parent, parameters.itemResourceId));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = getSectionForPosition(position);
        switch (getSectionItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                section.onBindHeaderViewHolder(holder);
                break;
            case VIEW_TYPE_FOOTER:
                section.onBindFooterViewHolder(holder);
                break;
            case VIEW_TYPE_LOADING:
                section.onBindLoadingViewHolder(holder);
                break;
            case VIEW_TYPE_FAILED:
                section.onBindFailedViewHolder(holder);
                break;
            default:
                section.onBindItemViewHolder(holder, getPositionInSection(position));
                break;
        }
    }

    /** Tells the RecyclerView that content item {@code position} of the tagged section changed. */
    public void notifyItemChangedInSection(String tag, int position) {
        notifyItemChanged(contentStart(tag) + position);
    }

    /** Tells the RecyclerView that {@code itemCount} content items from {@code position} of the tagged section changed. */
    public void notifyItemRangeChangedInSection(String tag, int position, int itemCount) {
        notifyItemRangeChanged(contentStart(tag) + position, itemCount);
    }

    private int contentStart(String tag) {
        Section section = sections.get(tag);
        if (section == null) {
            throw new IllegalArgumentException("No section with tag " + tag);
        }
        return getSectionPosition(tag) + (section.hasHeader() ? 1 : 0);
    }

    private static View inflate(ViewGroup parent, Integer layoutId) {
        if (layoutId == null) {
            throw new IllegalStateException("The section has no layout for this row");
        }
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    private Located locate(int position) {
        int start = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            Section section = entry.getValue();
            if (!section.isVisible()) {
                continue;
            }
            int total = section.getSectionItemsTotal();
            if (position >= start && position < start + total) {
                return new Located(entry.getKey(), section, position - start);
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid adapter position " + position);
    }

    private static final class Located {
        final String tag;
        final Section section;
        final int offset;

        Located(String tag, Section section, int offset) {
            this.tag = tag;
            this.section = section;
            this.offset = offset;
        }
    }
}
