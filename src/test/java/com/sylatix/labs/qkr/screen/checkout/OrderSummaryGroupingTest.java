/*
 * Builds a cart of four items over two days and two students, and checks the order and the header
 * and last-item markers that CartItemModelGroupedList gives the summary list.
 */
package com.sylatix.labs.qkr.screen.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sylatix.labs.qkr.common.model.CartItemModel;
import com.sylatix.labs.qkr.common.model.CartModel;

import org.junit.Test;

import java.util.Arrays;

/** The checkout's order summary lists the cart by day (in date order), then by student. */
public class OrderSummaryGroupingTest {

    private static CartItemModel item(String id, String day, String student) {
        CartItemModel item = new CartItemModel();
        item.setCartItemId(id);
        item.setDeliveryDate(day);
        item.setBeneficiaryId(student);
        return item;
    }

    @Test
    public void itemsAreOrderedByDayThenStudent() {
        CartModel cart = new CartModel();
        cart.setTimezone("UTC");
        cart.setCartItems(Arrays.asList(
                item("i1", "2099-03-02", "s1"),
                item("i2", "2099-03-01", "s1"),
                item("i3", "2099-03-02", "s2"),
                item("i4", "2099-03-02", "s1")));

        // Grouping and sorting happen when the list is constructed.
        CartItemModelGroupedList summary = new CartItemModelGroupedList(cart);

        assertEquals(4, summary.getCount());
        // 1 March first; on 2 March the first student's two items, then the second student's
        assertEquals("i2", summary.getItem(0).getCartItem().getCartItemId());
        // i1 and i4 share both day and student, and keep the order they have in the cart.
        assertEquals("i1", summary.getItem(1).getCartItem().getCartItemId());
        assertEquals("i4", summary.getItem(2).getCartItem().getCartItemId());
        assertEquals("i3", summary.getItem(3).getCartItem().getCartItemId());
        // Each day starts with a header, at position 0 for the earlier day and position 1 for the
        // later one. i4 at position 2 shares i1's day, so it has no header.
        assertTrue(summary.isHeader(0));
        assertTrue(summary.isHeader(1));
        assertFalse(summary.isHeader(2));
        // isLastItem ends each student's run within a day. i1 is followed by i4 for the same
        // student, so it is not last. i4 and i3 each end their run.
        assertFalse(summary.isLastItem(1));
        assertTrue(summary.isLastItem(2));
        assertTrue(summary.isLastItem(3));
    }
}
