/*
 * Lists the event kinds with their numeric id, icon drawable and title and description strings.
 * fromId scans the constants for a matching id and returns null when none matches, such as 9.
 * DeadlineAdapter shows the icon and title on each row and treats LATE and REASSIGNED specially.
 */
package unnamed;

import com.welrazo.R;

public enum EventType {

    NEW_MESSAGE(1, R.drawable.ic_new_message, R.string.event_new_message_title, R.string.event_new_message_description),
    NEW_FILE(2, R.drawable.ic_new_file, R.string.event_new_file_title, R.string.event_new_file_description),
    ORDER_REVISED(3, R.drawable.ic_order_revised, R.string.event_order_revised_title, R.string.event_order_revised_description),

    LATE(4, R.drawable.ic_late, R.string.event_late_title, R.string.event_late_description),
    DEADLINE(5, R.drawable.ic_deadline, R.string.event_deadline_title, R.string.event_deadline_description),
    REASSIGNED(6, R.drawable.ic_reassigned, R.string.event_reassigned_title, R.string.event_reassigned_description),
    ASSIGNED(7, R.drawable.ic_assigned, R.string.event_assigned_title, R.string.event_assigned_description),
    INVITATION(8, R.drawable.ic_invitation, R.string.event_invitation_title, R.string.event_invitation_description);

    private int id;
    private int icon;
    private int titleRes;
    private int descriptionRes;

    EventType(int id, int icon, int titleRes, int descriptionRes) {
        this.id = id;
        this.icon = icon;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }


    /**
     * Linear scan over eight constants whose ids run from 1 to 8.
     */
    public static EventType fromId(int id) {
        for (EventType type : values()) {
            if (type.id == id)
                return type;
        }
        return null;
    }

    public int getTitleRes() {
        return this.titleRes;
    }

    public int getDescriptionRes() {
        return this.descriptionRes;
    }

    public int getIcon() {
        return this.icon;
    }
}
