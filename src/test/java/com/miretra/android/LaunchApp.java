package com.miretra.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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
 * prints the screen reached and saves a screenshot. With -Dmiretra.launch.login=NUMBER (an Indian
 * number, 10 digits) it first gives that number an account on the backend if it has none, then logs in
 * through the app's own screens (get started, phone number, the code the backend printed) and goes on
 * to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
  /** How long the app may go on without starting another activity before the screen counts as reached. */
  private static final long SETTLE_MILLIS = 4000;

  /** The backend's log, read for the one-time codes it prints. */
  private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

  @Test
  public void start() throws Exception {
    PrintStream console = System.out;
    System.setOut(new PrintStream(new OutputStream() {
      @Override public void write(int b) {
        console.write(b);
        synchronized (LOG) { LOG.write(b); }
      }
    }, true));
    StubServer backend = StubServer.startForApp();
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity activity = follow(launch);
    String phone = System.getProperty("miretra.launch.login", "");
    if (!phone.isEmpty()) activity = logIn(activity, backend, phone);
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

  /**
   * Phone login through the app's screens: "continue with phone" on get started, the number, then the
   * six code boxes (a full code verifies itself); an existing account goes on to home.
   */
  private static Activity logIn(Activity activity, StubServer backend, String phone) throws Exception {
    signUp(backend, phone);
    activity.findViewById(R.id.layout_phone_login).performClick();
    settle();
    ((EditText) activity.findViewById(R.id.et_phone_number)).setText(phone);
    int sent;
    synchronized (LOG) { sent = LOG.size(); }
    activity.findViewById(R.id.tv_proceed).performClick();
    String otp = "";
    for (int i = 0; i < 100 && otp.isEmpty(); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      otp = lastOtp(phone, sent);
    }
    settle();
    LinearLayout boxes = activity.findViewById(R.id.ll_otp);
    for (int i = 0; i < otp.length(); i++) ((EditText) boxes.getChildAt(i)).setText(otp.substring(i, i + 1));
    Intent next = settle();
    return next == null ? activity : follow(next);
  }

  /** Asks the backend for a code for the number; returns the message id. */
  private static String signInRequest(StubServer backend, String phone) throws Exception {
    String reply = http(backend, "POST", "api/v1/signin/mobile",
        "{\"phone\":{\"countryCode\":\"91\",\"nationalNumber\":\"" + phone + "\"},\"type\":\"phone\"}");
    Matcher m = Pattern.compile("\"messageId\":\"([^\"]+)\"").matcher(reply);
    return m.find() ? m.group(1) : "";
  }

  /** Verifies the number with a code; a number without an account gets one ("Launch User"), onboarded. */
  private static void signUp(StubServer backend, String phone) throws Exception {
    String messageId = signInRequest(backend, phone);
    String verified = http(backend, "PUT", "api/v1/user/signin/mobile/verify-otp",
        "{\"messageId\":\"" + messageId + "\",\"otp\":\"" + lastOtp(phone, 0) + "\"}");
    if (!verified.contains("registrationRequired")) return;
    String account = http(backend, "POST", "v1/no-auth/signUp", "{\"appVersion\":\"4.3.0\",\"bundleNumber\":\"1\",\"dmToggleState\":1,"
        + "\"phone\":{\"countryCode\":91,\"nationalNumber\":" + phone + ",\"numberString\":\"+91 " + phone + "\"},"
        + "\"profile\":{\"firstName\":\"Launch\",\"lastName\":\"User\"}}");
    // An account that has been through onboarding, as the onboarding screens' last step leaves it.
    Matcher token = Pattern.compile("\"token\":\"([^\"]+)\"").matcher(account);
    if (token.find()) http(backend, "PATCH", "api/v1/user/update", "{\"isOnboardingComplete\":true}", token.group(1));
  }

  /** The last code the backend printed for the number after the log's first {@code from} bytes, or "". */
  private static String lastOtp(String phone, int from) {
    String log;
    synchronized (LOG) { log = new String(LOG.toByteArray(), from, LOG.size() - from, StandardCharsets.UTF_8); }
    Matcher m = Pattern.compile("OTP for \\+91 " + phone + ": (\\d+)").matcher(log);
    String otp = "";
    while (m.find()) otp = m.group(1);
    return otp;
  }

  private static String http(StubServer backend, String method, String path, String json, String... token) throws Exception {
    HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(backend.baseUrl() + path))
        .header("Content-Type", "application/json")
        .method(method, HttpRequest.BodyPublishers.ofString(json));
    if (token.length > 0) request.header("token", token[0]);
    return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
  }

  /** Launches the intent's activity, then each activity the app starts in turn, until none follows. */
  @SuppressWarnings("unchecked")
  static Activity follow(Intent intent) throws Exception {
    Activity current = null;
    while (intent != null) {
      Class<? extends Activity> type =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      System.out.println("Activity started: " + type.getName());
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
