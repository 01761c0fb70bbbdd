package com.seltatra.gaia.client.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Which of the app's processes this one is: the main process is named after the package, the
 * app's own ":name" processes are children.
 */
public class ClientProcess {

    public enum ProcessType {
        MAIN, CHILD
    }

    private static final ClientProcess INSTANCE = new ClientProcess();
    private ProcessType processType;

    public static ClientProcess getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                processName = info.processName;
            }
        }
        processType = context.getPackageName().equals(processName) ? ProcessType.MAIN : ProcessType.CHILD;
    }

    public ProcessType getProcessType() {
        return processType;
    }
}
