/*
 * Declares a final marker class with no fields, so instances carry only their type.
 */
package app.state;

public final class CommentRefreshEvent {
}
