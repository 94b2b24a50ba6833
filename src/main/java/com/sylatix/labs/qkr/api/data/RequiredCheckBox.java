/*
 * Describes one check box from a <RequiredCheckBoxes> list: its Text, plus the Link entries read
 * from a nested <Links> wrapper. Unlike most types here it has setters, so code can fill or
 * replace both values after parsing. setLinks stores the given list itself rather than a copy.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "RequiredCheckBox", strict = false)
public final class RequiredCheckBox implements Serializable {

    @Path("Links")
    @ElementList(entry = "Link", inline = true, required = false)
    private List<Link> links;

    @Attribute(name = "Text", required = false)
    private String text;

    public final List<Link> getLinks() {
        return this.links;
    }

    public final void setLinks(List<Link> links) {
        this.links = links;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
