/*
 * Drives the merchant landing page from the opened merchant held by the lib. onCreate registers on
 * the event bus and closes the screen when no merchant is open. Otherwise it works out which
 * features the outlet has, loads or reuses the card list and jumps to a requested feature. Card
 * choices, card lists and table carts arrive as bus events; pendingFeatureType ties a create or
 * join request to its GetTableCartResponse and blocks a second request until that answer comes.
 * onDestroy leaves the bus.
 */
package com.sylatix.labs.qkr.screen.merchant.landing;

import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.api.data.Feature;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.response.GetCardsResponse;
import com.sylatix.labs.qkr.api.response.GetTableCartResponse;
import com.sylatix.labs.qkr.common.event.CardSelectedEvent;
import com.sylatix.labs.qkr.common.model.CardModel;
import com.sylatix.labs.qkr.common.model.MerchantHeaderModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.injection.AppPresenterInjector;
import com.sylatix.labs.qkr.injection.component.AppPresenterComponent;
import com.sylatix.labs.qkr.model.mapper.CardModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.MerchantHeaderModelUIMapper;
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsPresenter;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * The merchant landing page. Offers the features of the opened merchant's outlet: a table
 * (PAY_AT_TABLE) or a bar tab (BAR_TAB), started on the card chosen in the footer (the default
 * card first) or joined with its check-in code, and order-ahead collection. A started or joined
 * table goes to its menu; opened for a feature (featureToShow), the page goes straight to it.
 */
public final class MerchantLandingPresenter extends MerchantWithMarcommsPresenter
        implements MerchantLandingContract.UserActionsListener {

    private final MerchantLandingContract.View mView;
    private final String featureToShow;

    /**
     * Set in onCreate; the methods below that read it rely on onCreate having got past its null
     * check.
     */
    private OpenedMerchant openedMerchant;
    /**
     * The card that tables and tabs are opened on; while it is null, start and join show the
     * add-card dialog instead.
     */
    private String selectedCardId;
    /** The feature of the table request on its way; null when none is. */
    private String pendingFeatureType;

    public MerchantLandingPresenter(QkRLib qkrLib, MerchantLandingContract.View view, String featureToShow) {
        super(qkrLib, view);
        this.mView = view;
        this.featureToShow = featureToShow;
        AppPresenterComponent component = AppPresenterInjector.get();
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // greenrobot EventBus throws when the same subscriber registers twice, so registration is
        // checked first.
        if (!BusProvider.INSTANCE.getEventBus().isRegistered(this)) {
            BusProvider.INSTANCE.getEventBus().register(this);
        }
        mView.setUserActionsListener(this);
        openedMerchant = getQkrLib().getOpenedMerchant();
        if (openedMerchant == null || openedMerchant.getMerchant() == null) {
            // With no opened merchant there is nothing to show, so the view is closed before any
            // features or cards are set up.
            mView.closeScreen();
            return;
        }
        Merchant merchant = openedMerchant.getMerchant();
        mView.setupToolbar(merchant.getMerchantName());
        MerchantHeaderModel header = MerchantHeaderModelUIMapper.INSTANCE.transform(merchant,
                openedMerchant.getOutletInfo() != null ? openedMerchant.getOutletInfo().getOpeningInfo() : null);
        if (header != null) {
            mView.setUpMerchantHeader(header);
        }
        if (merchant.getMerchantName() != null) {
            mView.setWelcomeMessage(merchant.getMerchantName());
        }

        // Join is offered whenever a table or a tab can be started, and so is the card footer.
        boolean table = hasFeature(Constants.FEATURE_PAY_AT_TABLE);
        boolean tab = hasFeature(Constants.FEATURE_BAR_TAB);
        mView.showFeatures(table, tab, table || tab, openedMerchant.hasOrderAheadFeature());
        mView.showCardFooter(table || tab);
        if (table || tab) {
            // A null list means the cards are not loaded yet; the fetch answers with a
            // GetCardsResponse, whose handler picks the card. Loaded cards are picked from at
            // once.
            if (getQkrLib().getCards() == null) {
                getQkrLib().getCards((String) null);
            } else {
                selectDefaultCard();
            }
        }
        // Reached only after the merchant check above has passed, since showFeature and
        // getMerchantLocId read openedMerchant.
        showFeature();
    }

    @Override
    public void onDestroy() {
        if (BusProvider.INSTANCE.getEventBus().isRegistered(this)) {
            BusProvider.INSTANCE.getEventBus().unregister(this);
        }
        super.onDestroy();
    }

    private void showFeature() {
        if (featureToShow == null) {
            return;
        }
        // Collection opens only if the outlet has order-ahead; otherwise the page stays on its
        // buttons.
        if (featureToShow.equalsIgnoreCase(Constants.INSTANCE.getFEATURE_ORDER_AHEAD())) {
            if (openedMerchant.hasOrderAheadFeature()) {
                mView.showCollectionPage();
            }
        } else if (featureToShow.equalsIgnoreCase(Constants.FEATURE_PAY_AT_TABLE)
                || featureToShow.equalsIgnoreCase(Constants.FEATURE_BAR_TAB)) {
            // Already at a table or tab here: its check-in section, and back to its menu.
            mView.showCheckinSection(featureToShow.toUpperCase());
            // If the lib already holds a cart with an id for this location, its menu opens over
            // the check-in section; without one, the user stays on the section.
            Cart cart = getQkrLib().getCurrentTableCart(getMerchantLocId());
            if (cart != null && cart.getCartId() != null) {
                mView.navigateToOATMenu(cart.getCartId(), featureToShow.toUpperCase());
            }
        }
    }

    private boolean hasFeature(String type) {
        // Types match without case; an outlet with no info or no feature list offers nothing.
        List<Feature> features = openedMerchant.getOutletInfo() != null ? openedMerchant.getOutletInfo().getFeatures() : null;
        if (features != null) {
            for (Feature feature : features) {
                if (type.equalsIgnoreCase(feature.getType())) {
                    return true;
                }
            }
        }
        return false;
    }

    private String getMerchantLocId() {
        Merchant merchant = openedMerchant.getMerchant();
        // The merchant's location id wins; an empty one falls back to the outlet id, and with
        // neither the result is null, which makes openTable do nothing.
        if (merchant != null && !StringUtils.INSTANCE.isEmpty(merchant.getMerchantLocId())) {
            return merchant.getMerchantLocId();
        }
        return openedMerchant.getOutletInfo() != null ? openedMerchant.getOutletInfo().getOutletId() : null;
    }

    // ---- card

    private List<CardModel> getCardModels() {
        return CardModelUIMapper.INSTANCE.transform(getQkrLib().getCards());
    }

    /** The card chosen before if it is still there, else the default card, else the first. */
    private void selectDefaultCard() {
        // For cards [A, B(default), C]: selectedCardId "C" keeps C, while "Z", no longer listed,
        // gives B; with no default card it would give A. An empty list leaves the id null and the
        // footer offers to add a card.
        List<CardModel> cards = getCardModels();
        CardModel selected = null;
        for (CardModel card : cards) {
            if (selectedCardId != null && selectedCardId.equals(card.getCardId())) {
                selected = card;
                break;
            }
        }
        if (selected == null) {
            for (CardModel card : cards) {
                if (card.isDefault()) {
                    selected = card;
                    break;
                }
            }
        }
        if (selected == null && !cards.isEmpty()) {
            selected = cards.get(0);
        }
        selectedCardId = selected != null ? selected.getCardId() : null;
        mView.showSelectedCard(selected);
    }

    /** Fetches the user's cards again; the answer selects the card to use. */
    public void refreshCards() {
        getQkrLib().getCards((String) null);
    }

    @Override
    public void onCardClicked() {
        List<CardModel> cards = getCardModels();
        if (cards.isEmpty()) {
            mView.showAddCardDialog();
        } else {
            mView.showCardSelectionDialog(cards, selectedCardId);
        }
    }

    @Subscribe
    public final void onEvent(CardSelectedEvent event) {
        // The picked id is checked by selectDefaultCard, so it is kept only if it is in the
        // current list.
        selectedCardId = event.getCardId();
        selectDefaultCard();
    }

    @Subscribe
    public final void onEvent(GetCardsResponse event) {
        // A failed fetch leaves the current choice and footer as they were.
        if (event.getError() == null) {
            selectDefaultCard();
        }
    }

    // ---- table and tab

    @Override
    public void onStartTableClicked() {
        openTable(Constants.FEATURE_PAY_AT_TABLE, null);
    }

    @Override
    public void onStartTabClicked() {
        openTable(Constants.FEATURE_BAR_TAB, null);
    }

    @Override
    public void onJoinClicked() {
        if (selectedCardId == null) {
            mView.showAddCardDialog();
        } else {
            mView.askCheckinCode();
        }
    }

    @Override
    public void onCheckinCodeEntered(String checkinCode) {
        // A null, empty or all-space code is ignored; the trimmed code is the one sent.
        if (StringUtils.INSTANCE.isEmpty(checkinCode == null ? null : checkinCode.trim())) {
            return;
        }
        // A code is tried as a table's when the outlet has tables, else as a tab's.
        openTable(hasFeature(Constants.FEATURE_PAY_AT_TABLE) ? Constants.FEATURE_PAY_AT_TABLE : Constants.FEATURE_BAR_TAB,
                checkinCode.trim());
    }

    /** Starts (no code) or joins (code) a table or tab on the selected card. */
    private void openTable(String featureType, String checkinCode) {
        if (selectedCardId == null) {
            mView.showAddCardDialog();
            return;
        }
        String merchantLocId = getMerchantLocId();
        // One table request at a time: a second tap while pendingFeatureType is set is dropped, as
        // is any request without a location id.
        if (merchantLocId == null || pendingFeatureType != null) {
            return;
        }
        // Set before the request is made, so the answer's handler can tell the answer belongs to
        // this page.
        pendingFeatureType = featureType;
        mView.showProgress();
        if (checkinCode == null) {
            getQkrLib().createTableCart(merchantLocId, selectedCardId, featureType);
        } else {
            getQkrLib().joinTableCart(merchantLocId, checkinCode, selectedCardId, featureType);
        }
    }

    @Subscribe
    public final void onEvent(GetTableCartResponse event) {
        String featureType = pendingFeatureType;
        if (featureType == null) {
            // Not an answer to this page (table screens fetch table carts too).
            return;
        }
        pendingFeatureType = null;
        // The progress shown in openTable is dismissed on error and on success alike.
        mView.dismissProgress();
        if (event.getError() != null) {
            mView.showErrorMessage(event.getError().getErrorText());
        } else if (event.getCart() != null && event.getCart().getCartId() != null) {
            // A check-in code may be a table's or a tab's: the joined cart tells which.
            if (event.getCart().getFeatureType() != null) {
                featureType = event.getCart().getFeatureType();
            }
            // Both screens get the cart's feature type, or the requested one when the cart has
            // none.
            mView.showCheckinSection(featureType);
            mView.navigateToOATMenu(event.getCart().getCartId(), featureType);
        }
    }

    // ---- collection

    @Override
    public void onCollectionClicked() {
        mView.showCollectionPage();
    }
}
