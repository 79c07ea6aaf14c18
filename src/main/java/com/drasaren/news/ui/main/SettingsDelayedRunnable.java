/*
 * Deferred task that a SettingsFragment hands off to run later.
 */
package com.drasaren.news.ui.main;

/**
 * Mode 0 refreshes the gem reward, and any other mode hides badgeDrawable.
 */
public final class SettingsDelayedRunnable implements Runnable {
    public final int mode;
    public final SettingsFragment fragment;

    /**
     * The mode is fixed at construction, so one instance performs the same action however often it
     * runs.
     */
    public SettingsDelayedRunnable(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                fragment.updateGemReward();
                break;
            default:
                fragment.badgeDrawable.setVisible(false);
                break;
        }
    }
}
