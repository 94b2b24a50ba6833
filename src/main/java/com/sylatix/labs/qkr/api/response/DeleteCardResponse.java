/*
 * Maps the reply to deleting a card onto the list of cards that remain.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Card;
import java.util.List;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/** The user's cards left after the delete (the server may have made another one the default). */
@Root(name = "MasterCardServicesResponse", strict = false)
public final class DeleteCardResponse extends OrbiscomResponse {

    /**
     * Card entries sit inside a Cards element; without that element the getter returns null rather
     * than an empty list.
     */
    @Path("Cards")
    @ElementList(entry = "Card", inline = true, required = false)
    private List<Card> cards;

    public final List<Card> getCards() {
        return this.cards;
    }
}
