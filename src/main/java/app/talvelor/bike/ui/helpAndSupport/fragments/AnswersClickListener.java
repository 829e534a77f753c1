/*
 * Handles clicks on the answer screen of the help section, with one listener type serving several
 * buttons, each picked by the mode given at construction. Mode 0 goes back through the fragment's
 * callback. Modes 1 and 2 record a like or a dislike: they swap the vote buttons for the feedback
 * state, send "1" or "0" through the fragment's recordFeedbackAtServer, and log an analytics event
 * built from the current question. Any other mode opens chat support. Binding, callback, question
 * and arguments are all read from the fragment when the click happens, not when the listener is
 * built.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.os.BaseBundle;
import android.view.View;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentAnswersBinding;
import app.talvelor.bike.roomDb.entity.Faq_questions;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackFragmentOld;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class AnswersClickListener implements View.OnClickListener {
    // Selects which answer-screen action this listener runs.
    public final int mode;
    /**
     * The answers fragment whose fields are read on every click; it is kept for as long as the
     * listener lives.
     */
    public final AnswersFragment fragment;

    public AnswersClickListener(AnswersFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AnswersFragment answersFragment = this.fragment;
        switch (mode) {
            case 0: {
                CallBackFragmentOld callBack = answersFragment.callback;
                callBack.goBack();
                return;
            }
            // Like path: the like and dislike buttons are both hidden after one vote, and the like
            // animation, likedView and feedback text take their place.
            case 1: {
                FragmentAnswersBinding binding = answersFragment.binding;
                binding.btnLike.setBackgroundResource(R.drawable.ic_app_corner_back);
                answersFragment.binding.likeAnimation.setVisibility(View.VISIBLE);
                answersFragment.binding.likeAnimation.playAnimation();
                answersFragment.binding.btnLike.setVisibility(View.GONE);
                answersFragment.binding.btnDislike.setVisibility(View.GONE);
                answersFragment.binding.likedView.setVisibility(View.VISIBLE);
                answersFragment.binding.feedbackText.setVisibility(View.VISIBLE);
                // "1" marks a like; the dislike path sends "0" through the same method.
                answersFragment.recordFeedbackAtServer("1");
                JsonObjectBuilder builder = new JsonObjectBuilder();
                Faq_questions question = answersFragment.question;
                // Each value is looked up null-safely, so with no question set the keys are still
                // written with JSON nulls, e.g.
                // {"question_id":null,"question":null,"cat_id":null}.
                JsonElementBuildersKt.put(builder, "question_id",
                        question != null ? Integer.valueOf(question.getId()) : null);
                Faq_questions question1 = answersFragment.question;
                JsonElementBuildersKt.put(builder, "question",
                        question1 != null ? question1.getText() : null);
                Faq_questions question2 = answersFragment.question;
                JsonElementBuildersKt.put(builder, "cat_id",
                        question2 != null ? Integer.valueOf(question2.getCat_id()) : null);
                answersFragment.logEventWithJson("HLP-SUPRT_LIKE_CTA-BTN", builder.build());
                return;
            }
            // Dislike path: both buttons are made unclickable before being hidden, and unlike the
            // like path no animation plays and likedView stays hidden.
            case 2: {
                FragmentAnswersBinding binding = answersFragment.binding;
                binding.btnLike.setClickable(false);
                answersFragment.binding.btnDislike.setClickable(false);
                answersFragment.binding.btnLike.setBackgroundResource(R.drawable.ic_app_corner_black_grey);
                answersFragment.binding.btnDislike.setBackgroundResource(R.drawable.ic_app_corner_back);
                answersFragment.binding.btnLike.setVisibility(View.GONE);
                answersFragment.binding.btnDislike.setVisibility(View.GONE);
                answersFragment.binding.likedView.setVisibility(View.GONE);
                answersFragment.binding.feedbackText.setVisibility(View.VISIBLE);
                answersFragment.recordFeedbackAtServer("0");
                JsonObjectBuilder builder = new JsonObjectBuilder();
                Faq_questions question = answersFragment.question;
                JsonElementBuildersKt.put(builder, "question_id",
                        question != null ? Integer.valueOf(question.getId()) : null);
                Faq_questions question1 = answersFragment.question;
                JsonElementBuildersKt.put(builder, "question",
                        question1 != null ? question1.getText() : null);
                Faq_questions question2 = answersFragment.question;
                JsonElementBuildersKt.put(builder, "cat_id",
                        question2 != null ? Integer.valueOf(question2.getCat_id()) : null);
                answersFragment.logEventWithJson("HLP-SUPRT_DISLIKE_CTA-BTN", builder.build());
                return;
            }
            // Reached for every mode other than 0, 1 and 2.
            default: {
                CallBackFragmentOld callBack = answersFragment.callback;
                Faq_questions question = answersFragment.question;
                String questionText = question != null ? question.getText() : null;
                BaseBundle arguments = answersFragment.getArguments();
                // The journey id is null when the fragment has no arguments bundle or the bundle
                // has no "JOURNEY_ID" entry.
                String journeyId = arguments != null ? arguments.getString("JOURNEY_ID") : null;
                Faq_questions question1 = answersFragment.question;
                // The id is passed boxed so that a missing question can be sent as null rather
                // than as a number.
                callBack.openChatSupport(questionText,
                        question1 != null ? Integer.valueOf(question1.getId()) : null, journeyId);
                return;
            }
        }
    }
}
