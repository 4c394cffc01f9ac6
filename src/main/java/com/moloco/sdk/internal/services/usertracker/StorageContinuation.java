/*
 * Holds the resume state for UserTracker.fetch. invokeSuspend records the value it is resumed
 * with, sets the top bit of resumeState, and calls fetch again with this same object.
 */
package com.moloco.sdk.internal.services.usertracker;

public final class StorageContinuation extends wd.c_2 {
    public final UserTracker tracker;
    public int resumeState;
    public Object result;
    public Object savedReceiver;
    public Object savedArg;

    public StorageContinuation(final UserTracker userTracker, final wd.c_2 continuation) {
        super(continuation);
        this.tracker = userTracker;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Stored before re-entering fetch, so the resumed call can read the value from this
        // object.
        this.result = result;
        // Flags the state so the suspend function knows it is being resumed.
        this.resumeState |= Integer.MIN_VALUE;
        // Whatever fetch returns is passed back unchanged to the caller of invokeSuspend.
        return this.tracker.fetch(this);
    }
}
