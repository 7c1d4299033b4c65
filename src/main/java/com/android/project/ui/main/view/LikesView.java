/*
 * Renders a list of likes as one line of clickable nicknames and passes taps to a listener.
 * setList stores the list and calls notifyDataSetChanged, which builds the text from spans made by
 * setClickableSpan and turns on LinkMovementMethod so the spans receive taps. The listener is read
 * only at tap time, so it can be set before or after the list.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.team.CameraLikeInfo;
import com.android.project.util.Dimens;

import java.util.List;

public class LikesView extends TextView {

    /**
     * Held by reference, so later changes to the list only appear after another
     * notifyDataSetChanged call.
     */
    private List<CameraLikeInfo> list;

    private ClickLikeListener clickLikeListener;

    public LikesView(Context context) {
        this(context, null);
    }

    public LikesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setList(List<CameraLikeInfo> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    /**
     * A null or empty list returns early and leaves the previous text, size and color in place
     * rather than clearing them. At most the first ten entries are shown, because the loop breaks
     * once i reaches 10; three likes a, b and c produce "a , b , c ".
     */
    public void notifyDataSetChanged() {
        if (list != null && list.size() > 0) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i > 9) {
                    break;
                }
                CameraLikeInfo bean = list.get(i);
                stringBuilder.append(setClickableSpan(bean.nickname, bean));
                if (i != list.size() - 1) {
                    stringBuilder.append(" , ");
                } else {
                    stringBuilder.append(" ");
                }
            }
            setText(stringBuilder);
            // TextView.setTextSize(float) reads its argument as sp, so the converted value is
            // applied in sp units.
            setTextSize(Dimens.dpToPx(getContext(), 4.3f));
            setTextColor(BaseApplication.getColorByResId(R.color.back_blue));
            // Without a movement method, ClickableSpan.onClick never fires and the names behave as
            // plain text.
            setMovementMethod(new LinkMovementMethod());
        }
    }

    /**
     * The span covers the whole nickname, and it captures bean so that a tap reports the exact
     * entry it was built from.
     */
    public SpannableString setClickableSpan(String nickname, CameraLikeInfo bean) {
        SpannableString span = new SpannableString(nickname);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (clickLikeListener != null) {
                    clickLikeListener.clickItem(bean);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // This color is used for the names in place of the one set by setTextColor, and
                // the underline is removed; the separators still use the color from setTextColor.
                ds.setColor(Color.parseColor("#3865A8"));
                ds.setUnderlineText(false);
            }
        }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private SpannableString setImageSpan() {
        return new SpannableString(" ");
    }

    public void setClickLikeListener(ClickLikeListener clickLikeListener) {
        this.clickLikeListener = clickLikeListener;
    }

    public interface ClickLikeListener {
        void clickItem(CameraLikeInfo bean);
    }

}
