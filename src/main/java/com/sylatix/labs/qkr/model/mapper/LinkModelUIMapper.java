/*
 * Converts links between the API Link and the UI LinkModel, copying key, text and URL. The forward
 * list method first filters by platform, keeping links with no platform or "android" in any case,
 * and then maps the links that pass. The reverse list method maps every element and sets no
 * platform on the new links. Single-item methods throw IllegalArgumentException for null input,
 * and list methods return a new empty ArrayList for null or empty input.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Link;
import com.sylatix.labs.qkr.common.model.LinkModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LinkModelUIMapper {
    public static final LinkModelUIMapper INSTANCE = new LinkModelUIMapper();
    
    private LinkModelUIMapper() {
    }
    
    @NotNull
    public final LinkModel transform(@Nullable Link t) {
        if (t == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            LinkModel linkModel = new LinkModel();
            linkModel.setKey(t.getKey());
            linkModel.setText(t.getText());
            linkModel.setUrl(t.getUrl());
            return linkModel;
        }
    }
    
    @NotNull
    public final List<LinkModel> transform(@Nullable List<Link> t) {
        if (t != null && !t.isEmpty()) {
            // Sized for the whole input even though filtering may keep fewer links.
            ArrayList models = new ArrayList(t.size());
            Collection collection = (Collection)models;
            Iterable links = (Iterable)t;
            Collection filtered = (Collection)(new ArrayList());
            Iterator iterator = links.iterator();
            
            // The outer loop body runs once: the first inner loop fills the filtered list, and the
            // second maps it and returns.
            while(true) {
                Object element;
                String platform;
                // Keep only links without a platform or meant for Android
                while(iterator.hasNext()) {
                    element = iterator.next();
                    platform = ((Link)element).getPlatform();
                    CharSequence platformText = (CharSequence)platform;
                    // For platforms [null, "", "Android", "ios"] the first three pass and "ios" is
                    // dropped. A null element throws NullPointerException when its platform is
                    // read.
                    boolean matches = platformText == null || platformText.length() == 0 || StringsKt.equals("android", ((Link)element).getPlatform(), true);
                    if (matches) {
                        filtered.add(element);
                    }
                }
                
                iterator = ((List)filtered).iterator();
                
                while(true) {
                    while(iterator.hasNext()) {
                        element = iterator.next();
                        Link link = (Link)element;
                        // Only links that passed the filter reach this call, and a null element
                        // would already have thrown above, so transform's null check is never hit
                        // from here.
                        LinkModel model = INSTANCE.transform(link);
                        collection.add(model);
                    }
                    
                    return (List)models;
                }
            }
        } else {
            return (List)(new ArrayList());
        }
    }
    
    @NotNull
    public final Link reverseTransform(@Nullable LinkModel t) {
        if (t == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            Link link = new Link();
            link.setKey(t.getKey());
            link.setText(t.getText());
            link.setUrl(t.getUrl());
            return link;
        }
    }
    
    @NotNull
    public final List<Link> reverseTransform(@Nullable List<LinkModel> t) {
        if (t != null && !t.isEmpty()) {
            ArrayList<Link> links = new ArrayList<>(t.size());
            for (LinkModel model : t) {
                // A null model throws from the single-item reverseTransform, and nothing is
                // filtered in this direction.
                links.add(INSTANCE.reverseTransform(model));
            }
            return links;
        } else {
            return new ArrayList<>();
        }
    }
}
