package quiz;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.TestActivity.TestActivity;
import com.pelrilix.sscenglish.mcq.models.Questions;

import java.util.List;

/**
 * The question numbers of a test, for the strip and the drawer grid. Each number is coloured by its
 * question's isSelectedColor (unset while unanswered), the number of TestActivity.currentQuestion is
 * bold with an outline in the primary colour, and a tap moves the pager to that question.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.NumberViewHolder> {

    public static class NumberViewHolder extends RecyclerView.ViewHolder {
        public TextView numberView;

        public NumberViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.question_no_tv);
        }
    }

    public final Context context;
    public final List<Questions> questions;

    public QuestionAdapter(Context context, List<Questions> questions) {
        this.context = context;
        this.questions = questions;
        TestActivity.currentQuestion = 0; // a new list opens at its first question
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NumberViewHolder(LayoutInflater.from(context).inflate(R.layout.question_number_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        String color = questions.get(position).getIsSelectedColor();
        holder.numberView.setText(String.valueOf(position + 1));
        int background = color == null ? Color.LTGRAY : Color.parseColor(color);
        boolean current = position == TestActivity.currentQuestion;
        if (current) {
            GradientDrawable outlined = new GradientDrawable();
            outlined.setColor(background);
            outlined.setStroke((int) (2 * context.getResources().getDisplayMetrics().density), context.getColor(R.color.colorPrimary));
            holder.numberView.setBackground(outlined);
        } else {
            holder.numberView.setBackgroundColor(background);
        }
        holder.numberView.setTypeface(current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.numberView.setTextColor(color == null ? Color.BLACK : Color.WHITE);
        holder.numberView.setOnClickListener(v -> TestActivity.viewPager.setCurrentItem(position));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
