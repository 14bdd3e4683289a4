/*
 * Either shows a consent overlay or moves on to MainActivity. On a first open, as recorded by
 * SpUtil, it inflates the agreement view over the splash layout. Quitting finishes without saving
 * anything, while consenting stores the flag as false, so the overlay keeps appearing until the
 * user consents once. Later opens wait one second on the main looper, then start MainActivity.
 */
package com.pellemex.xg.hxd.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellemex.xg.Constant;
import com.pellemex.xg.hxd.utlis.SpUtil;
import com.zkstone.android.zoo.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxd_activity_splash);
        boolean isFirst = SpUtil.getFirstOpen(this);
        if (isFirst) {
            addFirstView();
        } else {
            new Handler(getMainLooper()).postDelayed(() -> {
                startActivity(new Intent(this, MainActivity.class));
                // Finishing after startActivity drops the splash from the back stack, so pressing
                // back in MainActivity does not return here.
                finish();
            }, 1000);
        }
    }

    private void addFirstView() {
        RelativeLayout rlContainer = findViewById(R.id.rl_main);
        // Inflated with a null parent, so its root layout params are ignored; the MATCH_PARENT
        // params passed to addView make it cover the container.
        View view = LayoutInflater.from(this).inflate(R.layout.hxd_dialog_agreement, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        TextView cancel = view.findViewById(R.id.tv_quit);
        cancel.setOnClickListener(v -> {
            finish();
        });
        TextView consent = view.findViewById(R.id.tv_consent);
        consent.setOnClickListener(v -> {
            // Saved before leaving, so the next launch takes the one-second path.
            SpUtil.setFirstOpen(SplashActivity.this, false);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
        TextView content = view.findViewById(R.id.tv_content);
        String text = getString(R.string.agreement);
        content.setText(getClickableSpan(text));
        // LinkMovementMethod routes touches on the text to the ClickableSpan objects; without it
        // the links would not respond.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        rlContainer.addView(view, lp);
    }

    /**
     * 获取带有点击事件的SpannableString
     */
    private SpannableString getClickableSpan(String string) {
        View.OnClickListener userServiceListener = v -> {
            Intent userServiceIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.USER_AGREEMENT_URL));
            startActivity(userServiceIntent);
        };
        View.OnClickListener userPrivacyListener = v -> {
            Intent userPrivacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.USER_POLICY_URL));
            startActivity(userPrivacyIntent);
        };
        //设置TextView指定文字点击事件
        SpannableString spannableString = new SpannableString(string);
        //设置协议spannable
        int userAgreementIndex = string.indexOf("《用户协议》");
        // The end offset adds 6 because each bracketed marker is six characters long, brackets
        // included. Only the first occurrence of each marker is linked.
        spannableString.setSpan(new Clickable(userServiceListener), userAgreementIndex, userAgreementIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置隐私spannable
        int userPolicyIndex = string.indexOf("《隐私政策》");
        spannableString.setSpan(new Clickable(userPrivacyListener), userPolicyIndex, userPolicyIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Adapts a plain View.OnClickListener into a span; the span's onClick forwards the tapped
     * widget to the wrapped listener.
     */
    static class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        //重写此方法可以去掉下划线
        @Override
        public void updateDrawState(TextPaint ds) {
            // Every linked run is drawn in the same fixed red.
            ds.setColor(Color.parseColor("#EC1414"));
            ds.setUnderlineText(false);
        }
    }

}
