/*
 * Drives the app as one JUnit test. After the first screen is launched, each round idles the main
 * looper, taps whatever queued ids the screen now shows, and then moves to the activity the screen
 * started. The run stops after at most five rounds, and the last screen reached is drawn and
 * dumped. Window roots gathered by reflection serve both for finding views to tap and for drawing
 * the snapshot.
 */
package com.caltevan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric (README: "Start"): starts the stand-in server in this JVM (which points the
 * app's base URLs at it), creates the Application, launches the screen named by
 * -Dstart ("activity.Class key=value …", SplashActivity by default), lets the main looper run, follows the screens
 * that each one starts, and writes what the screen shows to target/screen.png and target/screen.txt.
 * -Dstart.click ("id_name …") taps those views, each as soon as a window of the current screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

  @Test
  public void start() throws Exception {
    stub.server.StandInServer.start();
    String[] start = System.getProperty("start", "com.caltevan.app.main.SplashActivity").trim().split("\\s+");
    Intent intent = new Intent();
    intent.setClassName("com.caltevan.gz.ticket", start[0]);
    for (int i = 1; i < start.length; i++) {
      // The limit of 2 keeps any later '=' in the value, so "q=a=b" gives key q and value "a=b"; a
      // token without '=' becomes an extra holding an empty string.
      String[] kv = start[i].split("=", 2);
      intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
    }
    try {
      // Checking up front means an activity that is not built ends the test with a message and a
      // pass, instead of a failure inside launch.
      Class.forName(start[0]);
    } catch (ClassNotFoundException e) {
      System.out.println("start: " + start[0] + " is not built yet (README, \"Not built yet\")");
      return;
    }
    Activity activity = launch(intent);
    int seconds = Integer.getInteger("start.seconds", 5);
    List<String> clicks = new ArrayList<>(Arrays.asList(System.getProperty("start.click", "").trim().split("\\s+")));
    // Splitting an empty property yields a single "" entry; removing it leaves no taps queued.
    clicks.remove("");
    // At most five hand-offs are followed, so a chain of screens that keeps starting activities
    // still ends.
    for (int hop = 0; hop < 5; hop++) {
      // idleFor moves the looper clock forward by start.seconds (5 by default), so delayed posts
      // such as timers get to run.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
      // Taps run strictly in order: when the first pending id is not shown in any window, this
      // loop stops and the remaining ids wait for the next screen.
      for (View view; !clicks.isEmpty() && (view = find(activity, clicks.get(0))) != null; ) {
        System.out.println("start: tap " + clicks.remove(0));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
      }
      // getNextStartedActivity consumes the intent, so each hand-off is followed once; a null
      // intent, or one without a component, ends the walk.
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next == null || next.getComponent() == null) {
        break;
      }
      System.out.println("start: " + activity.getClass().getName() + " -> " + next.getComponent().getClassName());
      activity = launch(next);
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    write(activity);
  }

  private View find(Activity activity, String idName) throws Exception {
    // getIdentifier returns 0 for an unknown name, which counts as not found; a view is returned
    // only if it is shown, and windows are searched in rootViews' order.
    int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    for (View root : rootViews(activity)) {
      View view = id == 0 ? null : root.findViewById(id);
      if (view != null && view.isShown()) {
        return view;
      }
    }
    return null;
  }

  private Activity launch(Intent intent) throws ClassNotFoundException {
    // asSubclass throws ClassCastException if the named class is not an Activity.
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
    // setup takes the activity through create, start and resume, and visible attaches its window
    // so views are laid out and can report as shown.
    controller.setup().visible();
    return controller.get();
  }

  private void write(Activity activity) throws Exception {
    File dir = new File(System.getProperty("start.out", "target"));
    dir.mkdirs();
    List<View> roots = rootViews(activity);
    View decor = activity.getWindow().getDecorView();
    // Both sizes are clamped to at least 1 because createBitmap rejects a zero width or height,
    // which a decor view that was never laid out would give.
    int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    StringBuilder text = new StringBuilder("screen: " + activity.getClass().getName() + "\n");
    for (View root : roots) {
      int[] at = new int[2];
      root.getLocationOnScreen(at);
      canvas.save();
      // Each window is drawn at its own screen offset, so dialogs and popups land where they sit
      // over the activity.
      canvas.translate(at[0], at[1]);
      root.draw(canvas);
      canvas.restore();
      tree(root, 0, text);
    }
    try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
      // The quality argument has no effect for PNG, which is lossless.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
      out.print(text);
    }
    System.out.print(text);
  }

  /** Every window's root view of the activity (other screens' windows left out), the activity's first, then dialogs and popups in the order they were added. */
  @SuppressWarnings("unchecked")
  private List<View> rootViews(Activity activity) throws Exception {
    List<View> roots = new ArrayList<>();
    roots.add(activity.getWindow().getDecorView());
    // WindowManagerGlobal is a hidden platform class, so reflection reads its private mViews list,
    // which holds every attached window root.
    Class<?> global = Class.forName("android.view.WindowManagerGlobal");
    Object instance = global.getMethod("getInstance").invoke(null);
    Field field = global.getDeclaredField("mViews");
    field.setAccessible(true);
    for (View view : (List<View>) field.get(instance)) {
      // A matching application window token keeps only windows of this activity; the decor view
      // already added and hidden windows are skipped.
      if (!roots.contains(view) && view.isShown()
          && view.getApplicationWindowToken() == roots.get(0).getApplicationWindowToken()) {
        roots.add(view);
      }
    }
    return roots;
  }

  private void tree(View view, int depth, StringBuilder out) {
    // Any view that is not VISIBLE drops out together with its whole subtree, so INVISIBLE and
    // GONE are treated alike.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Indentation is two spaces per depth level, so a grandchild of a root starts with four
    // spaces.
    out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID) {
      try {
        // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for an id
        // with no resource entry; such a view is then printed without a name.
        out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException ignored) {
        // an id without a resource name
      }
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append(" \"").append(((TextView) view).getText()).append('"');
    }
    out.append('\n');
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        tree(group.getChildAt(i), depth + 1, out);
      }
    }
  }
}
