/*
 * Holds a push message together with its options, each giving a title, reference and description.
 */
package com.drasaren.news.protocal.model;

import java.util.List;

public class PushSettings {
    public String message;
    public List<PushOption> options;

    public class PushOption {
        public String title;
        public String pushRef;
        public String description;
    }
}
