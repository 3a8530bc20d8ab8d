/*
 * Switches the shown question language between English and Hindi when the language button is
 * tapped, keeping the choice in TestActivity's static showingEnglish flag. A switch happens only
 * if the target language is flagged available; it swaps the button image and notifies both
 * adapters, otherwise a toast names the only language.
 */
package com.pelrilix.sscenglish.mcq.TestActivity;

import android.view.View;
import android.widget.Toast;

import com.pelrilix.sscenglish.R;

public class LanguageToggleListener implements View.OnClickListener {
    public final TestActivity testActivity;

    public LanguageToggleListener(TestActivity testActivity) {
        this.testActivity = testActivity;
    }

    @Override
    public void onClick(View v) {
        if(TestActivity.showingEnglish){
            if(TestActivity.isHindi){
                TestActivity.showingEnglish = false;
                TestActivity.languageButton.setBackgroundResource(R.drawable.lang_change_hi);
                // The pager adapter is notified too because its pages report POSITION_NONE, so
                // every page is rebuilt rather than kept.
                testActivity.pagerAdapter.notifyDataSetChanged();
                TestActivity.questionAdapter.notifyDataSetChanged();
            }
            else {
                Toast.makeText(testActivity, "Only english available!!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            if(TestActivity.isEnglish){
                TestActivity.showingEnglish = true;
                TestActivity.languageButton.setBackgroundResource(R.drawable.lang_change_en);
                testActivity.pagerAdapter.notifyDataSetChanged();
                TestActivity.questionAdapter.notifyDataSetChanged();
            }
            else {
                Toast.makeText(testActivity, "Only hindi available!!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
