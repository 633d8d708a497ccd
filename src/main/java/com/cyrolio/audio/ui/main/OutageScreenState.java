package com.cyrolio.audio.ui.main;

public final class OutageScreenState {
    public static final int $stable = 8;
    /**
     * Starts false. setFlag(true) keeps it set until the next getFlag call.
     */
    public boolean flag;

    public OutageScreenState() {
    }

    // Returns the current value and clears it, so a set flag is read only once.
    public final boolean getFlag() {
        boolean flag = this.flag;
        this.flag = false;
        return flag;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public OutageScreenState(int i) {
    }
}
