/*
 * Parses a single receipt line from XML, with a cancel cutoff one hour before or after now and an
 * optional refund status. It maps the line with ReceiptProductModelUIMapper and checks
 * isCancellable.
 */
package com.sylatix.labs.qkr.screen.receipt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sylatix.labs.qkr.api.data.TransactionItem;
import com.sylatix.labs.qkr.common.model.ReceiptProductModel;
import com.sylatix.labs.qkr.model.mapper.ReceiptProductModelUIMapper;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

import java.util.Collections;

/** Which receipt lines the user may still cancel: before the cutoff and only when nothing was refunded. */
public class ReceiptCancelRulesTest {
    /**
     * One hour in milliseconds. The wide margin keeps the result stable however long the test
     * takes to run.
     */
    private static final long HOUR = 60L * 60 * 1000;

    private static ReceiptProductModel line(long cutoff, String refundStatus) throws Throwable {
        // The cutoff is written as epoch milliseconds, and the RefundStatus attribute is left out
        // when the status is null.
        String xml = "<TransactionItem TransItemId=\"TI1\" Quantity=\"1\" CancelCutoffTime=\"" + cutoff + "\""
                + (refundStatus != null ? " RefundStatus=\"" + refundStatus + "\"" : "") + "/>";
        // Passing false turns off strict parsing, so attributes and elements the class does not
        // map are ignored.
        TransactionItem item = new Persister().read(TransactionItem.class, xml, false);
        return ReceiptProductModelUIMapper.INSTANCE.transform(item, Collections.emptyList());
    }

    @Test
    public void cancellableOnlyBeforeTheCutoff() throws Throwable {
        assertTrue(line(System.currentTimeMillis() + HOUR, null).isCancellable());
        assertFalse(line(System.currentTimeMillis() - HOUR, null).isCancellable());
    }

    @Test
    public void notCancellableOnceRefunded() throws Throwable {
        // Status P blocks cancelling even before the cutoff, in upper or lower case.
        assertFalse(line(System.currentTimeMillis() + HOUR, "P").isCancellable());
        assertFalse(line(System.currentTimeMillis() + HOUR, "p").isCancellable());
    }
}
