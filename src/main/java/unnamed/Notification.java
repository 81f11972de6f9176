/*
 * Serializable holder for one listed notification. Defaults mark optional parts as absent: UNKNOWN
 * direction, empty topic and url, and deadline 0; DeadlineAdapter picks layouts and colors rows
 * from these values.
 */
package unnamed;

import java.io.Serializable;

/**
 * Object representing a notification shown in the list
 */
public class Notification implements Serializable {

    public int id;

    public EventType type;
    public int order;
    public Direction direction = Direction.UNKNOWN;
    public String topic = "";
    public String url = "";
    public long deadline;
    public boolean done = false;
    public long sentTime = 0L;

    @Override
    public String toString() {
        return "ID: " + id + ", type: " + type + ", sent: " + sentTime + ", order: " + order +
                ", direction: " + direction + ", deadline: " + deadline + ", topic: " + topic + ", url: " + url;
    }
}
