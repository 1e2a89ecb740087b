// Stand-in for Firebase JobDispatcher (not served by any registry): the driver that runs jobs.
package com.firebase.jobdispatcher;

public interface Driver {
    /** Hands the job to the system; 0 when it was accepted. */
    int schedule(Job job);
}
