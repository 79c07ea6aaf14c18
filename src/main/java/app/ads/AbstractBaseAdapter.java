/*
 * Abstract subclass of BaseCallback that adds no members.
 */
package app.ads;

import app.adbase.BaseCallback;

public abstract class AbstractBaseAdapter extends BaseCallback {}
