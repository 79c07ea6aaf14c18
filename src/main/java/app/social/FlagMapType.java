/*
 * Gson type token describing a HashMap from String keys to Boolean flags.
 */
package app.social;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class FlagMapType
		extends TypeToken<HashMap<String, Boolean>> {
	public FlagMapType() {}
}
