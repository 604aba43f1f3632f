package alerts.climate.widget.radar.forecast.live.local.weather;

import alerts.climate.widget.radar.forecast.live.local.weather.utils.LoadingIndicator;
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.time.Duration;
import com.google.android.gms.ads.AdActivity;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app under Robolectric, as a launcher (or a notification) would. Its name
 * matches none of surefire's patterns, so it runs only when asked for:
 *
 *   mvn -q test -Dtest=RunApp                                  first start: splash, then onboarding
 *   mvn -q test -Dtest=RunApp -Drunapp.locations="Lisbon:38.72:-9.14,Oslo:59.91:10.75"
 *                                                              a later start: home, two saved places
 *
 * The replacement servers run on 127.0.0.1 and the URL properties point at them. It launches the
 * manifest's launcher activity with the real Application (or -Drunapp.activity=class name, with
 * -Drunapp.extras="key=value,..."), follows the screens that each one starts, lets the main looper
 * run (a full-screen ad is closed after a second, as a user would; -Drunapp.ms, default 20000 ms of app time at most), prints the texts on the screen it reached
 * and saves a PNG of it (-Drunapp.png, default target/run-app.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    /**
     * The replacement servers (stubs/test) and the URL properties pointed at each. A server with a
     * pointProperties() method sets its own; the lottie animations go to the weather server, which
     * has none, so the home screen shows its static icons.
     */
    private static final String[][] SERVERS = {
        {"weatherapi.WeatherApiServer", "lottie.assets.url", "weather.api.url", "weather.pro.url", "weather.geo.url"},
        {"com.tordazo.supremo.server.SupremoAdServer", "supremo.api.url"},
        {"servers.MessagingBackend", "messaging.api.url"},
        {"servers.AlertsBackend", "alerts.api.url"},
        {"servers.HoroscopeServer", "horoscope.api.url"},
    };

    private static final List<AutoCloseable> RUNNING = new ArrayList<>();

    /** Before the Application starts: it talks to some servers from its onCreate. */
    @BeforeClass
    public static void startServers() throws Exception {
        for (String[] s : SERVERS) {
            String url = "http://127.0.0.1:9/";
            try {
                Object server = Class.forName(s[0]).getDeclaredConstructor().newInstance();
                RUNNING.add((AutoCloseable) server);
                Class<?> c = server.getClass();
                url = (String) (hasMethod(c, "getUrl") ? c.getMethod("getUrl") : c.getMethod("url")).invoke(server);
                for (int i = 1; i < s.length; i++) System.setProperty(s[i], url);
                if (hasMethod(c, "pointProperties")) c.getMethod("pointProperties").invoke(server);
            } catch (ClassNotFoundException e) {
                System.out.println("No replacement server " + s[0] + ": its URLs point at a closed port");
                for (int i = 1; i < s.length; i++) System.setProperty(s[i], url);
            }
        }
    }

    @AfterClass
    public static void stopServers() throws Exception {
        for (AutoCloseable c : RUNNING) c.close();
    }

    private static boolean hasMethod(Class<?> c, String name) {
        for (java.lang.reflect.Method m : c.getMethods()) if (m.getName().equals(name)) return true;
        return false;
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the splash video: Robolectric's media player plays what it is told about
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.splash_video),
            new ShadowMediaPlayer.MediaInfo(1000, 0));
        saveLocations(app, System.getProperty("runapp.locations", ""));

        Intent intent;
        String name = System.getProperty("runapp.activity");
        if (name == null) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setComponent(new ComponentName(app, name));
        }
        for (String kv : System.getProperty("runapp.extras", "").split(",")) {
            if (!kv.contains("=")) continue;
            String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
            if (v.equals("true") || v.equals("false")) intent.putExtra(k, Boolean.parseBoolean(v));
            else if (v.matches("-?\\d+")) intent.putExtra(k, Long.parseLong(v));
            else intent.putExtra(k, v);
        }

        Deque<ActivityController<? extends Activity>> shown = new ArrayDeque<>();
        shown.push(launch(app, intent));
        Activity activity = shown.peek().get();
        long budget = Long.getLong("runapp.ms", 20000L);
        String last = "";
        long stableSince = 0;
        for (long t = 0; t < budget; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20); // background work (database, servers) runs on real threads
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                ActivityController<? extends Activity> started = launch(app, next);
                if (started != null) shown.push(started);
                activity = shown.peek().get();
                stableSince = t;
                continue;
            }
            // a user closes a full-screen ad after a second; a finished screen gives way to the one below
            if (activity instanceof AdActivity && t - stableSince >= 1000) activity.finish();
            if (activity.isFinishing() && shown.size() > 1) {
                shown.pop().pause().stop().destroy();
                activity = shown.peek().get();
                stableSince = t;
                continue;
            }
            String texts = TestUtil.visibleTexts(activity.getWindow().getDecorView()).toString();
            if (!texts.equals(last)) { last = texts; stableSince = t; }
            if (t - stableSince >= 3000) break;
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("Reached " + activity.getClass().getName());
        for (String t : TestUtil.visibleTexts(root)) System.out.println("  text: " + t);
        File png = new File(System.getProperty("runapp.png", "target/run-app.png"));
        TestUtil.screenshot(root, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** Builds and resumes the activity that the intent names (explicitly or by its action). */
    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Application app, Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) return null;
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        System.out.println("Starting " + cls.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).create();
        // as on a device, a screen that finishes in onCreate is never started
        if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
        return controller;
    }

    /** "name:lat:lon,..." saved as the user's places; onboarding counts as passed (a later start). */
    private static void saveLocations(Application app, String spec) {
        if (spec.isEmpty()) return;
        long uid = 1;
        for (String place : spec.split(",")) {
            String[] p = place.split(":");
            LocationModel model = new LocationModel(Double.parseDouble(p[1]), Double.parseDouble(p[2]));
            model.setUid(uid++);
            model.setName(p[0]);
            WeatherFlow.getInstance().getDatabase().getWeatherDao().insertLocation(model);
        }
        new LoadingIndicator(app).setShowOnboard(true);
    }
}
