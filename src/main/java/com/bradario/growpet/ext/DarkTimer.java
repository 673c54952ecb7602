/*
 * Repeating countdown driven by update calls. Each call subtracts delta and reports the new value.
 * A call that finds the value at or below zero first reloads the maximum and fires onFinish.
 */
package com.bradario.growpet.ext;

public class DarkTimer {

    float maxTimerValue = 1f;
    float timerValue = maxTimerValue;
    TimerListener listener;

    public DarkTimer(float maxTimerValue, TimerListener listener) {
        this.maxTimerValue = maxTimerValue;
        timerValue = maxTimerValue;
        this.listener = listener;
    }

    public static DarkTimer create(float maxTimerValue, TimerListener listener) {
        return new DarkTimer(maxTimerValue, listener);
    }

    public void update(float delta) {
        // The reload happens before the subtraction, so the finish is reported on the update after
        // the value crosses zero.
        if (timerValue <= 0) {
            timerValue = maxTimerValue;
            if (listener != null) listener.onFinish();
        }
        timerValue -= delta;
        if (listener != null) listener.onUpdate(timerValue);
    }

    public void setTimerValue(float val) {
        timerValue = val;
    }

    public void reset() {
        timerValue = maxTimerValue;
    }

    public void finish() {
        // Because the value is now zero, the next update also reloads the timer and fires
        // onFinish.
        timerValue = 0;
        if (listener != null) listener.onFinish();
    }

    public float getTimerValue() {
        return timerValue;
    }

    public void setMaxTimerValue(float maxTimerValue) {
        this.maxTimerValue = maxTimerValue;
    }

    public float getProgress() {
        // Example: 0.25 left of a 1.0 maximum gives 0.25; the value can dip slightly below zero
        // before it reloads.
        return timerValue / maxTimerValue;
    }

    public interface TimerListener {
        public void onUpdate(float timeVal);

        public void onFinish();
    }
}
