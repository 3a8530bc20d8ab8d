package mcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.pelrilix.sscenglish.mcq.TestActivity.TestActivity;
import com.pelrilix.sscenglish.pdf.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import progress.ApiClient;
import progress.ApiService;
import quizserver.QuizServer;

/** Starts the quiz server stand-in on 127.0.0.1 and points the app's base URLs at it. */
public abstract class QuizServerTestBase {
    protected static final String DEVICE = "device-1";
    protected QuizServer server;
    protected MainActivity activity;
    protected ActivityController<TestActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = QuizServer.start(0);
        System.setProperty(ApiClient.QUIZ_SERVER, server.url());
        System.setProperty(ApiClient.TEST_BANK, server.url());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ApiClient.QUIZ_SERVER);
        System.clearProperty(ApiClient.TEST_BANK);
    }

    protected static ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    /** Waits for the real HTTP call, running the main looper (bounded: TestActivity's timer reposts itself), until done holds. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            for (int k = 0; k < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); k++) shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /** Starts MainActivity as the launcher does. */
    protected MainActivity startMain() {
        return activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts TestActivity with a screen's intent and waits for its questions; the timer runs till paused. */
    protected void openTest(Intent intent) throws InterruptedException {
        TestActivity.timerRunning = false; // as in a fresh process: else onResume starts the timer in setup()
        synchronized (server) { // holds the answer back while setup() idles
            controller = Robolectric.buildActivity(TestActivity.class, intent).setup();
        }
        await(() -> controller.get().pagerAdapter != null);
    }

    /** Asserts the intent opens the test of Tenses Set 2: paper 102, English only, in nested id 4. */
    protected static void assertOpensTensesSet2(Intent test) {
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("102", test.getStringExtra("paper_id"));
        assertEquals("Tenses Set 2", test.getStringExtra("title"));
        assertEquals("4", test.getStringExtra("nestedId"));
        assertTrue(test.getBooleanExtra("isEnglish", false) && !test.getBooleanExtra("isHindi", true));
    }

    /** Starts a screen with the extras the home and child rows put. */
    protected static <T extends Activity> T start(Class<T> screen, String nestedId, String title) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("nested_id", nestedId).putExtra("title", title).putExtra("AssignRightsId", "1")).setup().get();
    }

    protected static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The laid-out row at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
