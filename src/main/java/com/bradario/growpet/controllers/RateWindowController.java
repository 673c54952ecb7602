/*
 * Counts show() calls in saved storage and opens the rate window once the stored count exceeds 50,
 * then starts counting again.
 */
package com.bradario.growpet.controllers;

import com.bradario.growpet.common.SaveKeeper;
import com.bradario.growpet.ui.RateWindow;

public class RateWindowController {
    private String TAG = "RateWindowController";
    private int SHOW_COUNT_FOR_OPEN = 50;
    RateWindow rateWindow;

    public RateWindowController(RateWindow rateWindow) {
        this.rateWindow = rateWindow;
    }

    public void show() {
        int showCount = SaveKeeper.getInt(TAG);
        if (showCount > SHOW_COUNT_FOR_OPEN) {
            rateWindow.show();
            // Reset to 0 and incremented below, so the count saved after opening is 1.
            showCount = 0;
        }
        SaveKeeper.saveInt(TAG, ++showCount);
    }

    private boolean canShow() {
        return true;
    }
}
