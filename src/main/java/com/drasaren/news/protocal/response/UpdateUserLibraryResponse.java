/*
 * An empty type for a reply that has no body.
 */
package com.drasaren.news.protocal.response;

public class UpdateUserLibraryResponse {
    //nothing received
}
