/*
 * Shows one question from the shared TestActivity.questions list as a page of the test pager and
 * handles answering it, in English or Hindi depending on TestActivity.showingEnglish. onCreate
 * copies the question's texts, image URLs, correct answer and any earlier choice into fields.
 * onCreateView binds those fields to views, hides empty parts and wires the option, navigation,
 * bookmark, report and share buttons. An answer goes through showAnswerFeedback, which colours the
 * options, stores a colour on the question, refreshes TestActivity.questionAdapter and calls
 * playAnswerFeedback for a one-time vibration and scroll. The choice and the feedback flag live on
 * the shared question object, so a rebuilt page replays the saved answer and does not accept a new
 * one.
 */
package quiz.question;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ortiz.touchview.TouchImageView;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.TestActivity.TestActivity;
import com.pelrilix.sscenglish.mcq.models.DefaultResponse;
import com.pelrilix.sscenglish.mcq.models.Questions;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatDelegate;
import dialog.LoadingDialog;
import com.bumptech.glide.request.RequestOptions;
import retrofit2.Call;
import progress.ApiClient;
import progress.ApiService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * One instance per pager page. The question index comes from the "val" argument and everything
 * else is read from TestActivity's static state, so that state must be filled before the pager
 * creates pages.
 */
public class QuestionFragment extends Fragment {
    static {
        // Runs once when the class loads, before any page inflates its layout, so AppCompat
        // widgets on older platform versions can load vector drawables that are referenced from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * Fields come in English and Hindi pairs, and the views pick one of each pair by
     * TestActivity.showingEnglish. selectedAnswer holds the letter A to E of an earlier choice, or
     * null if the question has not been answered yet.
     */
    public String year, direction, directionHindi, directionImage, selectedAnswer = null, directionImageHindi, questionCounter, question, questionHindi;
    /**
     * Zero-based index into TestActivity.questions; the on-screen counter adds one.
     */
    public int position;
    /**
     * correctAnswer holds the upper-cased letter of the right option in the language chosen in
     * onCreate, or null when the question has none.
     */
    public String questionImage, questionImageHindi, correctAnswer, explanation, explanationHindi;
    public String explanationImage, explanationImageHindi, option1Text, option1TextHindi, option1Image, option1ImageHindi;
    public String option2Text, option2TextHindi, option2Image, option2ImageHindi;
    public String option3Text, option3TextHindi, option3Image, option3ImageHindi;
    public String option4Text, option4TextHindi, option4Image, option4ImageHindi;
    public String option5Text, option5TextHindi, option5Image, option5ImageHindi;

    /**
     * Fetched only when vibrationEnabled is true and otherwise left null, so every use must stay
     * behind a vibrationEnabled check, as in playAnswerFeedback.
     */
    public Vibrator vibrator;
    public boolean vibrationEnabled = true;
    /**
     * explainLayout is made visible in this class only by showAnswerFeedback. shareLayout is set
     * only on a Share tap, just before the task that reads it starts.
     */
    public LinearLayout explainLayout, optionLayout1, optionLayout2, optionLayout3, optionLayout4, optionLayout5, shareLayout;
    /**
     * A card, layout and number card with the same digit belong to one option, with digits 1 to 5
     * matching letters A to E. showAnswerFeedback recolours all three together.
     */
    public CardView optionCard1, optionCard2, optionCard3, optionCard4, optionCard5;
    public CardView numberCard1, numberCard2, numberCard3, numberCard4, numberCard5;
    /**
     * Scrolled to the bottom after the first answer so the explanation comes into view.
     */
    public NestedScrollView scrollView;
    /**
     * Loaded once in onCreate and replayed on the bookmark, report and share buttons.
     */
    public Animation zoomOutAnimation;
    /**
     * Built in onCreate and shown while a bookmark request or a share runs.
     */
    public LoadingDialog progressDialog;
    /**
     * Static, so one field is shared by every page. showReportDialog dismisses whatever dialog it
     * holds before building a new one, which keeps at most one report dialog open across all
     * pages.
     */
    public static Dialog reportDialog;
    /**
     * Set in onCreate from position and read in onCreateView to hide Next or Previous.
     */
    public boolean isLastQuestion = false;
    public boolean isFirstQuestion = false;

    /**
     * The fragment framework needs this empty constructor to recreate the page, so the question
     * index travels in the arguments and not in a constructor parameter.
     */
    public QuestionFragment() {
    }

    /**
     * Copies everything the page shows out of TestActivity.questions at index position. The
     * question list must therefore be loaded before this fragment is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the page falls back to index 1, which is the second question.
        if (getArguments() != null) {
            position = getArguments().getInt("val");
        } else {
            position = 1;
        }

        // Throws IndexOutOfBoundsException when position is outside the list, so the arguments
        // must hold a valid index.
        Questions currentQuestion = TestActivity.questions.get(position);
        direction = currentQuestion.getDirection();
        directionHindi = currentQuestion.getDirectionHindi();

        // For position 0 in a list of 20 questions this gives "Question 1/20".
        questionCounter = "Question " + (position + 1) + "/" + TestActivity.questions.size();

        // Because of the else-if, one page is never marked as both first and last. With a single
        // question, position 0 is marked first only, so Next stays visible.
        if (position == 0) {
            isFirstQuestion = true;
        } else if (position + 1 == TestActivity.questions.size()) {
            isLastQuestion = true;
        }

        question = currentQuestion.getQuestion();
        questionHindi = currentQuestion.getQuestionHindi();
        year = currentQuestion.getYear();
        option1Text = currentQuestion.getOption1();
        option1TextHindi = currentQuestion.getOption1Hindi();
        option2Text = currentQuestion.getOption2();
        option2TextHindi = currentQuestion.getOption2Hindi();
        option3Text = currentQuestion.getOption3();
        option3TextHindi = currentQuestion.getOption3Hindi();
        option4Text = currentQuestion.getOption4();
        option4TextHindi = currentQuestion.getOption4Hindi();
        option5Text = currentQuestion.getOption5();
        option5TextHindi = currentQuestion.getOption5Hindi();
        explanation = currentQuestion.getAnsExplaintion();
        explanationHindi = currentQuestion.getAnsExplaintionHindi();
        directionImage = currentQuestion.getDirectionImg();
        directionImageHindi = currentQuestion.getDirectionImgHindi();
        questionImage = currentQuestion.getQusImg();
        questionImageHindi = currentQuestion.getQusImgHindi();
        option1Image = currentQuestion.getAImg();
        option1ImageHindi = currentQuestion.getAImgHindi();
        option2Image = currentQuestion.getBImg();
        option2ImageHindi = currentQuestion.getBImgHindi();
        option3Image = currentQuestion.getCImg();
        option3ImageHindi = currentQuestion.getCImgHindi();
        option4Image = currentQuestion.getDImg();
        option4ImageHindi = currentQuestion.getDImgHindi();
        option5Image = currentQuestion.getEImg();
        option5ImageHindi = currentQuestion.getEImgHindi();
        explanationImage = currentQuestion.getExplImg();
        explanationImageHindi = currentQuestion.getExplImgHindi();

        // correctAnswer fixes its language here, once for each fragment. Texts and images pick
        // their language each time onCreateView runs.
        if (TestActivity.showingEnglish) {
            correctAnswer = currentQuestion.getIsAnswer();
        } else {
            correctAnswer = currentQuestion.getIsAnswerHindi();
        }
        // Convert to uppercase for comparison; a missing answer stays null
        correctAnswer = correctAnswer != null ? correctAnswer.toUpperCase() : null;
        // A non-null value means the question was answered before. onCreateView then replays the
        // colours and does not wait for a tap.
        selectedAnswer = currentQuestion.getIsSelected();

        // Vibration defaults to on when the key has never been written.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        sharedPreferences.getBoolean("is_sound", true);
        // Read on each page creation, so a change to the preference takes effect on pages created
        // afterwards.
        vibrationEnabled = sharedPreferences.getBoolean("is_vibration", true);
        if (vibrationEnabled) {
            vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        }
        zoomOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoomout_anim);

        // R.style.Custom is passed as the dialog theme. Because the dialog is created here, share
        // and bookmark can show and dismiss it directly.
        progressDialog = new LoadingDialog(getActivity(), R.style.Custom);
    }

    /**
     * Binds the copied fields to the layout, choosing each text and image by the current language.
     * Each part is hidden only when both languages are empty, and all buttons are wired here. It
     * ends by replaying a stored answer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_test, container, false);
        scrollView = root.findViewById(R.id.nestedSrollView);

        // The direction heading starts hidden and is shown by either the text branch or the image
        // branch below, so it appears whenever at least one of them has content.
        View directionTitle = root.findViewById(R.id.direction_title);
        directionTitle.setVisibility(View.GONE);
        optionCard1 = root.findViewById(R.id.card_option_1);
        optionCard2 = root.findViewById(R.id.card_option_2);
        optionCard3 = root.findViewById(R.id.card_option_3);
        optionCard4 = root.findViewById(R.id.card_option_4);
        optionCard5 = root.findViewById(R.id.card_option_5);

        explainLayout = root.findViewById(R.id.explain_layout);

        numberCard1 = root.findViewById(R.id.number_card1);
        numberCard2 = root.findViewById(R.id.number_card2);
        numberCard3 = root.findViewById(R.id.number_card3);
        numberCard4 = root.findViewById(R.id.number_card4);
        numberCard5 = root.findViewById(R.id.number_card5);

        optionLayout1 = root.findViewById(R.id.layout_option_1);
        optionLayout2 = root.findViewById(R.id.layout_option_2);
        optionLayout3 = root.findViewById(R.id.layout_option_3);
        optionLayout4 = root.findViewById(R.id.layout_option_4);
        optionLayout5 = root.findViewById(R.id.layout_option_5);


        TextView directionTv = root.findViewById(R.id.direction_tv);
        // Hidden only when both languages are empty. If only the other language has a value, the
        // view is still shown, with the current language's value.
        if (TextUtils.isEmpty(direction) && TextUtils.isEmpty(this.directionHindi)) {
            directionTv.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                directionTv.setText(direction);
            } else {
                directionTv.setText(directionHindi);
            }
            directionTv.setVisibility(View.VISIBLE);
            directionTitle.setVisibility(View.VISIBLE);
        }

        // Same rule as the text. The image loads with Glide from the current language's URL and is
        // hidden only when both URLs are empty.
        ImageView directionImageView = root.findViewById(R.id.direction_img);
        if (TextUtils.isEmpty(this.directionImage) && TextUtils.isEmpty(this.directionImageHindi)) {
            directionImageView.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                Glide.with(requireContext()).load(directionImage).into(directionImageView);
            } else {
                Glide.with(requireContext()).load(directionImageHindi).into(directionImageView);
            }
            directionImageView.setVisibility(View.VISIBLE);
            directionTitle.setVisibility(View.VISIBLE);
        }
        // The listener is set even when the image is hidden. A GONE view takes no clicks, so it
        // fires only when an image was shown.
        directionImageView.setOnClickListener(v -> {
            if (TestActivity.showingEnglish) {
                showFullScreenImage(this, directionImage);
            } else {
                showFullScreenImage(this, directionImageHindi);
            }
        });

        ((TextView) root.findViewById(R.id.question_number_tv)).setText(questionCounter);

        View nextButton = root.findViewById(R.id.btn_next);
        // Pages map one to one to list indexes, so Next on position 2 selects pager item 3. The
        // button is hidden on the last page, where no next item exists.
        if (isLastQuestion) {
            nextButton.setVisibility(View.GONE);
        }
        nextButton.setOnClickListener(v -> {
            TestActivity.viewPager.setCurrentItem(position + 1);
        });

        View previousButton = root.findViewById(R.id.btn_previous);
        // Previous is hidden on position 0, where position - 1 would be -1.
        if (isFirstQuestion) {
            previousButton.setVisibility(View.GONE);
        }
        previousButton.setOnClickListener(v -> {
            TestActivity.viewPager.setCurrentItem(position - 1);
        });


        TextView questionTv = root.findViewById(R.id.question_tv);
        // Same both-languages rule as the direction text.
        if (TextUtils.isEmpty(question) && TextUtils.isEmpty(questionHindi)) {
            questionTv.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                questionTv.setText("" + question);
            } else {
                questionTv.setText("" + questionHindi);
            }
            questionTv.setVisibility(View.VISIBLE);
        }

        ImageView questionImg = root.findViewById(R.id.question_img);
        if (TextUtils.isEmpty(this.questionImage) && TextUtils.isEmpty(this.questionImageHindi)) {
            questionImg.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                Glide.with(requireContext()).load(questionImage).into(questionImg);
            } else {
                Glide.with(requireContext()).load(questionImageHindi).into(questionImg);
            }
            questionImg.setVisibility(View.VISIBLE);
        }

        questionImg.setOnClickListener(v -> {
            if (TestActivity.showingEnglish) {
                showFullScreenImage(this, questionImage);
            } else {
                showFullScreenImage(this, questionImageHindi);
            }
        });

        TextView yearTv = root.findViewById(R.id.year_tv);
        // The check uses trim, so a year made only of spaces hides the label too. Otherwise the
        // year is shown in square brackets.
        if (year == null || year.trim().length() == 0) {
            yearTv.setVisibility(View.GONE);
        } else {
            yearTv.setText("[" + year + "]");
            yearTv.setVisibility(View.VISIBLE);
        }

        // The whole option row is hidden only when its text and image are empty in both languages.
        // Inside a visible row, the text part and the image part are each shown or hidden by the
        // same both-languages rule.
        if (TextUtils.isEmpty(option1Text) && TextUtils.isEmpty(option1TextHindi)
                && TextUtils.isEmpty(option1Image) && TextUtils.isEmpty(option1ImageHindi)) {
            optionLayout1.setVisibility(View.GONE);
        } else {
            optionLayout1.setVisibility(View.VISIBLE);
        }

        TextView option1Tv = root.findViewById(R.id.option1_tv);
        if (TextUtils.isEmpty(option1Text) && TextUtils.isEmpty(option1TextHindi)) {
            option1Tv.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                option1Tv.setText(option1Text);
            } else {
                option1Tv.setText(option1TextHindi);
            }
            option1Tv.setVisibility(View.VISIBLE);
        }

        ImageView option1ImageView = root.findViewById(R.id.option1_img);
        if (TextUtils.isEmpty(option1Image) && TextUtils.isEmpty(option1ImageHindi)) {
            option1ImageView.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                Glide.with(requireContext()).load(option1Image).into(option1ImageView);
            } else {
                Glide.with(requireContext()).load(option1ImageHindi).into(option1ImageView);
            }
            option1ImageView.setVisibility(View.VISIBLE);
        }
        option1ImageView.setOnClickListener(v -> {
            if (TestActivity.showingEnglish) {
                showFullScreenImage(this, option1Image);
            } else {
                showFullScreenImage(this, option1ImageHindi);
            }
        });


        // Same as option 1, for the second option, which answers to letter B.
        if (TextUtils.isEmpty(option2Text) && TextUtils.isEmpty(option2TextHindi)
                && TextUtils.isEmpty(option2Image) && TextUtils.isEmpty(option2ImageHindi)) {
            optionLayout2.setVisibility(View.GONE);
        } else {
            optionLayout2.setVisibility(View.VISIBLE);
        }

        TextView option2Tv = root.findViewById(R.id.option2_tv);
        if (TextUtils.isEmpty(option2Text) && TextUtils.isEmpty(option2TextHindi)) {
            option2Tv.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                option2Tv.setText(option2Text);
            } else {
                option2Tv.setText(option2TextHindi);
            }
            option2Tv.setVisibility(View.VISIBLE);
        }

        ImageView option2ImageView = root.findViewById(R.id.option2_img);
        if (TextUtils.isEmpty(option2Image) && TextUtils.isEmpty(option2ImageHindi)) {
            option2ImageView.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                Glide.with(requireContext()).load(option2Image).into(option2ImageView);
            } else {
                Glide.with(requireContext()).load(option2ImageHindi).into(option2ImageView);
            }
            option2ImageView.setVisibility(View.VISIBLE);
        }
        option2ImageView.setOnClickListener(v -> {
            if (TestActivity.showingEnglish) {
                showFullScreenImage(this, option2Image);
            } else {
                showFullScreenImage(this, option2ImageHindi);
            }
        });


        // Same as option 1, for the third option, letter C.
        if (TextUtils.isEmpty(option3Text) && TextUtils.isEmpty(option3TextHindi)
                && TextUtils.isEmpty(option3Image) && TextUtils.isEmpty(option3ImageHindi)) {
            optionLayout3.setVisibility(View.GONE);
        } else {
            optionLayout3.setVisibility(View.VISIBLE)
            ;
        }

        TextView option3Tv = root.findViewById(R.id.option3_tv);
        if (TextUtils.isEmpty(option3Text) && TextUtils.isEmpty(option3TextHindi)) {
            option3Tv.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                option3Tv.setText(option3Text);
            } else {
                option3Tv.setText(option3TextHindi);
            }
            option3Tv.setVisibility(View.VISIBLE);
        }

        ImageView option3ImageView = root.findViewById(R.id.option3_img);
        if (TextUtils.isEmpty(option3Image) && TextUtils.isEmpty(option3ImageHindi)) {
            option3ImageView.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                Glide.with(requireContext()).load(option3Image).into(option3ImageView);
            } else {
                Glide.with(requireContext()).load(option3ImageHindi).into(option3ImageView);
            }
            option3ImageView.setVisibility(View.VISIBLE);
        }
        option3ImageView.setOnClickListener(v -> {
            if (TestActivity.showingEnglish) {
                showFullScreenImage(this, option3Image);
            } else {
                showFullScreenImage(this, option3ImageHindi);
            }
        });


        // Same as option 1, for the fourth option, letter D.
        if (TextUtils.isEmpty(option4Text) && TextUtils.isEmpty(option4TextHindi)
                && TextUtils.isEmpty(option4Image) && TextUtils.isEmpty(option4ImageHindi)) {
            optionLayout4.setVisibility(View.GONE);
        } else {
            optionLayout4.setVisibility(View.VISIBLE);
        }

        TextView option4Tv = root.findViewById(R.id.option4_tv);
        if (TextUtils.isEmpty(option4Text) && TextUtils.isEmpty(option4TextHindi)) {
            option4Tv.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                option4Tv.setText(option4Text);
            } else {
                option4Tv.setText(option4TextHindi);
            }
            option4Tv.setVisibility(View.VISIBLE);
        }

        ImageView option4ImageView = root.findViewById(R.id.option4_img);
        if (TextUtils.isEmpty(option4Image) && TextUtils.isEmpty(option4ImageHindi)) {
            option4ImageView.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                Glide.with(requireContext()).load(option4Image).into(option4ImageView);
            } else {
                Glide.with(requireContext()).load(option4ImageHindi).into(option4ImageView);
            }
            option4ImageView.setVisibility(View.VISIBLE);
        }
        option4ImageView.setOnClickListener(v -> {
            if (TestActivity.showingEnglish) {
                showFullScreenImage(this, option4Image);
            } else {
                showFullScreenImage(this, option4ImageHindi);
            }
        });


        // Same as option 1, for the fifth option, letter E.
        if (TextUtils.isEmpty( option5Text) && TextUtils.isEmpty( option5TextHindi)
                && TextUtils.isEmpty( option5Image) && TextUtils.isEmpty( option5ImageHindi)) {
            optionLayout5.setVisibility(View.GONE);
        } else {
            optionLayout5.setVisibility(View.VISIBLE);
        }

        TextView option5Tv = root.findViewById(R.id.option5_tv);
        if (TextUtils.isEmpty( option5Text) && TextUtils.isEmpty( option5TextHindi)) {
            option5Tv.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                option5Tv.setText(option5Text);
            } else {
                option5Tv.setText(option5TextHindi);
            }
            option5Tv.setVisibility(View.VISIBLE);
        }

        ImageView option5ImageView = root.findViewById(R.id.option5_img);
        if (TextUtils.isEmpty( option5Image) && TextUtils.isEmpty( option5ImageHindi)) {
            option5ImageView.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                Glide.with(requireContext()).load(option5Image).into(option5ImageView);
            } else {
                Glide.with(requireContext()).load(option5ImageHindi).into(option5ImageView);
            }
            option5ImageView.setVisibility(View.VISIBLE);
        }
        option5ImageView.setOnClickListener(v -> {
            if (TestActivity.showingEnglish) {
                showFullScreenImage(this, option5Image);
            } else {
                showFullScreenImage(this, option5ImageHindi);
            }
        });



        // The explanation sits inside explainLayout, which only showAnswerFeedback makes visible
        // in this class. These bindings therefore show only after an answer.
        TextView explainTv = root.findViewById(R.id.explain_tv);
        if (TextUtils.isEmpty(explanation) && TextUtils.isEmpty(explanationHindi)) {
            explainTv.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                explainTv.setText("" + explanation);
            } else {
                explainTv.setText("" + explanationHindi);
            }
            explainTv.setVisibility(View.VISIBLE);
        }


        ImageView explainImg = root.findViewById(R.id.explain_img);
        if (TextUtils.isEmpty(this.explanationImage) && TextUtils.isEmpty(this.explanationImageHindi)) {
            explainImg.setVisibility(View.GONE);
        } else {
            if (TestActivity.showingEnglish) {
                Glide.with(requireContext()).load(explanationImage).into(explainImg);
            } else {
                Glide.with(requireContext()).load(explanationImageHindi).into(explainImg);
            }
            explainImg.setVisibility(View.VISIBLE);
        }

        explainImg.setOnClickListener(v -> {
            if (TestActivity.showingEnglish) {
                showFullScreenImage(this, explanationImage);
            } else {
                showFullScreenImage(this, explanationImageHindi);
            }
        });


        // Replays a stored choice when the page is built again, for example after the pager drops
        // and recreates it. playAnswerFeedback then finds isSound already set, so the replay
        // colours the options without vibrating or scrolling a second time.
        if(selectedAnswer  != null){
            showAnswerFeedback(correctAnswer, selectedAnswer);
        }

        // Fetched again so the click listeners below read and write the live question object, not
        // the copies kept in fields.
        Questions currentQuestion = TestActivity.questions.get(position);
        // The first tap wins: once getIsSelected() is non-null, taps on any option do nothing.
        // Feedback is drawn before the choice is stored. The choice is stored even when
        // correctAnswer is null and only the toast appears.
        optionCard1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (currentQuestion.getIsSelected() == null) {
                            showAnswerFeedback(correctAnswer,"A");
                            currentQuestion.setIsSelected("A");
                        }
                    }
                });

        // Same as option A, recording letter B.
        optionCard2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (currentQuestion.getIsSelected() == null) {
                            showAnswerFeedback(correctAnswer,"B");
                            currentQuestion.setIsSelected("B");
                        }

                    }
                });

        // Same as option A, recording letter C.
        optionCard3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (currentQuestion.getIsSelected() == null) {
                            showAnswerFeedback(correctAnswer,"C");
                            currentQuestion.setIsSelected("C");
                        }

                    }
                });

        // Same as option A, recording letter D.
        optionCard4.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (currentQuestion.getIsSelected() == null) {
                            showAnswerFeedback(correctAnswer,"D");
                            currentQuestion.setIsSelected("D");
                        }

                    }
                });

        // Same as option A, recording letter E.
        optionCard5.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (currentQuestion.getIsSelected() == null) {
                            showAnswerFeedback(correctAnswer,"E");
                            currentQuestion.setIsSelected("E");
                        }

                    }
                });

        View bookmark = root.findViewById(R.id.btn_fav);

        // A flag value of 1 means bookmarked and selects the filled icon. Any other value keeps
        // the icon the layout sets.
        if (currentQuestion.getIsbookmark() == 1)
            bookmark.setBackgroundResource(R.drawable.favorite_selected);
        // The icon changes at once, before the request answers, and this handler does not change
        // getIsbookmark() itself. The fourth value passed, "0", goes to the isSubscription
        // parameter of toggleBookmark.
        bookmark.setOnClickListener(v -> {
            bookmark.startAnimation(zoomOutAnimation);
            if (currentQuestion.getIsbookmark() == 1) {
                bookmark.setBackgroundResource(R.drawable.favorite);
                toggleBookmark(this, currentQuestion.getId().toString(), TestActivity.paperId, TestActivity.nestedId, "0", "Remove");
            } else {
                bookmark.setBackgroundResource(R.drawable.favorite_selected);
                toggleBookmark(this, currentQuestion.getId().toString(), TestActivity.paperId, TestActivity.nestedId, "0", "Add");
            }
        });

        View report = root.findViewById(R.id.btn_report);
        report.setOnClickListener(v -> {
            report.startAnimation(zoomOutAnimation);
            // Passes the question's numeric id, which reaches the submit listener together with
            // the checkboxes.
            showReportDialog(getActivity(), currentQuestion.getId());
        });

        View share = root.findViewById(R.id.btn_share_question);
        share.setOnClickListener(v -> {
            share.startAnimation(zoomOutAnimation);
            // Write permission is checked on every tap. If it is missing, a request with code 1 is
            // made and nothing is shared on this tap, so the user has to tap again after granting
            // it.
            boolean storagePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (storagePermission) {
                // Looked up just before the task starts, because onPreExecute captures this layout
                // at its current on-screen size.
                shareLayout = root.findViewById(R.id.shareimage_layout);
                ShareQuestionTask shareQuestionTask = new ShareQuestionTask();
                shareQuestionTask.execute("");
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        });
        return root;
    }


    /**
     * Colours the options for a chosen letter against the correct letter, both expected as single
     * upper-case letters A to E. Example: correct "C" and chosen "A" turns option 1 red and option
     * 3 green, stores "#D0302B" on the question, notifies the adapter and passes false to
     * playAnswerFeedback.
     */
    public void showAnswerFeedback(String correctOption, String selectedOption) {
        // With no correct answer nothing is coloured and explainLayout keeps its state; the user
        // sees only the toast.
        if (correctOption == null) {
            Toast.makeText(getActivity(), "Answer is not found!!, Please report this question.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Made visible before any colouring, so the explanation shows for right and wrong answers
        // alike.
        explainLayout.setVisibility(View.VISIBLE);
        Questions currentQuestion = TestActivity.questions.get(position);

        // Correct option chosen: mark it green
        if (correctOption.equals("A") && selectedOption.equals("A")) {
            optionCard1.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            optionLayout1.setBackgroundColor(getResources().getColor(R.color.green_color_light));
            numberCard1.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            // Stored on the question so the result outlives this page. notifyDataSetChanged then
            // tells TestActivity.questionAdapter that its data changed.
            currentQuestion.setIsSelectedColor("#53b661");
            TestActivity.questionAdapter.notifyDataSetChanged();

            playAnswerFeedback(true);
            // Each matching branch returns here, so the wrong-answer colouring below never runs
            // for a correct choice.
            return;
        } else if (correctOption.equals("B") && selectedOption.equals("B")) {
            optionCard2.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            optionLayout2.setBackgroundColor(getResources().getColor(R.color.green_color_light));
            numberCard2.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            currentQuestion.setIsSelectedColor("#53b661");
            TestActivity.questionAdapter.notifyDataSetChanged();

            playAnswerFeedback(true);
            return;
        } else if (correctOption.equals("C") && selectedOption.equals("C")) {
            optionCard3.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            optionLayout3.setBackgroundColor(getResources().getColor(R.color.green_color_light));
            numberCard3.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            currentQuestion.setIsSelectedColor("#53b661");
            TestActivity.questionAdapter.notifyDataSetChanged();

            playAnswerFeedback(true);
            return;
        } else if (correctOption.equals("D") && selectedOption.equals("D")) {
            optionCard4.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            optionLayout4.setBackgroundColor(getResources().getColor(R.color.green_color_light));
            numberCard4.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            currentQuestion.setIsSelectedColor("#53b661");
            TestActivity.questionAdapter.notifyDataSetChanged();

            playAnswerFeedback(true);
            return;
        } else if (correctOption.equals("E") && selectedOption.equals("E")) {
            optionCard5.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            optionLayout5.setBackgroundColor(getResources().getColor(R.color.green_color_light));
            numberCard5.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            currentQuestion.setIsSelectedColor("#53b661");
            TestActivity.questionAdapter.notifyDataSetChanged();

            playAnswerFeedback(true);
            return;
        } else {
            // Reached when the letters differ, and also when correctOption is not one of A to E.
            // In that second case only the chosen option turns red and no option turns green.
            if (selectedOption.equals("A")) {
                optionCard1.setCardBackgroundColor(getResources().getColor(R.color.red_color));
                optionLayout1.setBackgroundColor(getResources().getColor(R.color.red_color_light));
                numberCard1.setCardBackgroundColor(getResources().getColor(R.color.red_color));
                currentQuestion.setIsSelectedColor("#D0302B");

            } else if (selectedOption.equals("B")) {
                optionCard2.setCardBackgroundColor(getResources().getColor(R.color.red_color));
                optionLayout2.setBackgroundColor(getResources().getColor(R.color.red_color_light));
                numberCard2.setCardBackgroundColor(getResources().getColor(R.color.red_color));
                currentQuestion.setIsSelectedColor("#D0302B");

            } else if (selectedOption.equals("C")) {
                optionCard3.setCardBackgroundColor(getResources().getColor(R.color.red_color));
                optionLayout3.setBackgroundColor(getResources().getColor(R.color.red_color_light));
                numberCard3.setCardBackgroundColor(getResources().getColor(R.color.red_color));
                currentQuestion.setIsSelectedColor("#D0302B");

            } else if (selectedOption.equals("D")) {
                optionCard4.setCardBackgroundColor(getResources().getColor(R.color.red_color));
                optionLayout4.setBackgroundColor(getResources().getColor(R.color.red_color_light));
                numberCard4.setCardBackgroundColor(getResources().getColor(R.color.red_color));
                currentQuestion.setIsSelectedColor("#D0302B");

            } else if (selectedOption.equals("E")) {
                optionCard5.setCardBackgroundColor(getResources().getColor(R.color.red_color));
                optionLayout5.setBackgroundColor(getResources().getColor(R.color.red_color_light));
                numberCard5.setCardBackgroundColor(getResources().getColor(R.color.red_color));
                currentQuestion.setIsSelectedColor("#D0302B");

            }

            // Turn the correct option to green
            if (correctOption.equals("A")) {
                optionCard1.setCardBackgroundColor(getResources().getColor(R.color.green_color));
                optionLayout1.setBackgroundColor(getResources().getColor(R.color.green_color_light));
                numberCard1.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            } else if (correctOption.equals("B")) {
                optionCard2.setCardBackgroundColor(getResources().getColor(R.color.green_color));
                optionLayout2.setBackgroundColor(getResources().getColor(R.color.green_color_light));
                numberCard2.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            } else if (correctOption.equals("C")) {
                optionCard3.setCardBackgroundColor(getResources().getColor(R.color.green_color));
                optionLayout3.setBackgroundColor(getResources().getColor(R.color.green_color_light));
                numberCard3.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            } else if (correctOption.equals("D")) {
                optionCard4.setCardBackgroundColor(getResources().getColor(R.color.green_color));
                optionLayout4.setBackgroundColor(getResources().getColor(R.color.green_color_light));
                numberCard4.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            } else if (correctOption.equals("E")) {
                optionCard5.setCardBackgroundColor(getResources().getColor(R.color.green_color));
                optionLayout5.setBackgroundColor(getResources().getColor(R.color.green_color_light));
                numberCard5.setCardBackgroundColor(getResources().getColor(R.color.green_color));
            }

            // The adapter is notified once, after both the chosen and the correct option are
            // recoloured.
            TestActivity.questionAdapter.notifyDataSetChanged();
            playAnswerFeedback(false);
        }
    }

    /**
     * On the AsyncTask: onPreExecute runs on the main thread and captures the layout,
     * doInBackground writes and publishes the image and starts the share chooser, and
     * onPostExecute closes the dialog. The string input is not read.
     */
    public class ShareQuestionTask extends AsyncTask<String, Void, String> {
        /**
         * Set in onPreExecute and read in doInBackground; AsyncTask runs the two in that order.
         */
        public Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            progressDialog.show();
            // These are the layout's current laid-out sizes. A layout that has not been laid out
            // reports 0, and Bitmap.createBitmap throws IllegalArgumentException for a zero width
            // or height.
            int totalHeight = shareLayout.getHeight();
            int totalWidth = shareLayout.getWidth();
            // Drawn here on the main thread, because views are drawn from the thread that owns
            // them.
            bitmap = getBitmapFromView(shareLayout, totalHeight, totalWidth);
        }

        @Override
        protected String doInBackground(String... urls) {
            FileOutputStream out;
            try {
                // Uses a fixed name in the cache directory, so each share overwrites the previous
                // file.
                File file = new File(getActivity().getCacheDir() + "/Image.png");
                out = new FileOutputStream(file);
                // The quality value 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // insertImage adds a copy of the bitmap to the device's image collection and
                // returns its content URI as a string. That URI, not the cache file, is the one
                // that gets shared.
                String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Title", null);
                // insertImage gives null when MediaStore takes no image; there is nothing to share.
                if (path == null) return null;
                Uri uri = Uri.parse(path);
                final String appName = getActivity().getResources().getString(R.string.app_name);

                // Builds a promotional message from the app name and the package name, sent as the
                // text next to the image.
                String shareText = "Hey! I am using " + appName + " to prepare for my exams. It's completely *FREE* and great. "
                        + "You should download it now and try it. \n\n CLICK  HERE TO *DOWNLOAD* *NOW* \uD83D\uDCF1"
                        + " http://play.google.com/store/apps/details?id=" + getActivity().getPackageName();

                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // The wildcard type puts no restriction on which receivers the chooser lists.
                sharingIntent.setType("*/*");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(sharingIntent, "Share"));

            } catch (IOException e) {
                // An IOException from writing the file is printed and the task still ends
                // normally, so onPostExecute still closes the dialog.
                e.printStackTrace();
            }
            // The result is always null, and onPostExecute does not read it.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs after either return from doInBackground, so the dialog opened in onPreExecute
            // is closed on both the early-return path and the normal path.
            progressDialog.dismiss();
        }
    }

    /**
     * Paints the view's background onto a new ARGB_8888 bitmap, or white when the view has no
     * background, and then draws the view on top, so transparent parts come out white. Arguments
     * are height then width, the reverse of createBitmap's order.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Gives one-time feedback for each question: the isSound flag on the shared question object
     * turns later calls into no-ops, even on rebuilt pages. Only a wrong answer vibrates, and only
     * when vibration is enabled. Every first call then scrolls to the bottom.
     */
    public void playAnswerFeedback(boolean isCorrect) {
        Questions currentQuestion = TestActivity.questions.get(position);

        if (currentQuestion.isSound()) {
            return;
        }

        // Set before any effect, so a second call during the delay below also returns early.
        currentQuestion.setSound(true);

        // On Android O and above the one-shot vibration lasts 10 ms. Older versions use the long
        // overload with 10 * 5 = 50 ms.
        int vibrationDuration = 10;

        if (!isCorrect && vibrationEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(vibrationDuration, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(vibrationDuration * 5);
            }
        }

        // Handler() binds to the current thread's looper, which here is the main thread that
        // handles clicks and view creation. The 500 ms delay gives the newly visible explanation
        // time to lay out before fullScroll reads the content height.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 500);
    }

    /**
     * Static, so the page is passed in. The fragment supplies the activity for the dialog and for
     * Glide, and it is handed to the close listener together with the dialog.
     */
    public static void showFullScreenImage(QuestionFragment fragment, String imageUrl) {
        Dialog imageDialog = new Dialog(fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        Window window = imageDialog.getWindow();
        // requestWindowFeature must run before setContentView, as it does here; the reverse order
        // throws AndroidRuntimeException.
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flag hides the status bar. The MATCH_PARENT layout set below makes the
        // dialog fill the window, and the translucent theme lets the screen behind show through
        // any transparent parts.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imageDialog.setContentView(R.layout.layout_product_dialog_full_screen);
        TouchImageView ivPreview = imageDialog.findViewById(R.id.imgDisplay);

        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        // Clears only the blur flag and keeps the other window flags set above.
        windowParams.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(windowParams);
        imageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        final RequestOptions options = new RequestOptions();
        // The placeholder is shown while the image loads.
        options.placeholder(R.drawable.default_loading);

        // A missing URL (an image only in the other language) or the literal string "null" skips
        // loading, so the preview stays empty.
        if (imageUrl != null && !imageUrl.equals("null")) {
            FragmentActivity activity = fragment.getActivity();
            // Glide.with throws when the fragment has no activity, for example before
            // attach or after destroy.
            RequestManager requestManager = Glide.with(activity);
            requestManager.setDefaultRequestOptions(options);
            requestManager.load(imageUrl).into(ivPreview);
        }

        ImageView closeButton = imageDialog.findViewById(R.id.close_image);
        // The listener receives both the page and the dialog it should act on.
        closeButton.setOnClickListener(new FullScreenCloseListener(fragment, imageDialog));
        imageDialog.show();
    }

    /**
     * Shows the progress dialog, then queues a bookmark update with the device's ANDROID_ID, the
     * question, paper and nested ids, the isSubscription value and the action, which is "Add" or
     * "Remove" from the bookmark button. BookmarkResponseCallback receives the page and the action
     * for when the response arrives.
     */
    public static void toggleBookmark(QuestionFragment fragment, String questionId, String paperId, String nestedId, String isSubscription, String action) {
        // Shown before the call is queued, so the dialog stays up for the whole request.
        fragment.progressDialog.show();
        // Read from the device settings and sent as the device identifier.
        String deviceId = Settings.Secure.getString(fragment.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        Call<DefaultResponse> call = ApiClient.getClient().create(ApiService.class)
                .updateBookmark(deviceId, questionId, paperId, nestedId, isSubscription, action, "2280", "");

        Objects.requireNonNull(call.request().url());
        // enqueue returns at once; the callback runs later.
        call.enqueue(new BookmarkResponseCallback(fragment, action));
    }

    /**
     * Builds a new report dialog on every call. Any open one is dismissed first, and the
     * checkboxes and free-text field are handed to the listeners. An exception anywhere in the
     * outer block is caught and nothing is shown.
     */
    private void showReportDialog(FragmentActivity activity, int questionId) {
        // A new, empty builder for each dialog, handed only to this dialog's submit listener.
        StringBuilder reportText = new StringBuilder();

        try {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            // Inflated without a parent, because setContentView attaches it to the dialog.
            View reportView = layoutInflater.inflate(R.layout.report_dialog, null, false);
            // Dismissed before the static field is overwritten, so the earlier dialog does not
            // stay on screen after its reference is replaced.
            if (reportDialog != null) {
                reportDialog.dismiss();
            }

            final AppCompatEditText otherIssue = reportView.findViewById(R.id.other_issue_et);
            final AppCompatCheckBox checkBox1 = reportView.findViewById(R.id.checkbox1);
            final AppCompatCheckBox checkBox2 = reportView.findViewById(R.id.checkbox2);
            final AppCompatCheckBox checkBox3 = reportView.findViewById(R.id.checkbox3);
            final AppCompatCheckBox checkBox4 = reportView.findViewById(R.id.checkbox4);
            final AppCompatCheckBox checkBox5 = reportView.findViewById(R.id.checkbox5);
            final AppCompatCheckBox checkBox6 = reportView.findViewById(R.id.checkbox6);
            final AppCompatCheckBox checkBoxOther = reportView.findViewById(R.id.checkbox_other);

            // The Other checkbox gets its own listener, which receives the free-text field.
            checkBoxOther.setOnCheckedChangeListener(new OtherIssueCheckListener(this, otherIssue));
            // A failure in this block is shown in a toast, and the method then goes on to wire the
            // buttons.
            try {
                reportDialog = new Dialog(activity);
                reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                reportDialog.setContentView(reportView);
                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                reportDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Exception e) {
                Toast.makeText(activity, "Exception" + e, Toast.LENGTH_SHORT).show();

            }

            // Both listeners receive this page. Submit also receives every checkbox, the text
            // field, the builder and the question id.
            reportView.findViewById(R.id.btn_cancel).setOnClickListener(new ReportCancelListener(this));
            reportView.findViewById(R.id.btn_submit).setOnClickListener(new ReportSubmitListener(this, checkBox1, reportText, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBoxOther, otherIssue, questionId));
            reportDialog.show();

        } catch (Exception e) {
        }
    }
}
