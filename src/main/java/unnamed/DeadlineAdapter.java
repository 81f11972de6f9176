/*
 * Displays a list of notifications in a RecyclerView and lets the user open or delete each one.
 * getItemViewType picks an ItemLayout variant from which of direction, topic and deadline a
 * notification has, createNotificationViewHolder inflates it, and onBindViewHolder fills the row,
 * formats the remaining or overdue time and wires tap and long-press handlers. A tap records the
 * notification as done through NotificationUtils, sends a tracking event and opens its url. A
 * confirmed long press starts DeleteTask, which posts a delete request through NetworkManager off
 * the main thread and, on a true status, removes the row from the shared list and notifies the
 * adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrazo.R;
import com.welrazo.WBApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the raw RecyclerView.Adapter type, so the framework calls the overrides below, which cast
 * and forward to the ViewHolder-typed helpers.
 */
public class DeadlineAdapter extends RecyclerView.Adapter {

    private final String TAG = DeadlineAdapter.class.getSimpleName();
    /**
     * Held by reference, not copied, so DeleteTask removing an entry also shrinks the caller's
     * list.
     */
    private List<Notification> notifications;
    /**
     * Base row layout; getItemViewType compares it with list_item_small and list_item_big, and
     * view type 0 inflates it unchanged.
     */
    private int layoutId;
    private Context mContext;
    boolean selected = false;
    /**
     * Created in DeleteTask.onPreExecute and dismissed in handleResponse; one field serves every
     * task started by this adapter.
     */
    ProgressDialog progressDialog;
    /**
     * Static, so these are shared by every adapter instance; deleteNotification sets them from the
     * task arguments and handleResponse reads them back after the background call.
     */
    static int deletePosition = -1;
    static int deleteId = -1;
    /**
     * Set true after a successful delete.
     */
    static boolean itemDeleted;

    /**
     * Calling size here means a null list fails at construction.
     */
    public DeadlineAdapter(Context context, List<Notification> notifications, int layoutId) {
        this.mContext = context;
        this.notifications = notifications;
        this.layoutId = layoutId;
        Log.e(TAG, "Data set size: " + this.notifications.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the id returned by getItemViewType: 0 for the base layout, otherwise an
        // ItemLayout id.
        return createNotificationViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders come only from createNotificationViewHolder, which returns ViewHolder, so this
        // cast holds.
        onBindViewHolder((ViewHolder) viewHolder, position);
    }

    /**
     * Fills one row from the notification at position; topic and direction views are null-checked
     * because some layout variants leave them out, and the row background alternates by position
     * parity.
     */
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        // Position captured for the delete dialog; after a removal, notifyItemRangeChanged rebinds
        // the later rows so their captured positions move down by one.
        final int pos = position;
        final Notification notification = notifications.get(position);
        // Title text is the event type's title resource; the color below is green when done, dark
        // gray when not done, and red for LATE whatever its done flag.
        viewHolder.title.setText(mContext.getString(notification.type.getTitleRes()));

        // Different color for completed and uncompleted notification
        if (notification.done && !EventType.LATE.equals(notification.type))
            viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.green));
        else if (!notification.done && !EventType.LATE.equals(notification.type))
            viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        else if (EventType.LATE.equals(notification.type))
            viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.red));

        getItemViewType(position);

        // Variants chosen for an empty topic have no tvTopicValue, so findViewById left this null.
        if (viewHolder.topic != null)
            viewHolder.topic.setText(notification.topic);

        // Likewise variants chosen for an UNKNOWN direction have no direction value view.
        if (viewHolder.directionView != null)
            viewHolder.directionView.setText(notification.direction.getName());

        viewHolder.order.setText(String.valueOf(notification.order));

        // Set correct icon
        viewHolder.icon.setImageResource(notification.type.getIcon());

        // 24-hour time followed by short month name, day and year, with English month names, in
        // the device time zone.
        SimpleDateFormat simpleDate = new SimpleDateFormat("HH:mm MMM dd yyyy", Locale.ENGLISH);
        simpleDate.setTimeZone(TimeZone.getDefault());

        // sentTime is read as epoch milliseconds.
        viewHolder.sentTime.setText(simpleDate.format(new Date(notification.sentTime)));

        // Deadline 0 means none; for the small and big base layouts getItemViewType then picks a
        // variant without deadline views, so none are touched.
        if (notification.deadline != 0L) {
            long time;
            boolean late;
            long current = System.currentTimeMillis();

            // Keeps the absolute gap in time and its direction in late, so one breakdown serves
            // both cases; a current time equal to the deadline counts as late.
            if (current < notification.deadline) {
                time = notification.deadline - current;
                late = false;
            } else {
                time = current - notification.deadline;
                late = true;
            }
            // Splits the gap into whole days, then hours, then minutes, dropping seconds. Example:
            // 93,784,000 ms gives 1 day, leaving 7,384,000 ms; that is 2 hours, leaving 184,000
            // ms, which is 3 minutes, so the text reads "1d 2h 3m".
            long millis = time;
            long days = TimeUnit.MILLISECONDS.toDays(millis);
            millis -= TimeUnit.DAYS.toMillis(days);

            long hours = TimeUnit.MILLISECONDS.toHours(millis);
            millis -= TimeUnit.HOURS.toMillis(hours);

            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);

            StringBuilder sb = new StringBuilder();

            // A leading minus marks an overdue deadline, e.g. 90 minutes late shows "-1h 30m".
            if (late)
                sb.append("-");

            // Append days
            if (days != 0) {
                // Zero units are skipped, so exactly 2 days shows "2d " and a gap under one minute
                // shows an empty string, or just "-" when late.
                sb.append(days).append("d").append(" ");
            }

            // Append hours
            if (hours != 0) {
                sb.append(hours).append("h").append(" ");
            }

            // Append minutes
            if (minutes != 0) {
                sb.append(minutes).append("m");
            }

            // Change deadline TextView content
            viewHolder.timeLeft.setText(sb);

            // Set red color if deadline is expired else set green
            if (late) {
                // Overdue: value and label both red; the small layout's label text has no trailing
                // space.
                viewHolder.timeLeft.setTextColor(mContext.getResources().getColor(R.color.red));
                if (R.layout.list_item_small == layoutId)
                    viewHolder.timeLeftLabel.setText("Time left:");
                else
                    viewHolder.timeLeftLabel.setText("Time left: ");
                viewHolder.timeLeftLabel.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                viewHolder.timeLeft.setTextColor(mContext.getResources().getColor(R.color.green));
                // Not yet due: value green, label gray in the small layout and green otherwise.
                if (R.layout.list_item_small == layoutId) {
                    viewHolder.timeLeftLabel.setText("Time left:");
                    viewHolder.timeLeftLabel.setTextColor(mContext.getResources().getColor(R.color.gray));
                } else {
                    viewHolder.timeLeftLabel.setText("Time left: ");
                    viewHolder.timeLeftLabel.setTextColor(mContext.getResources().getColor(R.color.green));
                }
            }


        }

        // Set background color for even and odd items
        if (position % 2 == 0)
            viewHolder.container.setBackgroundColor(mContext.getResources().getColor(R.color.list_item_color_even));
        else
            viewHolder.container.setBackgroundColor(mContext.getResources().getColor(R.color.list_item_color_odd));

        // Open notification if contains url
        viewHolder.container.setOnClickListener(new View.OnClickListener() {

            // On each tap a REASSIGNED row that is not done turns its title green at once, the
            // notification is marked done by id, a tracker event records the title and order
            // number, and the url opens if non-empty.
            @Override
            public void onClick(View view) {

                // Show reassigned notification title as done
                if (EventType.REASSIGNED.equals(notification.type) && !notification.done) {
                    Log.d(TAG, "Reassigned click");
                    viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.green));
                }

                NotificationUtils.markAsDone(notification.id);

                // Track list item click
                ((WBApplication) mContext.getApplicationContext()).getTracker(WBApplication.TrackerType.APP_TRACKER)
                        .send(
                                new HitBuilders.EventBuilder()
                                        .setCategory(mContext.getString(R.string.notifications_list_action))
                                        .setAction(mContext.getString(notification.type.getTitleRes()) + " " + notification.order)
                                        .build()
                        );

                // Open notification if contains url
                if (!notification.url.isEmpty()) {
                    // ACTION_VIEW on the parsed url lets the system choose an app that handles it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notification.url));
                    mContext.startActivity(intent);
                }
            }
        });

        // Delete notification
        viewHolder.container.setOnLongClickListener(new View.OnLongClickListener() {
            // Asks for confirmation before deleting; No only cancels the dialog.
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(mContext.getString(R.string.deleteDialogMessage));
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.cancel();
                    }
                });

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Passes id and the captured position as an Integer array;
                        // deleteNotification reads index 0 as the id and index 1 as the row
                        // position.
                        new DeleteTask().execute(new Integer[]{notification.id, pos});
                    }
                });

                builder.show();

                // Returning true consumes the long press so the tap listener does not also run.
                return true;
            }
        });
    }

    /**
     * viewType 0 inflates the base layout; any other value is an ItemLayout id mapped to its
     * layout resource. attachToRoot is false because the RecyclerView attaches rows itself.
     */
    public ViewHolder createNotificationViewHolder(ViewGroup parent, int viewType) {

        Log.e(TAG, "onCreateViewHolder type: " + viewType);

        View view;

        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(mContext.getResources().getLayout(layoutId), parent, false);
        } else {
            // getLayoutById returns 0 for an id it does not know.
            Log.e(TAG, "Layout: " + ItemLayout.getLayoutById(viewType));


            view = LayoutInflater.from(parent.getContext())
                    .inflate(mContext.getResources().getLayout(ItemLayout.getLayoutById(viewType)), parent, false);

        }


        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Encodes which of direction, topic and deadline are missing as an ItemLayout id: 1 to 7 for
     * the small base layout and 8 to 14 for the big one. It returns 0 when all three are present
     * or the base layout is neither. Example: small layout, direction UNKNOWN, topic "x", deadline
     * nonzero gives SMALL_WITHOUT_DIRECTION, id 1.
     */
    @Override
    public int getItemViewType(int position) {
        ItemLayout itemLayout;
        Notification notification = notifications.get(position);

        // Each branch tests the seven combinations with at least one field absent: direction
        // counts as absent when UNKNOWN, topic when empty, deadline when 0.
        if (R.layout.list_item_small == layoutId) {
            if (Direction.UNKNOWN.equals(notification.direction) &&
                    !notification.topic.isEmpty() && notification.deadline != 0)
                itemLayout = ItemLayout.SMALL_WITHOUT_DIRECTION;
            else if (!Direction.UNKNOWN.equals(notification.direction) &&
                    notification.topic.isEmpty() && notification.deadline != 0)
                itemLayout = ItemLayout.SMALL_WITHOUT_TOPIC;
            else if (!Direction.UNKNOWN.equals(notification.direction) &&
                    !notification.topic.isEmpty() && notification.deadline == 0)
                itemLayout = ItemLayout.SMALL_WITHOUT_DEADLINE;
            else if (Direction.UNKNOWN.equals(notification.direction) &&
                    notification.topic.isEmpty() && notification.deadline != 0)
                itemLayout = ItemLayout.SMALL_WITHOUT_DIRECTION_AND_TOPIC;
            else if (Direction.UNKNOWN.equals(notification.direction) &&
                    !notification.topic.isEmpty() && notification.deadline == 0)
                itemLayout = ItemLayout.SMALL_WITHOUT_DEADLINE_AND_DIRECTION;
            else if (!Direction.UNKNOWN.equals(notification.direction) &&
                    notification.topic.isEmpty() && notification.deadline == 0)
                itemLayout = ItemLayout.SMALL_WITHOUT_DEADLINE_AND_TOPIC;
            else if (Direction.UNKNOWN.equals(notification.direction) &&
                    notification.topic.isEmpty() && notification.deadline == 0)
                itemLayout = ItemLayout.SMALL_WITHOUT_DEADLINE_DIRECTION_TOPIC;
            else return 0;
        } else if (R.layout.list_item_big == layoutId) {
            // The same seven combinations, mapped to the BIG variants.
            if (Direction.UNKNOWN.equals(notification.direction) &&
                    !notification.topic.isEmpty() && notification.deadline != 0)
                itemLayout = ItemLayout.BIG_WITHOUT_DIRECTION;
            else if (!Direction.UNKNOWN.equals(notification.direction) &&
                    notification.topic.isEmpty() && notification.deadline != 0)
                itemLayout = ItemLayout.BIG_WITHOUT_TOPIC;
            else if (!Direction.UNKNOWN.equals(notification.direction) &&
                    !notification.topic.isEmpty() && notification.deadline == 0)
                itemLayout = ItemLayout.BIG_WITHOUT_DEADLINE;
            else if (Direction.UNKNOWN.equals(notification.direction) &&
                    notification.topic.isEmpty() && notification.deadline != 0)
                itemLayout = ItemLayout.BIG_WITHOUT_DIRECTION_AND_TOPIC;
            else if (Direction.UNKNOWN.equals(notification.direction) &&
                    !notification.topic.isEmpty() && notification.deadline == 0)
                itemLayout = ItemLayout.BIG_WITHOUT_DEADLINE_AND_DIRECTION;
            else if (!Direction.UNKNOWN.equals(notification.direction) &&
                    notification.topic.isEmpty() && notification.deadline == 0)
                itemLayout = ItemLayout.BIG_WITHOUT_DEADLINE_AND_TOPIC;
            else if (Direction.UNKNOWN.equals(notification.direction) &&
                    notification.topic.isEmpty() && notification.deadline == 0)
                itemLayout = ItemLayout.BIG_WITHOUT_DEADLINE_DIRECTION_TOPIC;
            else return 0;
        } else return 0;
        return itemLayout.getId();
    }

    /**
     * View holder for all kind of notification layout
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Any of these stays null when the inflated variant lacks that id; onBindViewHolder
         * null-checks only topic and directionView.
         */
        TextView title;
        TextView topic;
        TextView directionView;
        TextView directionLabel;
        TextView order;
        TextView timeLeft;
        TextView timeLeftLabel;
        TextView deadlineLabel;
        TextView sentTime;
        ImageView icon;
        LinearLayout topicContainer;
        LinearLayout directionContainer;
        LinearLayout deadlineContainer;
        LinearLayout container;

        /**
         * Looks up all views once when the holder is created; each bind then reuses these
         * references.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            topic = (TextView) itemView.findViewById(R.id.tvTopicValue);
            directionView = (TextView) itemView.findViewById(R.id.tvDirectionValue);
            directionLabel = (TextView) itemView.findViewById(R.id.tvDirectionLabel);
            order = (TextView) itemView.findViewById(R.id.order);
            sentTime = (TextView) itemView.findViewById(R.id.tvSentTime);
            timeLeft = (TextView) itemView.findViewById(R.id.tvTimeLeftValue);
            timeLeftLabel = (TextView) itemView.findViewById(R.id.tvTimeLeftLabel);
            deadlineLabel = (TextView) itemView.findViewById(R.id.tvDeadLabel);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            topicContainer = (LinearLayout) itemView.findViewById(R.id.llTopic);
            directionContainer = (LinearLayout) itemView.findViewById(R.id.llDirection);
            deadlineContainer = (LinearLayout) itemView.findViewById(R.id.llDeadline);
            container = (LinearLayout) itemView.findViewById(R.id.liContainer);
        }
    }

    /**
     * Raw AsyncTask: doInBackground runs on a worker thread while onPreExecute and onPostExecute
     * run on the main thread, so the list and dialogs are changed only on the main thread.
     */
    public class DeleteTask extends AsyncTask {

        @Override
        protected String doInBackground(Object... params) {
            // execute received an Integer[] as its varargs array, so this cast holds.
            return deleteNotification((Integer[]) params);
        }

        @Override
        protected void onPostExecute(Object response) {
            // The body is a String from deleteNotification, so the cast holds.
            handleResponse((String) response);
        }

        @Override
        protected void onPreExecute() {
            // Modal and not cancelable, so the user waits until handleResponse dismisses it.
            progressDialog = new ProgressDialog(mContext, R.style.MaterialDialogTheme);
            progressDialog.setMessage("Please wait...");
            progressDialog.setTitle(null);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Builds the delete request and sends it synchronously, returning the raw body: "timeout"
         * on a socket timeout, empty on other send failures, otherwise the server's reply.
         */
        protected String deleteNotification(Integer... integers) {
            // Saved in the static fields so handleResponse can find the id and row later.
            deleteId = integers[0];
            deletePosition = integers[1];

            NetworkManager networkManager = new NetworkManager(mContext);
            JSONObject data = new JSONObject();
            Response response;

            SharedPreferences preferences = mContext.getSharedPreferences(
                    "preferences", Context.MODE_PRIVATE);

            // Email saved in preferences, or an empty string if none is stored.
            String email = preferences.getString("email", "");
            // The hash is NotificationUtils.hash applied to hash(email) concatenated with the hash
            // of a fixed string.
            String hash = NotificationUtils.hash(NotificationUtils.hash(email) + NotificationUtils.hash("HASH_SALT_PLACEHOLDER"));

            try {
                // Each key becomes one form parameter in NetworkManager.send; if a put fails the
                // error is logged and the request still goes out with the keys added so far.
                data.put("subcom", "deleteNotify");
                data.put("email", email);
                data.put("os", "android");
                data.put("hash", hash);
                data.put("id", deleteId);
            } catch (JSONException e) {
                Log.e("DeleteTask", "Exception in forming json");
            }

            // Type deleteNotify is not login, so send attaches the saved cookie header.
            Request request = new Request("deleteNotify", data.toString());
            response = networkManager.send(request);
            return response.body;
        }

        protected void handleResponse(String response) {

            // "timeout" is the exact body NetworkManager sets on SocketTimeoutException; this path
            // clears the shared connected flag, shows a message and returns after dismissing the
            // dialog.
            if ("timeout".equals(response)) {
                NotificationUtils.connected = false;
                NotificationUtils.showMessage(
                        mContext.getResources().getString(R.string.connectionTimeOut), mContext);
                progressDialog.dismiss();
                return;
            }

            // An empty body, left by send on other failures, skips parsing and only dismisses the
            // dialog below.
            if (response != null && !response.isEmpty()) {
                try {
                    String message = "";
                    JSONObject data;
                    // Expects a JSON object with a "response" member; a missing member or non-JSON
                    // body throws JSONException into the catch.
                    JSONObject responseData = new JSONObject(response).getJSONObject("response");
                    // Without a status key nothing is shown and the dialog is just dismissed.
                    if (responseData.has("status")) {
                        if (responseData.getBoolean("status")) {
                            Log.e("DeleteTask", "Answer true");
                            itemDeleted = true;

                            // Track removal event
                            Notification removedNotification = NotificationUtils.getNotification(deleteId);
                            // The lookup by id runs before the row is removed; tracking is skipped
                            // when NotificationUtils returns null.
                            if (removedNotification != null)
                                ((WBApplication) mContext.getApplicationContext())
                                        .getTracker(WBApplication.TrackerType.APP_TRACKER)
                                        .send(
                                                new HitBuilders.EventBuilder()
                                                        .setCategory(mContext.getString(R.string.notifications_list_remove))
                                                        .setAction(mContext.getString(removedNotification.type.getTitleRes()))
                                                        .build()
                                        );

                            // remove(int) removes by index at the position captured at bind time;
                            // notifyItemRemoved animates the row out and notifyItemRangeChanged
                            // rebinds rows from that index so their listeners capture the new
                            // positions.
                            notifications.remove(deletePosition);
                            notifyItemRemoved(deletePosition);
                            notifyItemRangeChanged(deletePosition, notifications.size());

                        } else {
                            // On a false status the message is the server's data.error text, empty
                            // if data has no error key, or the generic server error string when
                            // data is absent.
                            data = responseData.optJSONObject("data");
                            if (data != null) {
                                if (data.has("error")) {
                                    message += data.getString("error");
                                }
                            } else {
                                message = mContext.getResources().getString(R.string.connectionServerError);
                            }
                            NotificationUtils.showMessage(message, mContext);
                        }
                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    Log.e("DeleteTask", "Error in reading json from response");
                    NotificationUtils.showMessage(mContext.getResources().getString(R.string.connectionServerError), mContext);
                }
            }
            // Reached on every path except timeout, including the empty-body case.
            progressDialog.dismiss();
        }
    }
}
