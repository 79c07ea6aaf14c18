// Stands in for Flurry's locale frame: language and country.
package com.flurry.sdk;

public final class D_2 {
    public final String language;
    public final String country;

    public D_2(String language, String country) {
        this.language = language;
        this.country = country;
    }
}
