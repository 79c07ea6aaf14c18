/*
 * Groups script rules for dark and light modes; each rule pairs a js string with a matcher.
 */
package com.drasaren.news.protocal.model;

import java.util.List;

public class WebAppearanceSettings {
    public List<WebAppearanceRule> darkMode;
    public List<WebAppearanceRule> lightMode;

    public static class WebAppearanceRule {
        public String js;
        public String matcher;
    }
}
