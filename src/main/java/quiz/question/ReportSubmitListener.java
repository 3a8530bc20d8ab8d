/*
 * Click handler of the report dialog's submit button. It builds the report text from the
 * checkboxes, wraps that text with the question and device details in a ClaimModel, and enqueues
 * ApiService.sendReport on the quiz server client. The anonymous callback only dismisses the
 * progress dialog and shows a toast, using the application context it captured.
 */
package quiz.question;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.pelrilix.sscenglish.mcq.models.ClaimModel;
import com.pelrilix.sscenglish.mcq.models.DefaultResponse;

import progress.ApiClient;
import progress.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a report of the question: the checked reasons, then the free text when "other" is checked,
 * joined in reportText, with the question id, the device id, the phone model and the OS version.
 * The fragment's progress dialog shows while it is sent; the report dialog is dismissed at once.
 */
public class ReportSubmitListener implements View.OnClickListener {
    public final QuestionFragment fragment;
    public final AppCompatCheckBox[] reasons;
    /**
     * Shared with the caller; onClick appends to it rather than replacing its contents.
     */
    public final StringBuilder reportText;
    public final AppCompatCheckBox checkBoxOther;
    public final AppCompatEditText otherIssue;
    public final int questionId;

    public ReportSubmitListener(QuestionFragment fragment, AppCompatCheckBox checkBox1, StringBuilder reportText,
                                AppCompatCheckBox checkBox2, AppCompatCheckBox checkBox3, AppCompatCheckBox checkBox4,
                                AppCompatCheckBox checkBox5, AppCompatCheckBox checkBox6, AppCompatCheckBox checkBoxOther,
                                AppCompatEditText otherIssue, int questionId) {
        this.fragment = fragment;
        // Kept in an array in the order passed, checkBox1 to checkBox6, which fixes the order of
        // the reasons in the report.
        this.reasons = new AppCompatCheckBox[]{checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6};
        this.reportText = reportText;
        this.checkBoxOther = checkBoxOther;
        this.otherIssue = otherIssue;
        this.questionId = questionId;
    }

    @Override
    public void onClick(View v) {
        List<CharSequence> chosen = new ArrayList<>();
        for (AppCompatCheckBox reason : reasons) {
            if (reason.isChecked()) {
                chosen.add(reason.getText());
            }
        }
        if (checkBoxOther.isChecked()) {
            chosen.add(otherIssue.getText());
        }
        // Example: boxes one and three checked plus other with "typo" appends "<text 1>, <text 3>,
        // typo"; with nothing checked, an empty string is appended.
        reportText.append(TextUtils.join(", ", chosen));
        // The application context outlives the dialog that owns the clicked view, so the toasts
        // can still use it after that dialog is dismissed.
        Context context = v.getContext().getApplicationContext();
        // ANDROID_ID is a per-device id kept by the system; it is sent as text.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        ClaimModel claim = new ClaimModel(String.valueOf(questionId), deviceId, Build.MODEL, Build.VERSION.RELEASE, reportText.toString());
        fragment.progressDialog.show();
        ApiClient.getClient().create(ApiService.class).sendReport(claim).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                fragment.progressDialog.dismiss();
                String message = response.body() != null ? response.body().getMessage() : response.message();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                fragment.progressDialog.dismiss();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Runs straight after enqueue, so the dialog closes while the request is still pending.
        QuestionFragment.reportDialog.dismiss();
    }
}
