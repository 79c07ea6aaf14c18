/*
 * Holds the user lookup result; found starts false.
 */
package com.drasaren.news.protocal.response;

public class MbUserLookupResponse {
    public boolean found = false;
}
