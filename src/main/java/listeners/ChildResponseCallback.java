/*
 * Retrofit callback for ChildActivity's children request: a successful answer is appended to
 * activity.homeScreens and the list is redrawn, and either outcome dismisses the loading dialog,
 * with a failure shown as a toast of its message.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.pelrilix.sscenglish.mcq.activity.ChildActivity;
import com.pelrilix.sscenglish.mcq.models.getHomeScreen;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills ChildActivity's list with the category's children; an empty answer shows the empty layout.
 */
public final class ChildResponseCallback implements Callback<getHomeScreen> {
    private final ChildActivity activity;

    public ChildResponseCallback(ChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<getHomeScreen> call, Response<getHomeScreen> response) {
        getHomeScreen body = response.body();
        // A non-success status gives no body, so it adds nothing, and so does a null list.
        if (body != null && body.getResponse() != null) {
            activity.homeScreens.addAll(body.getResponse());
        }
        activity.getRecyclerView().getAdapter().notifyDataSetChanged();
        activity.loadingDialog.dialog.dismiss();
        // Checked after the append, so items from earlier keep the empty layout hidden.
        if (activity.homeScreens.isEmpty()) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<getHomeScreen> call, Throwable t) {
        activity.loadingDialog.dialog.dismiss();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
