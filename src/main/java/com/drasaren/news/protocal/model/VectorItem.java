/*
 * Base item model holding a type, a tab page and optional content tags. Its completeness check
 * only requires a non-empty type.
 */
package com.drasaren.news.protocal.model;

import java.util.ArrayList;
import java.util.List;

public class VectorItem {
    private TabPage tabPage = new TabPage("", "");
    private String type;
    private List<String> contentTags;

    /**
     * When tags are absent, each call returns a new empty list, so anything added to that list is
     * not kept.
     */
    public List<String> getContentTags() {
        return contentTags != null ? contentTags : new ArrayList<>();
    }

    public TabPage getTabPage() {
        return tabPage;
    }

    public String getType() {
        return type;
    }

    public Boolean isBasicInfoComplete() {
        return type != null && !type.isEmpty();
    }

    public void setTabPage(TabPage tabPage) {
        this.tabPage = tabPage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
