/*
 * Reads cards from XML attributes with the Simple XML persister, maps them through
 * CardModelUIMapper, and for one case maps them back. The tests check how the text flags become
 * booleans and how they return as the text true or false.
 */
package com.sylatix.labs.qkr.model.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sylatix.labs.qkr.api.data.Card;
import com.sylatix.labs.qkr.common.model.CardModel;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

/** A stored card's expiry and default flags as the wallet shows them. */
public class CardModelUIMapperTest {

    /**
     * A missing attribute stays unset on the parsed Card, which is the third expiry case below.
     */
    private static CardModel map(String xml) throws Exception {
        return CardModelUIMapper.INSTANCE.transform(new Persister().read(Card.class, xml));
    }

    @Test
    public void cardIsExpiredOnlyWhenTheServerSaysTrueInAnyCase() throws Exception {
        // Case is ignored: TRUE counts as expired. Both false and a missing attribute give not
        // expired.
        assertTrue(map("<Card CardId='1' IsExpired='TRUE'/>").isExpired());
        assertFalse(map("<Card CardId='1' IsExpired='false'/>").isExpired());
        assertFalse(map("<Card CardId='1'/>").isExpired());
    }

    @Test
    public void expiryFlagsAreWrittenBackAsTrueOrFalse() throws Exception {
        // IsDefault='yes' is not true, so it maps to false and is written back as the text false.
        // IsExpired='True' comes back as lower-case true.
        CardModel model = map("<Card CardId='1' Expiry='12/20' IsExpired='True' IsDefault='yes'/>");

        Card card = CardModelUIMapper.INSTANCE.reverseTransform(model);

        assertEquals("true", card.isExpired());
        assertEquals("false", card.isDefault());
        assertEquals("12/20", card.getExpiry());
    }
}
