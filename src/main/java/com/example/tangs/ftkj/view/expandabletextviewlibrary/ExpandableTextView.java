/*
 * Shows text folded to four lines ending in "…全文", or in full ending in "收起", with tappable URLs,
 * @mentions and optional [text](content) markers. Every change of content, needSelf, width or
 * expanded state goes through render(). render() has buildLinks() make a fresh spanned copy of
 * content, measures it with a StaticLayout at the current width, and sets it whole, folded, or
 * with the collapse toggle. The toggle's span flips expanded and renders again, while link spans
 * report to the LinkClickListener.
 */
package com.example.tangs.ftkj.view.expandabletextviewlibrary;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.view.LinkClickMovement;
import com.example.tangs.ftkj.view.expandabletextviewlibrary.model.LinkType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 可展开/收起的TextView：超过COLLAPSED_LINES行时只显示前几行并在末尾加“全文”，展开后末尾加“收起”。
 * 文中的@用户、网址，以及setNeedSelf(true)时的[显示文字](内容)可以点击，点击通过LinkClickListener回调。
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;
    private static final String ELLIPSIS = "…";
    private static final String EXPAND_TEXT = "全文";
    private static final String COLLAPSE_TEXT = "收起";

    /**
     * Group 1 is the shown text and group 2 the hidden content, neither containing its own bracket
     * kind; e.g. "[Ann](uid=7)" gives "Ann" and "uid=7".
     */
    private static final Pattern SELF_PATTERN = Pattern.compile("\\[([^\\[\\]]+)\\]\\(([^()]+)\\)");
    private static final Pattern LINK_PATTERN = Pattern.compile("https?://[\\w\\-.~:/?#@!$&'*+,;=%]+");
    private static final Pattern MENTION_PATTERN = Pattern.compile("@[^\\s@]+");

    /**
     * Stays null until setContent() is called, so render() does nothing before then, even from
     * setNeedSelf().
     */
    private String content;
    private boolean needSelf;
    /**
     * Reset to false by every setContent(), so new text always starts folded.
     */
    private boolean expanded;
    private LinkClickListener linkClickListener;
    private int linkColor;

    public ExpandableTextView(Context context) {
        super(context);
        init(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        linkColor = ContextCompat.getColor(context, R.color.textblue);
        setMovementMethod(LinkClickMovement.getInstance());
        // Colour 0 is fully transparent, so a tapped span gets no highlight background.
        setHighlightColor(0);
    }

    public interface LinkClickListener {
        /**
         * @param type        the kind of text tapped
         * @param content     the tapped text as shown, e.g. "@name"
         * @param selfContent for LinkType.SELF the hidden part in the brackets, otherwise null
         */
        void onLinkClick(LinkType type, String content, String selfContent);
    }

    /**
     * Shows new text collapsed. A null content shows nothing.
     */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        render();
    }

    public void setLinkClickListener(LinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    /**
     * Whether "[text](content)" is shown as a clickable "text". Without it the pattern stays as
     * plain text.
     */
    public void setNeedSelf(boolean needSelf) {
        this.needSelf = needSelf;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // The fold point depends on the width, so the text is laid out again.
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private void render() {
        if (content == null) {
            return;
        }
        SpannableStringBuilder full = buildLinks(content);
        // Padding is taken off because the StaticLayout must break lines exactly where the
        // TextView will.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // Not laid out yet: show everything now, onSizeChanged folds it later.
            setText(full);
            return;
        }
        // The layout uses the view's own paint, line spacing and font padding so its line count
        // matches what the TextView will show.
        StaticLayout layout = new StaticLayout(full, getPaint(), width, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // At four lines or fewer no toggle is added in either state.
        if (layout.getLineCount() <= COLLAPSED_LINES) {
            setText(full);
            return;
        }
        if (expanded) {
            // The space separates the toggle from the last word, e.g. "...end 收起".
            full.append(" ");
            appendToggle(full, COLLAPSE_TEXT);
            setText(full);
            return;
        }
        // Cuts the last shown line back until "…全文" fits after it.
        int end = layout.getLineEnd(COLLAPSED_LINES - 1);
        float lineStart = layout.getLineLeft(COLLAPSED_LINES - 1);
        float toggleWidth = getPaint().measureText(ELLIPSIS + " " + EXPAND_TEXT);
        int lineBegin = layout.getLineStart(COLLAPSED_LINES - 1);
        // The loop also drops a trailing newline so the ellipsis stays on the fourth line. It
        // stops at the line's start, so a line too narrow for the toggle is emptied rather than
        // cutting into the third line.
        while (end > lineBegin && (lineStart + getPaint().measureText(full, lineBegin, end) + toggleWidth > width
                || full.charAt(end - 1) == '\n')) {
            end--;
        }
        // The subsequence keeps the link spans inside the kept range, so the folded text stays
        // clickable.
        SpannableStringBuilder folded = new SpannableStringBuilder(full.subSequence(0, end));
        folded.append(ELLIPSIS).append(" ");
        appendToggle(folded, EXPAND_TEXT);
        setText(folded);
    }

    private void appendToggle(SpannableStringBuilder builder, String text) {
        // The span covers only the toggle word, not the ellipsis or the space before it.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ColorClickSpan() {
            @Override
            public void onClick(View widget) {
                // Flipping the state and calling render() rebuilds the whole text from content, so
                // no span from the old text is reused.
                expanded = !expanded;
                render();
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Replaces "[text](content)" by "text" when needSelf is set, then marks links and mentions
     * that are not inside such a text.
     */
    private SpannableStringBuilder buildLinks(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (needSelf) {
            Matcher self = SELF_PATTERN.matcher(text);
            int last = 0;
            while (self.find()) {
                // Text between markers is copied as is, and each marker adds only group 1, so
                // after the first marker the offsets in builder no longer match those in text.
                builder.append(text, last, self.start());
                int start = builder.length();
                builder.append(self.group(1));
                builder.setSpan(new LinkSpan(LinkType.SELF, self.group(1), self.group(2)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                last = self.end();
            }
            builder.append(text, last, text.length());
        } else {
            builder.append(text);
        }
        // Links and mentions are searched in the shown text, after markers are replaced, so their
        // match offsets line up with builder.
        String shown = builder.toString();
        // URLs are marked before mentions, so an @ inside a URL falls under the URL span and is
        // skipped by overlapsLink().
        markMatches(builder, LINK_PATTERN.matcher(shown), LinkType.LINK_TYPE);
        markMatches(builder, MENTION_PATTERN.matcher(shown), LinkType.MENTION_TYPE);
        return builder;
    }

    private void markMatches(SpannableStringBuilder builder, Matcher matcher, LinkType type) {
        while (matcher.find()) {
            if (overlapsLink(builder, matcher.start(), matcher.end())) {
                continue;
            }
            builder.setSpan(new LinkSpan(type, matcher.group(), null), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * A URL or mention is dropped when any part of it lies under an existing LinkSpan, such as a
     * SELF marker's text.
     */
    private boolean overlapsLink(SpannableStringBuilder builder, int start, int end) {
        for (LinkSpan span : builder.getSpans(start, end, LinkSpan.class)) {
            if (builder.getSpanStart(span) < end && builder.getSpanEnd(span) > start) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives all tappable text the link colour without underline; subclasses supply onClick.
     */
    private abstract class ColorClickSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Holds what the listener receives; selfContent is set only for SELF spans.
     */
    private class LinkSpan extends ColorClickSpan {
        private final LinkType type;
        private final String text;
        private final String selfContent;

        LinkSpan(LinkType type, String text, String selfContent) {
            this.type = type;
            this.text = text;
            this.selfContent = selfContent;
        }

        @Override
        public void onClick(View widget) {
            // Without a listener, a tap on a link does nothing.
            if (linkClickListener != null) {
                linkClickListener.onLinkClick(type, text, selfContent);
            }
        }
    }
}
