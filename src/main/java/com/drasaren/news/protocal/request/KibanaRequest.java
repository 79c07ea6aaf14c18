/*
 * Pairs a path name with a parameter map, both stored exactly as given to the constructor.
 */
package com.drasaren.news.protocal.request;

import java.util.Map;

public class KibanaRequest {
    public String pathname;
    public Map<String, Object> params;

    public KibanaRequest(String pathname, Map<String, Object> params) {
        this.pathname = pathname;
        this.params = params;
    }
}
