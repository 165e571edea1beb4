package com.miretra.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.FileOutputStream;
import java.time.Duration;
import miretra.stubserver.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test: surefire's default includes skip it). The replacement backend
 * (stubs/server) runs in this JVM and the app's settings point at it; Robolectric boots the
 * Application the manifest names; this launches the manifest's launcher activity, lets the app's
 * own code run (looper idled, timers given time), follows each activity the app starts, then
 * prints the screen reached and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
  /** How long the app may go on without starting another activity before the screen counts as reached. */
  private static final long SETTLE_MILLIS = 4000;

  @Test
  public void start() throws Exception {
    StubServer backend = StubServer.startForApp();
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity activity = follow(launch);
    System.out.println("Screen reached: " + activity.getClass().getName());
    if (activity instanceof FragmentActivity) {
      printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
    }
    View root = activity.getWindow().getDecorView();
    System.out.println("Texts:");
    printTexts(root);
    String out = System.getProperty("miretra.launch.shot", "target/launch.png");
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new android.graphics.Canvas(bitmap));
    try (FileOutputStream f = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
    }
    System.out.println("Screenshot: " + out);
    backend.stop();
  }

  /** Launches the intent's activity, then each activity the app starts in turn, until none follows. */
  @SuppressWarnings("unchecked")
  static Activity follow(Intent intent) throws Exception {
    Activity current = null;
    while (intent != null) {
      Class<? extends Activity> type =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
      current = controller.get();
      intent = settle();
    }
    return current;
  }

  /** Idles the main looper (clock and real time both move on) until the app starts an activity or stays quiet. */
  private static Intent settle() throws InterruptedException {
    long quietSince = System.currentTimeMillis();
    while (System.currentTimeMillis() - quietSince < SETTLE_MILLIS) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) return next;
      Thread.sleep(50);
    }
    return null;
  }

  private static void printFragments(java.util.List<Fragment> fragments, String indent) {
    for (Fragment f : fragments) {
      if (!f.isVisible()) continue;
      System.out.println(indent + "fragment " + f.getClass().getName());
      printFragments(f.getChildFragmentManager().getFragments(), indent + "  ");
    }
  }

  private static void printTexts(View v) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      CharSequence text = ((TextView) v).getText();
      if (text != null && text.length() > 0) System.out.println("  \"" + text + "\"");
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
    }
  }
}
