// Stand-in for Huawei Mobile Services (HMS base), which no registry here serves: the result codes
// AdHelper compares with (SUCCESS) and the one the stand-in answers (SERVICE_MISSING).
package com.huawei.hms.api;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
