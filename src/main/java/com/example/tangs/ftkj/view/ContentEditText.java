/*
 * Edit field that inserts @-style mentions and keeps each one as a unit. insertMention and
 * insertMentionWithText write the mention text, then rebuild the content as a SpannableString and
 * mark the mention range through applySpans with a MentionSpan marker holding the text, a colour
 * span and a clickable span. onTextChanged later looks for those MentionSpan markers, so deleting
 * a single character at a mention's end removes the whole mention.
 */
package com.example.tangs.ftkj.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.example.tangs.ftkj.R;

/**
 * 用于类似微博中对 “@”等的富文本识别
 */

public class ContentEditText extends AppCompatEditText {

    public ContentEditText(Context context) {
        super(context);
    }

    public ContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void insertMention(String identifyString, String mention) {
        StringBuilder builder = new StringBuilder();
        builder.delete(0, builder.length());//清空builder

        if (!TextUtils.isEmpty(identifyString)) {
            builder.append(identifyString);
            builder.append(mention);
            builder.append(" ");
        } else {
            builder.append(mention);
            builder.append(" ");
        }
        getText().insert(getSelectionStart(), builder.toString());//插入字符串

        SpannableString spannableString = new SpannableString(getText());

        // The start is found by taking the cursor as sitting just past the inserted text:
        // inserting "@Tom " with the cursor ending at 12 gives start 7, end 12. Without an
        // identifyString one more character is included, so "Tom " ending at 12 also spans 7 to 12
        // and covers the character before the mention.
        int start = getSelectionEnd() - builder.toString().length() - (TextUtils.isEmpty(identifyString) ? 1 : 0);
        int end = getSelectionEnd();

        //把选中的“@用户”精确到前后空格
        SpanRange spanRange=new SpanRange(start,end,builder.toString());
        applySpans(spannableString , spanRange);//设置spannableString

        // Replacing the text with the rebuilt copy is what applies the new spans; setText moves
        // the cursor, hence the setSelection afterwards.
        setText(spannableString);
        setSelection(end);//移动光标

        builder.setLength(0);
    }

    public void insertMentionWithText(String identifyString, String mention, String text) {
        StringBuilder builder = new StringBuilder();
        builder.delete(0, builder.length());//清空builder

        if (!TextUtils.isEmpty(identifyString)) {
            builder.append(identifyString);
            builder.append(mention);
            builder.append(" ");
        } else {
            builder.append(mention);
            builder.append(" ");
        }
        builder.append(text);
        SpannableString spannableString = new SpannableString(builder);

        int length = builder.toString().length();
        // The whole content is replaced, so the mention starts at 0 and the range covers
        // mention.length()+1 characters: "@" plus "Tom" spans "@Tom" (0 to 4), no prefix spans
        // "Tom " (0 to 4). The MentionSpan records only the mention, not the prefix.
        SpanRange spanRange=new SpanRange(0,mention.length()+1,mention);
        applySpans(spannableString,spanRange);

        setText(spannableString);
        setSelection(length);//移动光标到末尾
        builder.setLength(0);
    }

    @Override
    protected void onTextChanged(final CharSequence text, int start, int beginIndex, int lengthAdded) {
        super.onTextChanged(text, start, beginIndex, lengthAdded);


        // The parameters are text, start, lengthBefore and lengthAfter, so this branch handles
        // exactly one character removed at start with nothing added.
        if (beginIndex == 1 && lengthAdded == 0) {//删除的场合
            final Editable editable = getText();
            int len = getText().length();

            MentionSpan[] spans = editable.getSpans(0, len, MentionSpan.class);

            for (MentionSpan span : spans) {
                int spanEnd = getText().getSpanEnd(span);
                // A span ends at start either when its last character was the one removed or when
                // the removed character sat right after it; if the text then no longer ends with
                // the recorded mention, the rest of the mention is deleted too.
                if (spanEnd == start) {
                    if (!text.toString().endsWith(span.getMentionText())) {//去除用户@
                        getText().delete(getText().getSpanStart(span), getText().getSpanEnd(span));
                        // The delete fires onTextChanged again and leaves the spans array stale,
                        // so the loop stops after the first removal.
                        return;
                    }
                }
            }
        }
    }

    private void applySpans(Spannable spannableString, SpanRange range) {
        MentionSpan mentionSpan=new MentionSpan(range.text );
        PublishContentTextColorSpan publishContentTextColorSpan=new PublishContentTextColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent1));
        LinkClickableSpan clickableSpan=new LinkClickableSpan(getContext());

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the mention outside all
        // three spans.
        spannableString.setSpan(mentionSpan, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(publishContentTextColorSpan, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    private class SpanRange {
        int start;
        int end;
        String text;

        SpanRange(int start, int end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }

    public class LinkClickableSpan extends ClickableSpan {

        private Context context;

        public LinkClickableSpan(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            Toast.makeText(context,"点了可点击链接",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Clickable mention text is drawn without an underline; its colour comes from the
            // separate colour span.
            ds.setUnderlineText(false);
        }
    }


    public class PublishContentTextColorSpan extends ForegroundColorSpan {
        public PublishContentTextColorSpan(@ColorInt int color) {
            super(color);
        }
    }


    /**
     * Changes neither drawing nor measuring; it only marks a mention range and keeps its text for
     * the delete check in onTextChanged.
     */
    public class MentionSpan extends MetricAffectingSpan {
        @Override
        public void updateDrawState(TextPaint tp) {

        }

        @Override
        public void updateMeasureState(TextPaint tp) {
        }

        private String mentionText;
        private long timestamp;


        public MentionSpan(String mentionText) {
            this.mentionText = mentionText;
        }

        public String getMentionText() {
            return mentionText;
        }
    }
}
