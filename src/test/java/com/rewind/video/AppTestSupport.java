/*
 * Base for the Robolectric tests. Before each test it starts an ApiServer and points
 * AppConfig.BASE_URL at it; after each test it stops the server and resets ARouter. Its static
 * helpers drive the UI: waitFor polls while idling the main looper, nextStarted pops launched
 * intents, launch and signIn build activities from them, and find and texts walk the view tree.
 */
package com.rewind.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.core.config.AppConfig;
import com.dasc.module_login_register.activity.LoginActivity;
import com.yy.chat.network.NetWork;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.ApiServer;

/**
 * Runs each test against a fresh server stand-in on a free port and resets ARouter afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        // start is given port 0, and the address it returns becomes the base URL. The Retrofit
        // client is dropped only after the URL changes.
        AppConfig.BASE_URL = server.start(0);
        NetWork.destroyRetrofit();
    }

    @After
    public void stopServer() {
        server.stop();
        // ARouter only destroys itself in debug mode, so debug mode is switched on first.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Idles the main looper until the condition holds (fails after 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        // The condition is checked before each idle, so one that already holds returns at once.
        // Otherwise each round idles the main looper and sleeps 20 ms, giving background work real
        // time to finish.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity that was started, or null. */
    public static Intent nextStarted() {
        // Robolectric removes the intent it returns, so repeated calls walk the queue in start
        // order and end with null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component. The cast to T is unchecked, so a wrong
        // target type fails only where the result is used.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Signs in through the launcher and returns the Home screen it opens. */
    public static <T extends Activity> T signIn() throws ClassNotFoundException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Clicks the first Button found depth-first in the login window, then waits up to 10 s for
        // the screen it starts.
        click(find(login.getWindow().getDecorView(), Button.class));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return launch(started[0]);
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // A hidden view drops its whole subtree, and a visible text view with empty text adds
        // nothing.
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
