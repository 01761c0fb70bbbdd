/*
 * Bootstraps the hider app's process in two steps. init, given a Context, first tries on Android N
 * and later to register a package dependency with the system activity manager through reflective
 * call wrappers, then hands the context to HiderApplication.init. onCreate, given the Application,
 * runs AppInitializer and then sets up the GaiaClient singleton with a bug reporter, an
 * AppDelegate and a permission callback. init catches failures only of its dependency step, while
 * onCreate catches any throwable and forwards it to ExceptionReporter tagged with the current
 * process type, and a PerformanceTimer logs how long onCreate's stages take.
 */
package com.jalleria;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.seltatra.bugreport.commons.BugReporter;
import com.seltatra.gaia.GaiaConfig;
import com.seltatra.gaia.PerformanceTimer;
import com.seltatra.gaia.client.core.ClientProcess;
import com.seltatra.gaia.client.core.ExceptionListener;
import com.seltatra.gaia.client.core.GaiaClient;
import com.seltatra.gaia.client.stats.ExceptionReporter;
import com.seltatra.gaia.client.stub.PermissionActivity;
import com.seltatra.gaia.helper.compat.VersionCompat;
import com.seltatra.gaia.helper.utils.Logger;
import com.seltatra.gaia.naked.victims.android.app.ActivityManagerNativeN;
import com.seltatra.gaia.naked.victims.android.app.IActivityManagerN;
import com.seltatra.hide.HiderApplication;
import com.seltatra.hide.delegate.AppDelegate;
import com.seltatra.hide.setup.AppInitializer;
import com.seltatra.hider.report.BugReports;

public class Abi64Helper {

  private static final String TAG = GaiaConfig.tagFor(Abi64Helper.class);

  public static void init(Context context) {
    // Any Throwable from the reflective lookup or call is only logged, so a failure here does not
    // stop HiderApplication.init below.
    try {
      if (VersionCompat.isAtLeastN()) {
        Object ams = ActivityManagerNativeN.G.getDefault.call();
        Logger.log(TAG, "ams:", ams);
        IActivityManagerN.N21_.addPackageDependency.call(ams, "com.app.hider.master.dual.app");
      }
    } catch (Throwable e) {
      Logger.error(TAG, "addPackageDependency exception.", e);
    }
    // Runs whether the dependency registration succeeded, failed or was skipped on versions before
    // N.
    HiderApplication.init(context);

  }

  public static void onCreate(Application app) {
    // The lap after AppInitializer and the stop at the end give two timing summaries in the log
    // for the same timer.
    PerformanceTimer performances = new PerformanceTimer("onCreate");
    performances.start();
    Logger.info(TAG, "Gaia process onCreate begin");
    try {
      AppInitializer.init(app);
      Logger.log(TAG, "onCreate performance ", performances.lap("Preferences.init Analytics.init").summary());
      GaiaClient gaiaClient = GaiaClient.getInstance();
      BugReporter crashManager = BugReports.create(app);
      gaiaClient.setExceptionListener(new ExceptionListener() {
        @Override
        public void onException(String methodName, Exception e) {
          // Exceptions reported by the client are ignored.
        }

      });
      // The callback asks for GaiaConfig.REQUIRED_PERMISSIONS through the application context when
      // the client says they are needed.
      gaiaClient.init(app, crashManager, new AppDelegate(), new GaiaClient.Callback() {
        @Override
        public void onPermissionsNeeded() {
          PermissionActivity.requestPermissions(app, GaiaConfig.REQUIRED_PERMISSIONS);
        }
      });
    } catch (Throwable t) {
      // The bundle names the process type so a startup failure can be told apart by the process it
      // happened in.
      Bundle b = new Bundle();
      b.putString("PROCESS_TYPE", ClientProcess.getInstance().getProcessType().name());
      ExceptionReporter.getInstance().report(t, "APPLICATION_ONCREATE_EXCEPTION", b);
    }
    // Still runs after a failure, because the catch block does not return.
    Logger.log(TAG, "onCreate performance ", performances.stop().summary());
  }
}
