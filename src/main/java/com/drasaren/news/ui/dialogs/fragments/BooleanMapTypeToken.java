/*
 * Defines a Gson type token so that a JSON object can be read back as a HashMap from String to
 * Boolean.
 */
package com.drasaren.news.ui.dialogs.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class BooleanMapTypeToken extends TypeToken<HashMap<String, Boolean>> {
    public BooleanMapTypeToken() {}
}
