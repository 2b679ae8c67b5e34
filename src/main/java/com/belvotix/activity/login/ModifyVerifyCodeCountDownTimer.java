/*
 * Counts down the modify-flow resend button. Each tick keeps the button unclickable and shows the
 * seconds left. onFinish restores its clickable dark style and attaches a
 * ModifyResendCodeClickListener bound to this timer.
 */
package com.belvotix.activity.login;

import android.os.CountDownTimer;

import com.belvotix.R;

/**
 * 倒计时
 * 
 */
class ModifyVerifyCodeCountDownTimer extends CountDownTimer {

    final ModifyVerifyCodeFragment modifyVerifyCodeFragment;

    public ModifyVerifyCodeCountDownTimer(ModifyVerifyCodeFragment modifyVerifyCodeFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.modifyVerifyCodeFragment = modifyVerifyCodeFragment;
    }

    @Override
    public void onFinish() {
        modifyVerifyCodeFragment.resendButton.setText("重新验证");
        modifyVerifyCodeFragment.resendButton.setClickable(true);
        modifyVerifyCodeFragment.resendButton.setTextColor(modifyVerifyCodeFragment.getResources().getColor(R.color.darkgray));
        modifyVerifyCodeFragment.resendButton.setBackgroundResource(R.drawable.btn_resend_black);
        // Every finish attaches a new listener, replacing the previous one.
        modifyVerifyCodeFragment.resendButton.setOnClickListener(new ModifyResendCodeClickListener(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        modifyVerifyCodeFragment.resendButton.setClickable(false);
        // Integer division truncates, so with 5999 ms left the label reads 重新发送(5).
        modifyVerifyCodeFragment.resendButton.setText("重新发送(" + millisUntilFinished / 1000 + ")");
    }

}
