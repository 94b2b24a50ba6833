/*
 * Shows a bottom-sheet list of the floors of a venue's first building, lets the user pick a level,
 * and shows result badges for each level. The constructor registers with the default EventBus and
 * builds the views and adapter. After that, subscriber methods react to floor-id, sheet-visibility
 * and result-count events. The floors list, the ordinal lookup and the badge map are shared by
 * setup, the subscribers and the adapter, which gets the same badge map instance. Unregistering
 * from the bus happens only in detach.
 */
package com.dorvomex.sdk.internal.maps.events;

import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.maps.adapter.LevelListAdapter;
import com.dorvomex.sdk.internal.maps.models.IndexMapHolder;
import com.dorvomex.sdk.internal.maps.models.Indexes;
import com.dorvomex.sdk.internal.maps.models.LevelChangedEvent;
import com.dorvomex.sdk.internal.maps.models.ModeChangeEvent;
import com.dorvomex.sdk.internal.maps.models.NameHolder;
import com.dorvomex.sdk.internal.maps.models.SearchVisibilityEvent;
import com.dorvomex.sdk.internal.maps.searchresults.ModeHolder;
import com.dorvomex.sdk.internal.maps.observables.SearchListener;
import com.dorvomex.sdk.internal.maps.view.LevelSheetHost;
import com.dorvomex.sdk.internal.maps.view.MapController;
import com.dorvomex.sdk.maps.implementation.DefaultVenue;
import com.dorvomex.sdk.maps.model.Building;
import com.dorvomex.sdk.maps.model.Floor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LevelSheetController implements LevelSheetHost {
    private RecyclerView recyclerView;
    private SearchListener statusBar;
    private MapController mapView;
    private DefaultVenue venue;
    private BottomSheetBehavior sheetBehavior;
    private ViewGroup container;
    private View sheetLayout;
    private LevelListAdapter adapter;
    private TextView levelsLabel;
    private List<Floor> floors = new ArrayList<>();
    /**
     * Floor ordinal mapped to the summed result count for that ordinal across all buildings;
     * ordinals with no results have no key.
     */
    private Map<Integer, Integer> badgeCounts = new HashMap<>();
    /**
     * Ordinal to Floor, for the first building only; used to resolve floor ids from incoming
     * events.
     */
    private SparseArray<Floor> floorsByOrdinal = new SparseArray<>();

    public LevelSheetController(ViewGroup container, DefaultVenue venue, MapController mapView, SearchListener statusBar) {
        this.container = container;
        this.venue = venue;
        this.mapView = mapView;
        this.statusBar = statusBar;
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setUp(this.container);
    }

    private void setUp(ViewGroup container) {
        final ViewGroup root = container;
        // Starts hidden; a visibility event must make it visible before the sheet can be seen.
        container.setVisibility(View.GONE);

        final GestureDetector gestureDetector = new GestureDetector(container.getContext(), new TapListener());

        // Every touch goes to the detector and is consumed by returning true, so it never reaches
        // views beneath the container; a confirmed single tap collapses the sheet.
        container.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        recyclerView = (RecyclerView) container.findViewById(R.id.levelRecyclerView);
        recyclerView.getContext().getResources().getDimension(R.dimen.ll_margin_half_vertical);
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));


        floors.clear();
        floorsByOrdinal.clear();
        // Only building 0 is listed, so getBuildings() must not be empty; size is captured for the
        // height computed after layout.
        List<Floor> orfloors = venue.getBuildings().get(0).getFloors();
        final int size = orfloors.size();

        int index = 0;
        for (int i = 0; i < orfloors.size(); i++) {
            floors.add(orfloors.get(i));
            floorsByOrdinal.put(orfloors.get(i).getOrdinal(), orfloors.get(i));

            // Picks the floor matching the venue center's floor id, ignoring case; it stays 0 if
            // none matches, and the last match wins if several do.
            if (venue.getVenueCenter().getFloorId().equalsIgnoreCase(orfloors.get(i).getId())) {
                index = i;
            }
        }

        levelsLabel = (TextView) container.findViewById(R.id.label_levels);

        levelsLabel.setText(venue.getId().toUpperCase() + " " + levelsLabel.getResources().getString(R.string.ll_levels));

        sheetLayout = container.findViewById(R.id.levelSheetLayout);

        // Posted so it runs after layout, when the parent has a real height. The height is one row
        // more than the floor count, e.g. 4 floors with a 48px item gives 240px, capped at the
        // parent's height.
        sheetLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = (size + 1) * (int) recyclerView.getContext().getResources().getDimension(R.dimen.ll_list_item);
                View v = (View) root.getParent();
                int parentHeight = v.getHeight();
                if (height > parentHeight)
                    height = parentHeight;

                sheetLayout.getLayoutParams().height = height;
            }
        });

        // from() requires sheetLayout to carry a BottomSheetBehavior in a CoordinatorLayout,
        // otherwise it throws.
        sheetBehavior = BottomSheetBehavior.from(sheetLayout);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(final View bottomSheet, int newState) {

                // 100 ms after a collapse, a mode change is posted: Navigation if the route
                // overlay is visible, Normal otherwise. The container is then hidden, so the
                // visibility handler must show it again before expanding.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run()

                        {
                            if (mapView.findViewById(R.id.ll_map_view_navigation_overlay_route).getVisibility() == View.VISIBLE) {
                                ModeHolder holder = new ModeHolder(ModeHolder.Mode.Navigation);
                                ModeChangeEvent event = new ModeChangeEvent(holder);
                                EventBus.getDefault().post(event);
                            } else {
                                ModeHolder holder = new ModeHolder(ModeHolder.Mode.Normal);
                                ModeChangeEvent event = new ModeChangeEvent(holder);
                                EventBus.getDefault().post(event);
                            }
                            LevelSheetController.this.container.setVisibility(View.GONE);
                        }
                    }, 100);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        adapter = new LevelListAdapter(floors, badgeCounts);
        adapter.setSelectedPosition(index);
        // Picking a row moves the map to that floor id, sets the status label as "name - details",
        // collapses the sheet and posts the result total of every other level.
        adapter.setSelectionListener(new LevelListAdapter.LevelSelectionListener() {
            @Override
            public void onLevelSelected(LevelListAdapter.LevelViewHolder viewHolder, int pos) {
                mapView.setLocale(floors.get(pos).getId());
                statusBar.setLevelLabel(floors.get(pos).getName() + " - " + floors.get(pos).getDetails());
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                postCountExcluding(pos);
            }
        });

        // This replaces the layout manager set earlier in this method.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);


    }

    @Subscribe
    public void onFloorSelected(NameHolder event) {
        // The name carries a floor id, resolved through the venue to an ordinal and then to a
        // Floor. Unknown ids and floors outside the first building are ignored. Both the old and
        // new rows are notified so each rebinds; the map itself is not moved here.
        if (event.getName() != null) {

            Integer ordinal = venue.getOrdinalForFloorId(event.getName());
            Floor f = ordinal == null ? null : floorsByOrdinal.get(ordinal);
            if (f == null) {
                return;
            }
            int index = floors.indexOf(f);

            String label = f.getName() + " - " + f.getDetails();
            statusBar.setLevelLabel(label);
            int currentIndex = adapter.getSelectedPosition();
            adapter.setSelectedPosition(index);
            adapter.notifyItemChanged(index);
            adapter.notifyItemChanged(currentIndex);
            LevelChangedEvent levelChangedEvent = new LevelChangedEvent(label, index);
            EventBus.getDefault().post(levelChangedEvent);
        }
    }

    // Action -1 toggles the sheet, 1 opens it, anything else closes it.
    @Subscribe
    public void onSheetStateChanged(SearchVisibilityEvent event) {


        // Opening from collapsed nests two posts. The container becomes visible first, then the
        // data is refreshed and the sheet expanded a frame later, once the view is laid out.
        // Dragging or settling states are ignored.
        if (event.getAction() == -1) {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                container.post(new Runnable() {
                    public void run() {
                        container.setVisibility(View.VISIBLE);
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();

                                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            }
                        });
                    }
                });
            } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            }
        } else if (event.getAction() == 1) {
            container.setVisibility(View.VISIBLE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    @Subscribe
    public void onBadgeCountsChanged(final IndexMapHolder entries) {
        // The event may arrive on any thread; the work is posted to the main looper because it
        // touches the adapter.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                badgeCounts.clear();
                for (int b = 0; b < venue.getBuildings().size(); b++) {

                    List<Floor> orfloors = venue.getBuildings().get(b).getFloors();
                    for (int i = 0; i < orfloors.size(); i++) {

                        Floor f = orfloors.get(i);
                        venue.getVenueCenter().getFloorId().equalsIgnoreCase(orfloors.get(i).getId());

                        // The entries map floor id to a count, and counts are summed per ordinal
                        // across buildings, e.g. ordinal 2 with 3 in one building and 4 in another
                        // gives 7.
                        Integer count = entries.getEntries().get(f.getId());
                        if (count != null) {
                            Integer existingCount = badgeCounts.get(f.getOrdinal());
                            if (existingCount == null) {
                                badgeCounts.put(f.getOrdinal(), count);
                            } else {
                                badgeCounts.put(f.getOrdinal(), new Integer(existingCount + count));
                            }
                        }
                    }
                }
                // The total for other levels is posted before the adapter refresh, and always
                // excludes the currently selected position.
                postCountExcluding(adapter.getSelectedPosition());
                adapter.setResultCounts(badgeCounts);
                adapter.notifyDataSetChanged();
            }
        });
    }

    // Posts the total result count of all levels except the one at the given position.
    private void postCountExcluding(int exclude) {
        badgeCounts.keySet().size();
        Set<Integer> levels = badgeCounts.keySet();
        int total = 0;
        for (Integer level : levels) {
            Integer count = badgeCounts.get(level);
            // exclude must be a valid index into floors. The comparison is by ordinal, so counts
            // summed from other buildings sharing that ordinal are excluded too. E.g. counts {0:2,
            // 1:5, 2:3} with the selected ordinal 1 give 5.
            if (level.intValue() != floors.get(exclude).getOrdinal().intValue()) {
                total += count;
            }
        }

        // Posted even when the total is 0, so listeners can clear an earlier count.
        Indexes.Counter resultsCounter = new Indexes.Counter(total);

        EventBus.getDefault().post(resultsCounter);
    }

    @Override
    public void detach() {
        // After this, no further floor, visibility or count events reach this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean collapseIfExpanded() {
        // Returns true only when it actually started a collapse; any other state, including
        // mid-drag, returns false and changes nothing.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Collapses the sheet on a confirmed single tap; a double tap returns false and is left
     * unhandled.
     */
    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            collapseIfExpanded();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {

            return false;
        }
    }
}
