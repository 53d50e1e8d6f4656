/*
 * Builds the consent dialog: the given text becomes a SpannableString in which the first 《用户协议》
 * and the first 《隐私政策》 become coloured clickable spans wired to the listener's link callbacks, and
 * the two buttons report agree or decline through rule. The dialog can't be cancelled, so one of
 * the buttons must be chosen. A single shared instance is reached through getInstance; it keeps no
 * state between calls.
 */
package com.selvizo.yibei.view.policy;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * The dialog that asks for agreement to the user agreement and the privacy policy.
 */
public class Policy {

    public interface RuleListener {
        /** Agree (true) or decline (false). */
        void rule(boolean positive);

        /** The 《用户协议》 link. */
        void oneClick();

        /** The 《隐私政策》 link. */
        void twoClick();
    }

    private static final Policy INSTANCE = new Policy();

    public static Policy getInstance() {
        return INSTANCE;
    }

    /**
     * Shows title and text; 《用户协议》 and 《隐私政策》 in the text are links in colorRes's colour.
     */
    public void showRuleDialog(Activity activity, String title, String text, int colorRes,
                               RuleListener listener) {
        SpannableString content = new SpannableString(text);
        int color = activity.getColor(colorRes);
        link(content, "《用户协议》", color, listener::oneClick);
        link(content, "《隐私政策》", color, listener::twoClick);
        // The message view exists only after show(), so its movement method is set afterwards;
        // without LinkMovementMethod the spans would be drawn in colour but ignore taps.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> listener.rule(true))
                .setNegativeButton("不同意", (d, which) -> listener.rule(false))
                .show();
        ((TextView) dialog.findViewById(android.R.id.message))
                .setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void link(SpannableString content, String word, int color, Runnable click) {
        // Only the first occurrence of word is linked, and text must contain it, since setSpan
        // rejects the start of -1 that indexOf gives for a missing word.
        int start = content.toString().indexOf(word);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                click.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is set, so the link is drawn without the usual underline.
                ds.setColor(color);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
