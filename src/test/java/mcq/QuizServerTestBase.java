package mcq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import progress.ApiClient;
import progress.ApiService;
import quizserver.QuizServer;

/** Starts the quiz server stand-in on 127.0.0.1 and points the app's base URLs at it. */
public abstract class QuizServerTestBase {
    protected static final String DEVICE = "device-1";
    protected QuizServer server;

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

    /** Waits for the real HTTP call, running the main looper, until done holds. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    protected static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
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
