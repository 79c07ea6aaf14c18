/*
 * Declares a final, stateless class whose only distinguishing trait is its type.
 */
package app.state;

public final class ShowCommentEvent {
}
