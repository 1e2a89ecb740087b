/*
 * Job dispatcher service that does no work: onStartJob logs the job's tag and returns at once, so
 * the dispatcher counts the job as finished, and onStopJob asks for no retry.
 */
package com.jalnolio.france.service

import com.jalnolio.library_common.utils.LogUtils
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

/**
 * The job MessagingService.scheduleJob hands to the job dispatcher for push work that may take
 * longer than the message callback allows. It has nothing left to run in the background, so it
 * finishes at once.
 */
class JalnolioJobService : JobService() {

    override fun onStartJob(job: JobParameters): Boolean {
        LogUtils.d("JalnolioJobService", "job ${job.tag} started")
        // false: no work is still running
        return false
    }

    override fun onStopJob(job: JobParameters): Boolean {
        // false: the job is not to be retried
        return false
    }
}
