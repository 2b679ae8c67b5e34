/*
 * On click, restarts the modify-flow countdown and greys the resend button. It then stores a fresh
 * six-digit modifyVerifyCode and runs FetchModifyPhoneCodeTask to send it.
 */
package com.belvotix.activity.login;

import static com.belvotix.AppGlobals.modifyVerifyCode;
import static com.belvotix.util.AppUtils.randomDigits;

import android.view.View;

import com.belvotix.R;

class ModifyResendCodeClickListener implements View.OnClickListener {

    final ModifyVerifyCodeCountDownTimer countDownTimer;

    ModifyResendCodeClickListener(ModifyVerifyCodeCountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    @Override
    public void onClick(View v) {
        // Restarts the timer held in the fragment's countDownTimer field; that timer's ticks make
        // the button unclickable again.
        countDownTimer.modifyVerifyCodeFragment.countDownTimer.start();
        countDownTimer.modifyVerifyCodeFragment.resendButton.setTextColor(countDownTimer.modifyVerifyCodeFragment.getResources()
                .getColor(R.color.lightgray));
        countDownTimer.modifyVerifyCodeFragment.resendButton.setBackgroundResource(R.drawable.btn_resend_gray);
        // Assigned before the task runs, because the task reads this global on its worker thread.
        modifyVerifyCode = randomDigits(6);// 生成六位随机数
        new FetchModifyPhoneCodeTask(this, countDownTimer.modifyVerifyCodeFragment).executeTask(new Void[0]);
    }
}
