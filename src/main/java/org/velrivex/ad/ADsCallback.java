package org.velrivex.ad;

public interface ADsCallback {
    void call(Status status);

    enum Status {
        /** No ad was shown: none was ready, the show failed, or the user declined. */
        NO_AD,
        /** An ad was shown and closed. */
        CLOSED
    }
}
