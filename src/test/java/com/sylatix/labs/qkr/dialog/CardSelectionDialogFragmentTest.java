/*
 * Shows the card sheet from a minimal host activity and checks what its list displays and what a
 * tap sends. The test class registers itself on the shared event bus during the test, collects
 * each CardSelectedEvent's card id, and unregisters in tearDown. The sheet is made with two cards
 * and a selected id and shown into the host's BottomSheetLayout. The pending transaction and main
 * looper are then run so the list exists, and the list is measured and laid out by hand so its
 * view holders can be fetched by position.
 */
package com.sylatix.labs.qkr.dialog;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.event.CardSelectedEvent;
import com.sylatix.labs.qkr.common.model.CardModel;
import com.sylatix.labs.qkr.util.BusProvider;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The card sheet: the selected card is ticked, and a tap announces the card picked. */
@RunWith(RobolectricTestRunner.class)
public class CardSelectionDialogFragmentTest {

    /**
     * The host gives the sheet a BottomSheetLayout with id bottomsheet to show into; the theme is
     * set before super.onCreate, before any view is created.
     */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            BottomSheetLayout sheet = new BottomSheetLayout(this);
            sheet.setId(R.id.bottomsheet);
            setContentView(sheet);
        }
    }

    private final List<String> picked = new ArrayList<>();

    @Subscribe
    public void onEvent(CardSelectedEvent event) {
        picked.add(event.getCardId());
    }

    @After
    public void tearDown() {
        // The test registers only inside its body, so a failure before that line leaves nothing
        // registered; the check covers that case.
        if (BusProvider.getEventBus().isRegistered(this)) {
            BusProvider.getEventBus().unregister(this);
        }
    }

    private static CardModel card(String id, String alias, String number) {
        CardModel card = new CardModel();
        card.setCardId(id);
        card.setCardAlias(alias);
        card.setCardNumber(number);
        return card;
    }

    @Test
    public void selectedCardIsTickedAndTappedCardIsAnnounced() {
        BusProvider.getEventBus().register(this);
        Host host = Robolectric.setupActivity(Host.class);
        ArrayList<CardModel> cards = new ArrayList<>();
        cards.add(card("c1", "Work", "5412751234567890"));
        cards.add(card("c2", "Home", "4111111111111111"));
        // The selected id is "C2" while the card's id is "c2", and the second card still shows as
        // selected, so the match ignores case.
        CardSelectionDialogFragment sheet = CardSelectionDialogFragment.Companion.newInstance(cards, false, "C2");
        sheet.show(host.getSupportFragmentManager(), R.id.bottomsheet);
        host.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        RecyclerView list = sheet.getList();
        // Without a real layout pass the RecyclerView binds no rows, so measuring and laying it
        // out at 480 by 800 makes both rows exist for findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        CardSelectionDialogFragment.CardViewHolder first =
                (CardSelectionDialogFragment.CardViewHolder) list.findViewHolderForAdapterPosition(0);
        CardSelectionDialogFragment.CardViewHolder second =
                (CardSelectionDialogFragment.CardViewHolder) list.findViewHolderForAdapterPosition(1);
        // The label is the alias followed by an asterisk and the last four digits of the number in
        // parentheses.
        assertEquals("Work (* 7890)", first.getTvCardName().getText().toString());
        assertEquals(View.INVISIBLE, first.getIvSelected().getVisibility());
        assertEquals(View.VISIBLE, second.getIvSelected().getVisibility());

        // The event arrives once the looper is idled, and it carries the tapped card's id "c1",
        // not the selected one.
        first.getCardLayout().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, picked.size());
        assertEquals("c1", picked.get(0));
    }
}
