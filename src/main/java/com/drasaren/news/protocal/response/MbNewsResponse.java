/*
 * Base type of the news replies; SUCCESS gives the zero success code.
 */
package com.drasaren.news.protocal.response;

public class MbNewsResponse {
    public static final int SUCCESS = 0;
}
