/*
 * Gson type token that lets Gson read JSON into a List of String.
 */
package app.social;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListType extends TypeToken<List<String>> {
	public StringListType() {}
}
