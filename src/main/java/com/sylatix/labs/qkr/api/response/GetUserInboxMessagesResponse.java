/*
 * Reads the inbox messages of a response: an InboxMessages wrapper under the root with one
 * InboxMessage element per message.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.InboxMessage;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetUserInboxMessagesResponse extends OrbiscomResponse {

    /**
     * The list stays null when the response has no InboxMessages wrapper.
     */
    @ElementList(name = "InboxMessages", entry = "InboxMessage", required = false)
    private List<InboxMessage> messages;

    public final List<InboxMessage> getMessages() {
        return this.messages;
    }
}
