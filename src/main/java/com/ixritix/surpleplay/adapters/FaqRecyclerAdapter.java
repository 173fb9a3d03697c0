/*
 * Lists FAQ questions in a RecyclerView, and each row opens to reveal its answers when its
 * question area is tapped. Binding always resets a row to collapsed with an empty answer, because
 * holders are reused across positions and could otherwise show another question's answer. The
 * holder records its bound position so its click handler can read the matching FaqDTO from the
 * shared list, and the answer text is built only when a row is expanded.
 */
package com.ixritix.surpleplay.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.dtos.FaqDTO;

import java.util.List;

/**
 * Class responsible to show FAQ questions with expandable answers
 */

@SuppressLint("RecyclerView")
public class FaqRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Activity activity;

	private List<FaqDTO> faqDTOs;

	public FaqRecyclerAdapter(Activity activity, List<FaqDTO> faqDTOs) {
		this.activity = activity;
		this.faqDTOs = faqDTOs;
	}


	@Override
	public int getItemCount() {
		// The list must be non-null.
		return faqDTOs.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Every view type falls to the default branch, so all rows use the same layout.
		switch (viewType) {

			default:
				FaqViewHolder faqViewHolder = new FaqViewHolder(activity.getLayoutInflater().inflate(R.layout.item_faq_recycler, viewGroup, false));
				return faqViewHolder;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		FaqViewHolder faqViewHolder = (FaqViewHolder) viewHolder;
		// Stored for the click handler, which reads it only when the question is tapped.
		faqViewHolder.position = position;
		FaqDTO faqDTO = faqDTOs.get(position);
		faqViewHolder.tvQuestion.setText(faqDTO.getQuestion());
		faqViewHolder.ivExpand.setImageResource(R.mipmap.ic_dropdown_white);
		faqViewHolder.vContainerAnswer.setVisibility(View.GONE);
		faqViewHolder.tvAnswer.setText(null);

	}


	/**
	 * view holder Class responsible to show FaqViewHolder
	 */
	private class FaqViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		final View vContainerQuestion;
		final View vContainerAnswer;
		final TextView tvQuestion;
		final TextView tvAnswer;
		final ImageView ivExpand;
		int position;

		public FaqViewHolder(View v) {
			super(v);
			vContainerQuestion = ButterKnife.findById(v, R.id.containerQuestion);
			vContainerAnswer = ButterKnife.findById(v, R.id.containerAnswer);
			tvQuestion = ButterKnife.findById(v, R.id.tvQuestion);
			tvAnswer = ButterKnife.findById(v, R.id.tvAnswer);
			ivExpand = ButterKnife.findById(v, R.id.ivExpand);
			// Only the question area toggles the row; taps elsewhere in the row are not handled
			// here.
			vContainerQuestion.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// The answer container's visibility is the only expanded or collapsed state; nothing
			// is kept per position, so a row that is rebound after scrolling comes back collapsed.
			if (vContainerAnswer.getVisibility() == View.VISIBLE) {
				vContainerAnswer.setVisibility(View.GONE);
				ivExpand.setImageResource(R.mipmap.ic_dropdown_white);
			} else {
				vContainerAnswer.setVisibility(View.VISIBLE);
				ivExpand.setImageResource(R.mipmap.ic_collapse_white);
				StringBuilder answersList = new StringBuilder();
				int answerIndex = 0;
				for (String answers : faqDTOs.get(position).getAnswers()) {
					// Answers are joined with a line break between entries and none after the last;
					// for example, ["a", "b"] gives "a<br>b".
					if (answerIndex++ == faqDTOs.get(position).getAnswers().size() - 1) {
						answersList.append(answers);
					} else {
						answersList.append(answers);
						answersList.append("<br>");
					}
				}
				// Html.fromHtml turns the br separators into line breaks and also renders any
				// other markup inside the answers.
				tvAnswer.setText(Html.fromHtml(answersList.toString()));
			}
		}
	}
}
