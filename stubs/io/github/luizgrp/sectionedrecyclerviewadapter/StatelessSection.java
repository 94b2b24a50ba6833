/*
 * Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection (sectionedrecyclerviewadapter 1.x,
 * not served by any registry): a Section that is always LOADED, so it takes no loading or failed layout.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters sectionParameters) {
        super(sectionParameters);
        if (sectionParameters.loadingResourceId != null || sectionParameters.failedResourceId != null) {
            throw new IllegalArgumentException("A stateless section has no loading or failed layout");
        }
    }
}
