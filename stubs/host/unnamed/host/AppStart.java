// Start of the app. Robolectric is its host here: it creates the app from the manifest, and this
// class does the rest of a device's part (Play services installed, the launcher activity started,
// background tasks run) and prints what the screen shows. Run with: mvn -q test -Dtest=AppStart
// -Dserver=<base url of the server> -Dsteps=<comma-separated steps, see perform>
package unnamed.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * AsyncTasks queue here and run only when settle calls runAll, on the test thread, not on
     * background threads as on a device.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private final ArrayDeque<Activity> stack = new ArrayDeque<>();
    private Application app;

    @Test
    public void start() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(executor);
        app = RuntimeEnvironment.getApplication();
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        String server = System.getProperty("server");
        if (server != null) {
            app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("server_url", server).commit();
        }
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print();
        for (String step : System.getProperty("steps", "").split(",")) {
            if (!step.trim().isEmpty()) {
                System.out.println("\n> " + step.trim());
                perform(step.trim());
                settle();
                print();
            }
        }
        View screen = stack.peek().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("\nScreen saved to " + png + "\nAnalytics hits:");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            System.out.println("  " + item.msg);
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity is created, started and resumed, but the one beneath it is not paused or
        // stopped as on a device.
        stack.push(Robolectric.buildActivity(type, intent).setup().get());
        settle();
    }

    /** Runs the background tasks and the main looper until both are idle, then follows started activities. */
    private void settle() throws Exception {
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (executor.runAll() > 0);
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                // An intent with no component, such as a link, is only printed; nothing resolves
                // it to an app as a device would.
                System.out.println("(opens " + next.getAction() + " " + next.getData() + ")");
            } else {
                open(next);
            }
        }
    }

    /**
     * A step is "back", "name=text" (types into the view with that id), "name" (clicks it), "name#n"
     * (clicks the n-th view with that id, from 0) or "long:name#n" (long-presses it). The shown
     * dialog is searched first, so "button1" is its positive button.
     */
    private void perform(String step) {
        if (step.equals("back")) {
            // The top activity is finished directly, so onBackPressed is not called as with a real
            // back key, and nothing resumes the activity below.
            stack.pop().finish();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        boolean longPress = step.startsWith("long:");
        String name = step.substring(longPress ? 5 : 0).split("[=#]")[0];
        int index = step.contains("#") ? Integer.parseInt(step.substring(step.indexOf('#') + 1)) : 0;
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        List<View> found = new ArrayList<>();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), id, found);
        }
        collect(stack.peek().getWindow().getDecorView(), id, found);
        View view = found.get(index);
        // Text is set in one call, with no key events or input method as when typing on a device.
        if (step.contains("=")) {
            view.requestFocus();
            shadowOf(stack.peek()).setCurrentFocus(view);
            ((EditText) view).setText(step.substring(step.indexOf('=') + 1));
        } else if (longPress) {
            view.performLongClick();
        } else {
            view.performClick();
        }
    }

    private void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private void print() {
        System.out.println("== " + stack.peek().getClass().getSimpleName());
        describe(stack.peek().getWindow().getDecorView(), "  ");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  -- dialog");
            describe(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private void describe(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof CompoundButton) {
            System.out.println(indent + "[switch " + name + "] " + ((CompoundButton) view).getText() + (((CompoundButton) view).isChecked() ? " on" : " off"));
        } else if (view instanceof Button) {
            System.out.println(indent + "[button " + name + "] " + ((Button) view).getText());
        } else if (view instanceof EditText) {
            System.out.println(indent + "[field " + name + "] " + ((EditText) view).getHint() + ": " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[" + name + "] " + ((TextView) view).getText());
        } else if (view.hasOnClickListeners() && !(view instanceof ViewGroup)) {
            System.out.println(indent + "[button " + name + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
