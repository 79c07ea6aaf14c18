/*
 * Immutable value holding device and build details for a client-info record: the constructor fills
 * twelve final fields, and equals, hashCode and toString each walk them in that same order. equals
 * and hashCode treat null as a value of its own, so two instances with the same fields, nulls
 * included, compare equal and hash alike, which lets them serve as map keys.
 */
package app.telemetry;

import util.ListUtils;

public final class AutoValue_AndroidClientInfo extends AndroidClientInfo {
    /**
     * Boxed so it can hold null like the String fields; nothing here rejects a null in any field.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Arguments bind to fields strictly by position, sdkVersion first and applicationBuild last,
     * so swapping two String arguments compiles but stores them under the wrong names.
     */
    public AutoValue_AndroidClientInfo(Integer num, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11) {
        this.sdkVersion = num;
        this.model = str;
        this.hardware = str2;
        this.device = str3;
        this.product = str4;
        this.osBuild = str5;
        this.manufacturer = str6;
        this.fingerprint = str7;
        this.locale = str8;
        this.country = str9;
        this.mccMnc = str10;
        this.applicationBuild = str11;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // This assumes every AndroidClientInfo is this class: any AndroidClientInfo passes the
        // check, and each comparison below casts it to AutoValue_AndroidClientInfo, so another
        // subclass throws ClassCastException instead of returning false.
        if (obj instanceof AndroidClientInfo) {
            AndroidClientInfo androidClientInfo = (AndroidClientInfo) obj;
            Integer num = this.sdkVersion;
            // Each step compares one field null-safely: two nulls match, null against a value does
            // not, otherwise Integer or String equals decides; the first mismatch falls through to
            // return false.
            if (num == null ? ((AutoValue_AndroidClientInfo) androidClientInfo).sdkVersion == null : num.equals(((AutoValue_AndroidClientInfo) androidClientInfo).sdkVersion)) {
                String str = this.model;
                if (str == null ? ((AutoValue_AndroidClientInfo) androidClientInfo).model == null : str.equals(((AutoValue_AndroidClientInfo) androidClientInfo).model)) {
                    String str2 = this.hardware;
                    if (str2 == null ? ((AutoValue_AndroidClientInfo) androidClientInfo).hardware == null : str2.equals(((AutoValue_AndroidClientInfo) androidClientInfo).hardware)) {
                        String str3 = this.device;
                        if (str3 == null ? ((AutoValue_AndroidClientInfo) androidClientInfo).device == null : str3.equals(((AutoValue_AndroidClientInfo) androidClientInfo).device)) {
                            String str4 = this.product;
                            if (str4 == null ? ((AutoValue_AndroidClientInfo) androidClientInfo).product == null : str4.equals(((AutoValue_AndroidClientInfo) androidClientInfo).product)) {
                                String str5 = this.osBuild;
                                if (str5 == null ? ((AutoValue_AndroidClientInfo) androidClientInfo).osBuild == null : str5.equals(((AutoValue_AndroidClientInfo) androidClientInfo).osBuild)) {
                                    String str6 = this.manufacturer;
                                    if (str6 == null ? ((AutoValue_AndroidClientInfo) androidClientInfo).manufacturer == null : str6.equals(((AutoValue_AndroidClientInfo) androidClientInfo).manufacturer)) {
                                        String str7 = this.fingerprint;
                                        if (str7 == null ? ((AutoValue_AndroidClientInfo) androidClientInfo).fingerprint == null : str7.equals(((AutoValue_AndroidClientInfo) androidClientInfo).fingerprint)) {
                                            String str8 = this.locale;
                                            if (str8 == null ? ((AutoValue_AndroidClientInfo) androidClientInfo).locale == null : str8.equals(((AutoValue_AndroidClientInfo) androidClientInfo).locale)) {
                                                String str9 = this.country;
                                                if (str9 == null ? ((AutoValue_AndroidClientInfo) androidClientInfo).country == null : str9.equals(((AutoValue_AndroidClientInfo) androidClientInfo).country)) {
                                                    String str10 = this.mccMnc;
                                                    if (str10 == null ? ((AutoValue_AndroidClientInfo) androidClientInfo).mccMnc == null : str10.equals(((AutoValue_AndroidClientInfo) androidClientInfo).mccMnc)) {
                                                        String str11 = this.applicationBuild;
                                                        // The final field decides the result directly; this
                                                        // is the only path that returns true, so one
                                                        // differing field anywhere above ends in false.
                                                        if (str11 == null) {
                                                            if (((AutoValue_AndroidClientInfo) androidClientInfo).applicationBuild == null) {
                                                                return true;
                                                            }
                                                        } else if (str11.equals(((AutoValue_AndroidClientInfo) androidClientInfo).applicationBuild)) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Folds the twelve fields in declaration order: xor a field's hash (0 for null) into the
     * running value, which starts at 1000003, then multiply by 1000003; the same fields feed
     * equals, so equal objects get equal hashes.
     */
    public final int hashCode() {
        Integer num = this.sdkVersion;
        int lastHash = 0;
        // With a null sdkVersion this is (0 ^ 1000003) * 1000003 = 1000006000009, which wraps in
        // int arithmetic to -721379959; every later multiply wraps the same way and that is
        // expected.
        int hashCode = ((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003;
        String str = this.model;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.hardware;
        int hashCode3 = (hashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.device;
        int hashCode4 = (hashCode3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        String str4 = this.product;
        int hashCode5 = (hashCode4 ^ (str4 == null ? 0 : str4.hashCode())) * 1000003;
        String str5 = this.osBuild;
        int hashCode6 = (hashCode5 ^ (str5 == null ? 0 : str5.hashCode())) * 1000003;
        String str6 = this.manufacturer;
        int hashCode7 = (hashCode6 ^ (str6 == null ? 0 : str6.hashCode())) * 1000003;
        String str7 = this.fingerprint;
        int hashCode8 = (hashCode7 ^ (str7 == null ? 0 : str7.hashCode())) * 1000003;
        String str8 = this.locale;
        int hashCode9 = (hashCode8 ^ (str8 == null ? 0 : str8.hashCode())) * 1000003;
        String str9 = this.country;
        int hashCode10 = (hashCode9 ^ (str9 == null ? 0 : str9.hashCode())) * 1000003;
        String str10 = this.mccMnc;
        int hashCode11 = (hashCode10 ^ (str10 == null ? 0 : str10.hashCode())) * 1000003;
        String str11 = this.applicationBuild;
        // applicationBuild is xored in last with no trailing multiply; a null leaves lastHash at
        // 0.
        if (str11 != null) {
            lastHash = str11.hashCode();
        }
        return hashCode11 ^ lastHash;
    }

    /**
     * Prints each field as name=value in declaration order, null fields shown as null, e.g.
     * AndroidClientInfo{sdkVersion=null, model=..., applicationBuild=...}.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        // The builder, the last field and the closing brace are handed to ListUtils.appendAndBuild
        // to produce the final string.
        return ListUtils.appendAndBuild(sb, this.applicationBuild, "}");
    }
}
