/*
 * Holds the status part shared by every response: the root attributes ReturnCode, RequestId and
 * Jid and the optional Error and Session child elements, all bound by Simple XML annotations.
 * Subclasses add their result fields and inherit these, so one parse fills both. strict = false
 * lets the parser skip elements and attributes no field maps, so each class reads only the parts
 * it names. Every field is optional, so an absent attribute or element leaves its field null
 * instead of failing the parse. The class is Serializable, so every field type it holds must be
 * too for serialization to succeed.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.data.Session;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Base of every response document, and the status block of each operation inside a bundle.
 *
 * <p>Shape of a response (the counterpart of the request root {@code MasterCardServicesRequest}):
 * <pre>
 * &lt;MasterCardServicesResponse ReturnCode="Success|Failure" RequestId="..." Jid="..."&gt;
 *   &lt;Error ErrorCode="SESSION_EXPIRED" ErrorText="text shown to the user"/&gt;   only on Failure
 *   &lt;Session SessionId="..."/&gt;                                              when a session is opened
 *   ... the operation's result elements ...
 * &lt;/MasterCardServicesResponse&gt;
 * </pre>
 * The error codes and the flags they raise are listed in {@link OrbiscomError}.
 *
 * <p>Result elements (all attribute and element names start with a capital letter):
 * <ul>
 * <li>A text or number property {@code fooBar} is the attribute {@code FooBar} of its element.</li>
 * <li>An object property {@code fooBar} is the child element {@code <FooBar>}; its own properties
 *     follow the same rules.</li>
 * <li>A list property {@code fooBars} is a wrapper element {@code <FooBars>} holding one element
 *     per entry, named after the entry's class ({@code <FooBar>}); for a property named
 *     {@code fooBarList} the wrapper is {@code <FooBars>}. The annotations on each field name the
 *     wrapper and entry exactly.</li>
 * </ul>
 * A single-operation response keeps its result elements directly under the root. A bundle
 * response (several operations answered at once, e.g. {@link GetSeatInfoResponse} and
 * {@link RemoveCouponFromCartBundleResponse}) holds one section per operation, named after the
 * operation's request element plus {@code Response} (request {@code <GetCarts>} gives
 * {@code <GetCartsResponse>}); each section holds its own status as
 * {@code <Response ReturnCode="..."><Error .../></Response>} and that operation's results.
 * The root's ReturnCode and Error then report failures of the request as a whole.
 */
@Root(name = "MasterCardServicesResponse", strict = false)
public class OrbiscomResponse implements Serializable {

    /** "Success" or "Failure"; bundle sections are compared to "Failure" ignoring case. */
    @Attribute(name = "ReturnCode", required = false)
    private String returnCode;

    /**
     * Root attribute RequestId, kept as text; null when the root omits it.
     */
    @Attribute(name = "RequestId", required = false)
    private String requestId;

    /**
     * Root attribute Jid, kept as text; null when absent.
     */
    @Attribute(name = "Jid", required = false)
    private String jid;

    /**
     * The one Error element under the root; in a bundle it reports the request as a whole, while
     * each section carries its own.
     */
    @Element(name = "Error", required = false)
    private OrbiscomError error;

    @Element(name = "Session", required = false)
    private Session session;

    /**
     * May be null when the root has no ReturnCode, so compare with the constant first, e.g.
     * "Failure".equalsIgnoreCase(code).
     */
    public final String getReturnCode() {
        return this.returnCode;
    }

    /**
     * The same annotated field is written back out when a response is serialized to XML, so a
     * value set here becomes the ReturnCode attribute.
     */
    public final void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final String getJid() {
        return this.jid;
    }

    public final void setJid(String jid) {
        this.jid = jid;
    }

    /** Null when the operation succeeded. */
    public final OrbiscomError getError() {
        // Present only when the server sent an Error element, so check it before reading codes or
        // text.
        return this.error;
    }

    public final void setError(OrbiscomError error) {
        this.error = error;
    }

    /**
     * Null unless the server sent a Session element with this response.
     */
    public final Session getSession() {
        return this.session;
    }

    public final void setSession(Session session) {
        this.session = session;
    }
}
