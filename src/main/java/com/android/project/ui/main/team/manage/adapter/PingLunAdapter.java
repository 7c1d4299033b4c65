/*
 * Renders each comment or reply as a single line of colored text. setComments copies the list and
 * calls the base refresh(). onBindViewHolder builds "name：content" for type "comment" or
 * "name回复replyName：content" for type "reply", matching the type without regard to case, and colors
 * parts of the line with ForegroundColorSpan objects built from two color resources. Taps on the
 * text are passed with the row position to the optional PingLunItemClickListener.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.team.CameraCommentInfo;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论适配器
 */

public class PingLunAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Public, and also set through setOnItemClickListener; null means taps are ignored.
     */
    public PingLunItemClickListener listener;
    public List<CameraCommentInfo> comments;

    public PingLunAdapter(Context context) {
        this.context = context;
        comments = new ArrayList<>();
    }

    public void setComments(List<CameraCommentInfo> comments) {
        this.comments.clear();
        if (comments != null) {
            this.comments.addAll(comments);
        }
        refresh();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pinglun, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        CameraCommentInfo commentInfo = comments.get(position);
        String name = commentInfo.nickname;
        ForegroundColorSpan span1 = new ForegroundColorSpan(BaseApplication.getColorByResId(R.color.coclor_4374AC));
        ForegroundColorSpan span2 = new ForegroundColorSpan(BaseApplication.getColorByResId(R.color.coclor_4A4A4A));
        // type must be non-null because toLowerCase is called on it; for a type other than comment
        // or reply, this bind leaves the text view as it was.
        if (commentInfo.type.toLowerCase().equals("comment")) {
            String testString = name + "：" + commentInfo.content;
            commentViewHolder.textView.setText(testString);
            SpannableStringBuilder builder = new SpannableStringBuilder(testString);
            try {
                // The name gets the first color and the text after the full-width colon gets the
                // second, while the colon itself gets neither. Example: name "Li" and content "ok"
                // give "Li：ok" (length 5), with spans 0–2 and 3–5.
                builder.setSpan(span1, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(span2, name.length() + 1, testString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
            }
            commentViewHolder.textView.setText(builder);
        } else if (commentInfo.type.toLowerCase().equals("reply")){
            String replyName = commentInfo.replyNickname;
            String testString = name + "回复" + replyName + "：" + commentInfo.content;
            commentViewHolder.textView.setText(testString);
            SpannableStringBuilder builder = new SpannableStringBuilder(testString);
            try {
                builder.setSpan(new ForegroundColorSpan(BaseApplication.getColorByResId(R.color.coclor_4374AC)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The two characters of "回复" take the second color.
                builder.setSpan(new ForegroundColorSpan(BaseApplication.getColorByResId(R.color.coclor_4A4A4A)), name.length(), name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This range covers the reply name and the colon after it. Example: name "Li",
                // replyName "Wu" and content "ok" give "Li回复Wu：ok" (length 9), colored 0–2 first,
                // 2–4 second, 4–7 first and 7–9 second.
                builder.setSpan(span1, name.length() + 2, name.length() + 2 + replyName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(span2, name.length() + 2 + replyName.length() + 1, testString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                // Failures such as a null name or replyName are logged here, and the uncolored
                // text is still set below.
                e.printStackTrace();
            }
            commentViewHolder.textView.setText(builder);
        }
        commentViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_pinglun_text);
        }
    }

    @Override
    public int getItemCount() {
        // comments is assigned in the constructor, so this null check matters only if the public
        // field is later set to null.
        return comments == null ? 0 : comments.size();
    }

    public void setOnItemClickListener(PingLunItemClickListener listener) {
        this.listener = listener;
    }

    public interface PingLunItemClickListener {
        void onItemClick(int position);
    }
}
