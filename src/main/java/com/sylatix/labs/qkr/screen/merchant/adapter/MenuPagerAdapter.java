/*
 * Feeds a ViewPager one ProductListFragment per category from its own list, so the favourites
 * entry can be put at index 0 or dropped while every other category shifts by one. Each page is
 * built from a category name and a single order kind. Because getItemPosition answers
 * POSITION_NONE, every notifyDataSetChanged rebuilds all pages. MenuFavoritesHandler makes the add
 * and remove calls and sets the favourites tab's icon.
 */
package com.sylatix.labs.qkr.screen.merchant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.sylatix.labs.qkr.common.model.OACategoryModel;
import com.sylatix.labs.qkr.screen.merchant.menu.ProductListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a menu: one product list per category, and the user's favourites first while they
 * have any. The flags say which kind of order the lists open products for (collection, the
 * table, or a student's day).
 */
public final class MenuPagerAdapter extends FragmentStatePagerAdapter {

    private final List<OACategoryModel> categories;
    private final boolean isOrderAhead;
    private final boolean isOrderAtTable;
    private final boolean isSchool;

    public MenuPagerAdapter(FragmentManager fragmentManager, List<OACategoryModel> categories,
                            boolean isOrderAhead, boolean isOrderAtTable, boolean isSchool) {
        super(fragmentManager);
        // Copied, so inserting or removing the favourites entry never changes the list the caller
        // passed in.
        this.categories = new ArrayList<>(categories);
        this.isOrderAhead = isOrderAhead;
        this.isOrderAtTable = isOrderAtTable;
        this.isSchool = isSchool;
    }

    private static String favourites() {
        return OACategoryModel.Companion.getFAVOURITES();
    }

    public boolean hasFavouritesTab() {
        // The favourites tab is recognised only by the first category's name, compared ignoring
        // case. An empty list has none, and a category with that name further down does not count.
        return !categories.isEmpty() && favourites().equalsIgnoreCase(categories.get(0).getName());
    }

    /** Puts the favourites tab first; false when it is there already. */
    public boolean addFavouritesTab() {
        if (hasFavouritesTab()) {
            return false;
        }
        categories.add(0, new OACategoryModel(favourites()));
        notifyDataSetChanged();
        return true;
    }

    /** Takes the favourites tab away; false when there is none. */
    public boolean removeFavouritesTab() {
        if (!hasFavouritesTab()) {
            return false;
        }
        categories.remove(0);
        notifyDataSetChanged();
        return true;
    }

    public OACategoryModel getCategory(int position) {
        return categories.get(position);
    }

    private String getKind() {
        // The table kind wins over school when both flags are set, e.g. isOrderAtTable and
        // isSchool both true gives KIND_ORDER_AT_TABLE. With neither set, the order-ahead kind is
        // used.
        if (isOrderAtTable) {
            return ProductListFragment.KIND_ORDER_AT_TABLE;
        }
        if (isSchool) {
            return ProductListFragment.KIND_SCHOOL;
        }
        return ProductListFragment.KIND_ORDER_AHEAD;
    }

    @Override
    public Fragment getItem(int position) {
        String name = categories.get(position).getName();
        // A category without a name opens its list with an empty string.
        return ProductListFragment.Companion.newInstance(name != null ? name : "", getKind());
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The favourites tab gets no text, so only an icon set on the tab shows.
        return position == 0 && hasFavouritesTab() ? "" : categories.get(position).getName();
    }

    /** Tabs come and go (favourites) and each list reads the menu again, so pages are rebuilt on each change. */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
