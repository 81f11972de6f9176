/*
 * Assigns ids 1 to 14 to row layout variants, seven small and seven big, each dropping some mix of
 * direction, topic and deadline. DeadlineAdapter returns these ids as view types, and
 * getLayoutById turns one back into its layout resource.
 */
package unnamed;

import com.welrazo.R;

public enum ItemLayout {

    SMALL_WITHOUT_DIRECTION(1, R.layout.list_item_small_without_direction),
    SMALL_WITHOUT_TOPIC(2, R.layout.list_item_small_without_topic),
    SMALL_WITHOUT_DIRECTION_AND_TOPIC(3, R.layout.list_item_small_without_direction_and_topic),
    SMALL_WITHOUT_DEADLINE(4, R.layout.list_item_small_without_deadline),
    SMALL_WITHOUT_DEADLINE_AND_DIRECTION(5, R.layout.list_item_small_without_deadline_and_direction),
    SMALL_WITHOUT_DEADLINE_AND_TOPIC(6, R.layout.list_item_small_without_deadline_and_topic),
    SMALL_WITHOUT_DEADLINE_DIRECTION_TOPIC(7, R.layout.list_item_small_without_deadline_direction_topic),

    BIG_WITHOUT_DIRECTION(8, R.layout.list_item_big_without_direction),
    BIG_WITHOUT_TOPIC(9, R.layout.list_item_big_without_topic),
    BIG_WITHOUT_DIRECTION_AND_TOPIC(10, R.layout.list_item_big_without_direction_and_topic),
    BIG_WITHOUT_DEADLINE(11, R.layout.list_item_big_without_deadline),
    BIG_WITHOUT_DEADLINE_AND_DIRECTION(12, R.layout.list_item_big_without_deadline_and_direction),
    BIG_WITHOUT_DEADLINE_AND_TOPIC(13, R.layout.list_item_big_without_deadline_and_topic),
    BIG_WITHOUT_DEADLINE_DIRECTION_TOPIC(14, R.layout.list_item_big_without_deadline_direction_topic);

    private int id;
    private int layout;

    ItemLayout(int id, int layout) {
        this.id = id;
        this.layout = layout;
    }

    /**
     * Returns 0 for an unknown id, including 0 itself, which the adapter reserves for its base
     * layout and never passes here.
     */
    public static int getLayoutById(int id) {
        for (ItemLayout layout : values()) {
            if (layout.getId() == id)
                return layout.layout;
        }
        return 0;
    }

    public int getId() {
        return this.id;
    }
}
