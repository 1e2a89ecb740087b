// Stand-in for Firebase JobDispatcher (not served by any registry): a Service that runs
// onStartJob for each start and stops when the job says its work is done.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.tag";

    /** @return true while work is still running in the background. */
    public abstract boolean onStartJob(JobParameters job);

    /** @return true when the job should be run again. */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Job job = new Job(getClass(), intent != null ? intent.getStringExtra(EXTRA_TAG) : null);
        if (!onStartJob(job)) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null in this stub; the library's JobService returns a binder through which jobs are run.
        return null;
    }
}
