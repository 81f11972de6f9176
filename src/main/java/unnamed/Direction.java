/*
 * Maps numeric direction ids to named directions: fromId returns CLIENT for 2, SUPPORT for 3 and
 * UNKNOWN, whose name is empty, for any other id.
 */
package unnamed;

/**
 * Enum class for notification direction types
 */
public enum Direction {

    SUPPORT(3, "Support"),
    CLIENT(2, "Client"),
    UNKNOWN(-1, "");

    private int id;
    private String name;

    Direction(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Direction fromId(int id) {
        if (id == 2)
            return CLIENT;
        if (id == 3)
            return SUPPORT;
        return UNKNOWN;
    }

    public String getName() {
        return this.name;
    }
}
