package com.callenia.common_base.base;

import android.os.Bundle;
import android.os.CountDownTimer;

/**
 * MVP screen with a count-down (the SMS code button): {@link TimeCount} reports whole seconds.
 */
public abstract class BaseCountDownActivity<V extends IView, P extends IPresenter<V>> extends BaseMvpActivity<V, P> {

    protected TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        timeCount = createTimeCount();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        timeCount.cancel();
        super.onDestroy();
    }

    protected abstract TimeCount createTimeCount();

    /**
     * @param secondsLeft whole seconds left, rounded up: 60 on the first tick of a 60 s count,
     *                    1 on the last
     */
    protected abstract void onSecondTick(long secondsLeft);

    protected abstract void onCountDownFinish();

    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            onSecondTick((millisUntilFinished + 999) / 1000);
        }

        @Override
        public void onFinish() {
            onCountDownFinish();
        }
    }
}
