/*
 * Converts hypertext blocks, each a header, body text and list of links, between the API
 * HypertextBlock and the UI HypertextBlockModel. Text and header are copied, and links go through
 * LinkModelUIMapper in the matching direction. Single-item methods return null for null input and
 * the list methods skip those nulls, so null elements vanish from the result rather than causing
 * an error.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.HypertextBlock;
import com.sylatix.labs.qkr.common.model.HypertextBlockModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HypertextBlockModelUIMapper {
    public static final HypertextBlockModelUIMapper INSTANCE = new HypertextBlockModelUIMapper();
    
    private HypertextBlockModelUIMapper() {
    }
    
    @Nullable
    public final HypertextBlockModel transform(@Nullable HypertextBlock t) {
        if (t == null) {
            return null;
        } else {
            HypertextBlockModel hypertextBlockModel = new HypertextBlockModel();
            hypertextBlockModel.setText(t.getText());
            hypertextBlockModel.setHeader(t.getHeader());
            LinkModelUIMapper linkMapper = LinkModelUIMapper.INSTANCE;
            List links = t.getLinks();
            // LinkModelUIMapper's list transform keeps only links whose platform is empty or
            // "android", so a block read here can hold fewer links than the API sent.
            hypertextBlockModel.setLinks(linkMapper.transform(links));
            return hypertextBlockModel;
        }
    }
    
    @NotNull
    public final List<HypertextBlockModel> transform(@Nullable List<HypertextBlock> t) {
        if (t != null && !t.isEmpty()) {
            ArrayList models = new ArrayList(t.size());
            Collection collection = (Collection)models;
            Iterator iterator = t.iterator();
            
            // The loop ends only by returning: each element is converted, the do-while skips
            // nulls, and non-null models are added in input order. Input [b1, null, b2] gives two
            // models.
            while(true) {
                while(true) {
                    HypertextBlockModel model;
                    do {
                        if (!iterator.hasNext()) {
                            return (List)models;
                        }
                        
                        HypertextBlock block = (HypertextBlock)iterator.next();
                        model = this.transform(block);
                    } while(model == null);
                    
                    collection.add(model);
                }
            }
        } else {
            return (List)(new ArrayList());
        }
    }
    
    @Nullable
    public final HypertextBlock reverseTransform(@Nullable HypertextBlockModel t) {
        if (t == null) {
            return null;
        } else {
            HypertextBlock hypertextBlock = new HypertextBlock();
            String value = t.getText();
            hypertextBlock.setText(value);
            value = t.getHeader();
            hypertextBlock.setHeader(value);
            LinkModelUIMapper linkMapper = LinkModelUIMapper.INSTANCE;
            List links = t.getLinks();
            // The reverse link mapping copies only key, text and URL, so the rebuilt links carry
            // no platform and links dropped on the way in are not restored.
            hypertextBlock.setLinks(linkMapper.reverseTransform(links));
            return hypertextBlock;
        }
    }
    
    @NotNull
    public final List<HypertextBlock> reverseTransform(@Nullable List<HypertextBlockModel> t) {
        if (t != null && !t.isEmpty()) {
            ArrayList blocks = new ArrayList(t.size());
            Collection collection = (Collection)blocks;
            Iterator iterator = t.iterator();
            
            // Same skipping loop as the forward list version, so an input of only nulls yields an
            // empty list.
            while(true) {
                while(true) {
                    HypertextBlock block;
                    do {
                        if (!iterator.hasNext()) {
                            return (List)blocks;
                        }
                        
                        HypertextBlockModel model = (HypertextBlockModel)iterator.next();
                        block = this.reverseTransform(model);
                    } while(block == null);
                    
                    collection.add(block);
                }
            }
        } else {
            return (List)(new ArrayList());
        }
    }
}
