/*
 * Periodic JobScheduler job that, while FLAG_HEARTBEAT is set in VIMClient.getFlag(), calls
 * ApNotifyService.run to bring that service back when needed, and otherwise finishes without
 * rescheduling; returning false marks the work as done synchronously.
 */
package com.evvonex.imsdk.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.util.VIMLog;

@TargetApi(21)
public class HeartBeatService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        VIMLog.d("HeartBeatService", "service ID:" + (null != params ? params.getJobId() + "" : "-1"));

        if (VIMClient.FLAG_HEARTBEAT != (VIMClient.getFlag() & VIMClient.FLAG_HEARTBEAT)) {
            jobFinished(params, false);
            return false;
        }

        ApNotifyService.run(VIMClient.getContext());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }

}
