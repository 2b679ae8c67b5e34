/*
 * Runs the resend countdown for VerifyCodeFragment. Each tick keeps the button unclickable and
 * shows the remaining seconds. onFinish restores its clickable dark style and attaches a fresh
 * ResendCodeClickListener tied to this timer.
 */
package com.belvotix.activity.login;

import android.os.CountDownTimer;

import com.belvotix.R;

/**
 * 倒计时
 * 
 */
class VerifyCodeCountDownTimer extends CountDownTimer {

    final VerifyCodeFragment verifyCodeFragment;

    public VerifyCodeCountDownTimer(VerifyCodeFragment verifyCodeFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.verifyCodeFragment = verifyCodeFragment;
    }

    @Override
    public void onFinish() {
        verifyCodeFragment.resendButton.setText("重新验证");
        verifyCodeFragment.resendButton.setClickable(true);
        verifyCodeFragment.resendButton.setTextColor(verifyCodeFragment.getResources().getColor(R.color.darkgray));
        verifyCodeFragment.resendButton.setBackgroundResource(R.drawable.btn_resend_black);
        // Each finish installs a new listener, replacing the old one.
        verifyCodeFragment.resendButton.setOnClickListener(new ResendCodeClickListener(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        verifyCodeFragment.resendButton.setClickable(false);
        // Seconds are truncated by integer division; for example, 10999 ms left shows 重新发送(10).
        verifyCodeFragment.resendButton.setText("重新发送(" + millisUntilFinished / 1000 + ")");
    }

}
