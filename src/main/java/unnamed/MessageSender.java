package unnamed;

/** How MediaChannel sends its messages and numbers its requests. */
public interface MessageSender {
    void sendMessage(String namespace, String message, long requestId, String targetId);

    long nextRequestId();
}
