/*
 * Shows a list of inbox message models as RecyclerView rows, filling each InboxItemViewHolder with
 * icon, title, description, date and a look chosen by message status. A description cut off at two
 * lines gets a see-more toggle that expands in place with a transition. Taps on the card or on the
 * delete button pass the message at the holder's current adapter position to the
 * InboxContract.UserActionsListener. Rows swiped open are tracked in openedItems so those taps can
 * close them. getItemCount reports zero until setItems supplies a list.
 */
package com.sylatix.labs.qkr.screen.inbox;

import android.content.Context;
import android.os.Handler;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.data.InboxMessage;
import com.sylatix.labs.qkr.common.model.InboxMessageModel;
import com.sylatix.labs.qkr.common.utils.MyImageLoader;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.injection.AppPresenterInjector;
import com.sylatix.labs.qkr.injection.component.AppPresenterComponent;

import java.util.List;

/**
 * Provides access to the data items. Handles the creation and updates views within each item.
 */
public final class InboxAdapter extends RecyclerView.Adapter<InboxItemViewHolder> {

    private final Context mContext;
    /**
     * Swiped-open rows keyed by adapter position. The swipe listener's onOpen and onClose write
     * it, and the card and delete click handlers read it to close the row.
     */
    private final SparseArray<SwipeLayout> openedItems;
    private final InboxContract.UserActionsListener mActionListener;
    /**
     * The parent from the latest onCreateViewHolder, used as the scene root for the see-more
     * transition; it stays null until the first holder is created.
     */
    private ViewGroup mParent;
    /**
     * Null until setItems is called; getItemCount treats null as an empty list.
     */
    private List<InboxMessageModel> items;

    public InboxAdapter(Context mContext, InboxContract.UserActionsListener mActionListener) {
        super();
        this.mContext = mContext;
        this.mActionListener = mActionListener;
        openedItems = new SparseArray<>();
        // Injection runs only when AppPresenterInjector currently holds a component; otherwise it
        // is skipped.
        AppPresenterComponent component = AppPresenterInjector.INSTANCE.get();
        if (component != null) {
            component.inject(this);
        }
    }

    public void setItems(List<InboxMessageModel> items) {
        this.items = items;
        // Items must not be null here. The new list may be shorter (a message deleted), so every row
        // is bound again.
        notifyDataSetChanged();
    }

    /**
     * Helper method to determine if the text will be ellipsized
     * when displayed.
     *
     * @param tv a TextView to check for ellipsizing
     * @return true if the text will be ellipsized, false if it will fit
     * entirely in the view.
     */
    private boolean isEllipsized(TextView tv) {
        // getLayout is null before the TextView has been laid out, so an unmeasured view reports
        // false.
        Layout layout = tv.getLayout();
        boolean res = false;
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                // Only the last laid-out line is checked; with the two-line cap that is line index
                // 1, which shows an ellipsis count above zero when text is cut off.
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                if (ellipsisCount > 0) {
                    res = true;
                }
            }
        }
        return res;
    }

    @Override
    public InboxItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mParent = parent;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inbox_message, parent, false);
        return new InboxItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InboxItemViewHolder holder, final int position) {
        final InboxMessageModel model = items.get(position);
        final TextView desc;
        final TextView more;

        // Holders are recycled, so alpha, enabled state, see-more visibility, line cap and date
        // style are reset first; otherwise a dimmed or expanded row would pass its look to the
        // next message bound into it.
        holder.getCardView().setAlpha(1);
        holder.getCardView().setEnabled(true);

        // An empty icon falls back to the launcher icon; otherwise the image loads with a
        // placeholder shown until it arrives.
        if (StringUtils.INSTANCE.isEmpty(model.getIcon())) {
            holder.getImgItem().setImageResource(R.mipmap.ic_launcher);
        } else {
            MyImageLoader.INSTANCE.loadImage(mContext,
                    model.getIcon(),
                    ContextCompat.getDrawable(mContext, R.drawable.ic_placeholder_img),
                    holder.getImgItem());
        }

        holder.getTvHeader().setText(model.getTitle());

        holder.getTvSeeMore().setVisibility(View.GONE);
        holder.getTvDescription().setText(model.getDescription());
        holder.getTvDescription().setMaxLines(2);
        holder.getTvDate().setTextColor(ContextCompat.getColor(mContext, R.color.inbox_grey));
        holder.getTvDate().setCompoundDrawables(null, null, null, null);


        // INVISIBLE rather than GONE keeps the date's space in the row when there is no date.
        if (StringUtils.INSTANCE.isEmpty(model.getDate())) {
            holder.getTvDate().setVisibility(View.INVISIBLE);
        } else {
            holder.getTvDate().setText(model.getDate());
            holder.getTvDate().setVisibility(View.VISIBLE);
        }

        desc = holder.getTvDescription();
        more = holder.getTvSeeMore();
        // This is required for the layout to be finished to access its properties
        new Handler().post(() -> {
            // The check runs only after layout has finished. Text cut off at two lines shows see
            // more, and a cap already raised past two shows see less; otherwise the button stays
            // gone.
            if (isEllipsized(desc)) {
                more.setText(R.string.see_more);
                more.setVisibility(View.VISIBLE);
            } else if (desc.getMaxLines() > 2) {
                more.setText(R.string.see_less);
                more.setVisibility(View.VISIBLE);
            }
        });

        InboxMessage.Status status = model.getStatus();
        if (status != null) {
            // UNREAD rows get a highlighted background and READ rows a white one. Any other
            // status, and a null status, instead show the status text in the date slot and disable
            // the card at half opacity.
            switch (status) {
                case UNREAD:
                    holder.getCardView().setBackgroundColor(ContextCompat.getColor(mContext,
                            R.color.squash_lighter));
                    break;
                case READ:
                    holder.getCardView().setBackgroundColor(ContextCompat.getColor(mContext,
                            R.color.white));
                    break;
                default:
                    holder.getTvDate().setVisibility(View.VISIBLE);
                    holder.getTvDate().setText(model.getStatusText());
                    holder.getCardView().setEnabled(false);
                    holder.getCardView().setAlpha((float) 0.5);
                    break;
            }
        } else {
            holder.getTvDate().setVisibility(View.VISIBLE);
            holder.getTvDate().setText(model.getStatusText());
            holder.getCardView().setEnabled(false);
            holder.getCardView().setAlpha((float) 0.5);
        }

        // The toggle switches between the two-line cap and 99 lines, which serves as expanded. The
        // delayed transition animates the height change when a parent is known.
        holder.getTvSeeMore().setOnClickListener(view -> {
            if (mParent != null) {
                TransitionManager.beginDelayedTransition(mParent);
            }

            if (desc.getMaxLines() == 2) {
                desc.setMaxLines(99);
                more.setText(R.string.see_less);
            } else {
                desc.setMaxLines(2);
                more.setText(R.string.see_more);
            }
        });

        holder.getCardView().setOnClickListener(view -> {
            // The position is read at click time because rows can move after binding; it is
            // negative when the holder has no current position, and then no message is reported.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition >= 0) {
                mActionListener.onInboxMessageClicked(items.get(adapterPosition));
            }
            // After the tap, a swipe still open at that position is closed with animation.
            SwipeLayout swipe = openedItems.get(adapterPosition);
            if (swipe != null && swipe.getOpenStatus() == SwipeLayout.Status.Open) {
                swipe.close(true);
            }
        });

        holder.getBtnDelete().setOnClickListener(view -> {
            int adapterPosition = holder.getAdapterPosition();
            // The bounds check also covers a list that shrank since binding. The listener receives
            // the message, and the list itself changes only when setItems is called again.
            if (adapterPosition >= 0 && adapterPosition < items.size()) {
                mActionListener.onInboxMessageDeleted(items.get(adapterPosition));
                SwipeLayout swipe = openedItems.get(adapterPosition);
                if (swipe != null) {
                    swipe.close(true);
                }
            }
        });

        // An opened row is recorded under its position at opening time and removed on close; the
        // remaining callbacks take no action.
        holder.getSwipeLayout().addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                openedItems.put(holder.getAdapterPosition(), layout);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                openedItems.remove(holder.getAdapterPosition());
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
