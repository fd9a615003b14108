package event;

/**
 * A message for the screen in front (BaseWebActivity.onMessageEvent shows it).
 */
public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
