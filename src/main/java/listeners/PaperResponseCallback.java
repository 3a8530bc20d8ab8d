/*
 * Retrofit callback for PaperListActivity's papers request: papers in a successful answer go into
 * the static PaperListActivity.paperList, the list view is redrawn, and both outcomes dismiss the
 * loading dialog.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.pelrilix.sscenglish.mcq.activity.PaperListActivity;
import com.pelrilix.sscenglish.mcq.models.getPaperDataModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills PaperListActivity's list with the category's papers; an empty answer shows the empty layout.
 */
public final class PaperResponseCallback implements Callback<getPaperDataModal> {
    private final PaperListActivity activity;

    public PaperResponseCallback(PaperListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<getPaperDataModal> call, Response<getPaperDataModal> response) {
        getPaperDataModal body = response.body();
        if (body != null && body.getResponse() != null) {
            // paperList is static and shared by every PaperListActivity, and this call appends to
            // it rather than replacing it.
            PaperListActivity.paperList.addAll(body.getResponse());
        }
        activity.getRecyclerView().getAdapter().notifyDataSetChanged();
        activity.loadingDialog.dialog.dismiss();
        // Tested on the whole static list, so the empty layout stays hidden while it holds papers
        // from any earlier fill.
        if (PaperListActivity.paperList.isEmpty()) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<getPaperDataModal> call, Throwable t) {
        activity.loadingDialog.dialog.dismiss();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
