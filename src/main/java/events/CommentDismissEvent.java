package events;

public final class CommentDismissEvent {
}
