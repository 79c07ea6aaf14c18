/*
 * Abstract subclass of LoadCallback that adds no members or behavior.
 */
package app.ads;

import app.adsdk.LoadCallback;

public abstract class AbstractSession extends LoadCallback {}
