/*
 * On click, restarts VerifyCodeFragment's countdown and greys the resend button. It then replaces
 * the global verifyCode with six random digits and runs FetchPhoneCodeTask to send it.
 */
package com.belvotix.activity.login;

import static com.belvotix.AppGlobals.verifyCode;
import static com.belvotix.util.AppUtils.randomDigits;

import android.view.View;

import com.belvotix.R;

class ResendCodeClickListener implements View.OnClickListener {

    final VerifyCodeCountDownTimer countDownTimer;

    ResendCodeClickListener(VerifyCodeCountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    @Override
    public void onClick(View v) {
        countDownTimer.verifyCodeFragment.countDownTimer.start();
        countDownTimer.verifyCodeFragment.resendButton.setTextColor(countDownTimer.verifyCodeFragment.getResources().getColor(
                R.color.lightgray));
        countDownTimer.verifyCodeFragment.resendButton.setBackgroundResource(R.drawable.btn_resend_gray);
        // Must be assigned before the task starts, because the task reads verifyCode on its worker
        // thread.
        verifyCode = randomDigits(6);// 生成六位随机数
        // This listener is passed so the task can reach the fragment's context for its toast.
        new FetchPhoneCodeTask(this, countDownTimer.verifyCodeFragment).executeTask(new Void[0]);
    }
}
