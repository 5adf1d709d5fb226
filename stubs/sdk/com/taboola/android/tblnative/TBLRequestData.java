// Stand-in for the Taboola Android SDK, which no registry here serves: the request options
// NewsFragment sets (TBLRequestData().setRecCount(4).setAvailable(true)).
package com.taboola.android.tblnative;

public class TBLRequestData {
    private int recCount;
    private boolean available;

    public TBLRequestData setRecCount(int recCount) {
        this.recCount = recCount;
        return this;
    }

    public TBLRequestData setAvailable(boolean available) {
        this.available = available;
        return this;
    }
}
