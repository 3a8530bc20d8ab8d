/*
 * Retrofit callback for a bookmark update, made for each request with the question fragment and
 * the action that was sent.
 */
package quiz.question;

import android.widget.Toast;

import com.pelrilix.sscenglish.mcq.TestActivity.TestActivity;
import com.pelrilix.sscenglish.mcq.models.DefaultResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends a bookmark request: dismisses the progress dialog, records on the question the state that
 * "Add" or "Remove" set, and tells the server's answer.
 */
public class BookmarkResponseCallback implements Callback<DefaultResponse> {
    public final QuestionFragment fragment;
    public final String action;

    public BookmarkResponseCallback(QuestionFragment fragment, String action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
        fragment.progressDialog.dismiss();
        // fragment.position indexes TestActivity's static question list; the flag becomes 1 for
        // "Add" and 0 for any other action.
        TestActivity.questions.get(fragment.position).setIsbookmark(action.equals("Add") ? 1 : 0);
        // Retrofit gives no body on an error status, so the HTTP reason phrase is shown instead of
        // the server's message.
        String message = response.body() != null ? response.body().getMessage() : response.message();
        Toast.makeText(fragment.progressDialog.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<DefaultResponse> call, Throwable t) {
        // A failed request leaves the question's bookmark flag as it was.
        fragment.progressDialog.dismiss();
        Toast.makeText(fragment.progressDialog.getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
