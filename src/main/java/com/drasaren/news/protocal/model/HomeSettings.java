/*
 * Holds the home tab pages from client settings, split into campaign pages and regular pages, and
 * checks whether a locally stored page list still matches them. Two pages are equal when their
 * name and vectorId match, and their other flags are ignored.
 */
package com.drasaren.news.protocal.model;

import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class HomeSettings {

    public List<Page> campaignPages;
    public List<Page> pages;

    public class Page {
        public boolean isDefaultPage = false;
        public boolean newAdded;
        public String name;
        public String vectorId;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            com.drasaren.news.protocal.model.HomeSettings.Page page = (com.drasaren.news.protocal.model.HomeSettings.Page) o;
            // This page needs a non-null name and vectorId, because equals is called on them.
            return name.equals(page.name) &&
                    vectorId.equals(page.vectorId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, vectorId);
        }
    }

    /**
     * Returns false for a null or empty list. Otherwise every local page must appear in one of the
     * server lists, every server page must appear locally, and the list must match pages position
     * by position.
     */
    public boolean isIdentical(List<Page> list) {
        if (list == null || list.size() == 0)
            return false;

        for (Page curPage : list) {
            boolean isInCampaignList = campaignPages != null && campaignPages.contains(curPage);
            boolean isInPageList = pages != null && pages.contains(curPage);
            if (!isInCampaignList && !isInPageList)
                return false;
        }
        if (campaignPages != null && campaignPages.size() > 0) {
            for (Page page : campaignPages) {
                if (!list.contains(page))
                    return false;
            }
        }
        if (pages != null && pages.size() > 0) {
            for (Page page : pages) {
                if (!list.contains(page))
                    return false;
            }
        }
        // Order matters here: a local list [A, B] against pages [B, A] passes the containment
        // checks but fails this loop. pages must be non-null and hold at least list.size()
        // entries, because it is indexed by local position.
        for (int i = 0; i < list.size(); i++) {
            Page localPage = list.get(i);
            Page serverPage = pages.get(i);
            Log.v("debug-client-settings", "HomePageUpdated isIdentical check " + serverPage.name);
            if (!localPage.equals(serverPage)) {
                Log.v("debug-client-settings", "HomePageUpdated isIdentical not match");
                return false;
            }
        }
        return true;
    }
}
