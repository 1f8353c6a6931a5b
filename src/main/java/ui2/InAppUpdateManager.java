/*
 * Runs Google Play in-app updates for one activity. On construction it asks Play for update info
 * and, from the update priority and the installed version's staleness, starts an immediate or a
 * flexible flow. It also listens for install state so a downloaded update can be completed through
 * a restart snackbar. startUpdateFlow records the chosen mode, which onResume uses either to
 * re-offer the restart or to restart an immediate flow. The host must forward onResume,
 * onActivityResult and onDestroy.
 */
package ui2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import android.R;

import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InAppUpdateManager implements InstallStateUpdatedListener {
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult, so the host must forward
     * results with these codes intact.
     */
    public final int requestCodeImmediate = 500;
    public final int requestCodeFlexible = 501;
    /**
     * Last type passed to startUpdateFlow. It starts at 0, the same value as flexible, so before
     * any flow onResume takes the flexible branch.
     */
    public int updateMode;
    public Activity activity;
    public AppUpdateManager appUpdateManager;

    public InAppUpdateManager(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
        Task appUpdateInfoTask = this.appUpdateManager.getAppUpdateInfo();
        final class UpdateAvailabilityListener extends Lambda implements Function1 {
          public UpdateAvailabilityListener() {
              super(1);
          }

          // Chooses immediate (1) or flexible (0) updates from the priority and how stale the installed version is.
          public final void handleUpdateInfo(AppUpdateInfo updateInfo) {
              // Only availability 2 is acted on. Priority 5 is immediate; 4 is immediate at 5 or
              // more stale days and flexible at 3 or more; 3 uses 30 and 15; 2 uses 90 and 30; 1
              // is always flexible. A disallowed immediate update falls through to the flexible
              // check, and unknown staleness or other priorities start nothing. For example,
              // priority 3 with 20 stale days gives a flexible flow.
              if (updateInfo.updateAvailability() == 2) {
                  if (updateInfo.updatePriority() == 5) {
                      if (!updateInfo.isUpdateTypeAllowed(1)) {
                          return;
                      }

                      InAppUpdateManager.this.startUpdateFlow(updateInfo, 1);
                  } else if (updateInfo.updatePriority() == 4) {
                      Integer stalenessDays = updateInfo.clientVersionStalenessDays();
                      if (stalenessDays != null) {
                          int days = stalenessDays;
                          if (days >= 5 && updateInfo.isUpdateTypeAllowed(1)) {
                              InAppUpdateManager.this.startUpdateFlow(updateInfo, 1);
                              return;
                          }
                      }

                      if (stalenessDays != null) {
                          int days = stalenessDays;
                          if (days >= 3 && updateInfo.isUpdateTypeAllowed(0)) {
                              InAppUpdateManager.this.startUpdateFlow(updateInfo, 0);
                          }
                      }
                  } else if (updateInfo.updatePriority() == 3) {
                      Integer stalenessDays = updateInfo.clientVersionStalenessDays();
                      if (stalenessDays != null) {
                          int days = stalenessDays;
                          if (days >= 30 && updateInfo.isUpdateTypeAllowed(1)) {
                              InAppUpdateManager.this.startUpdateFlow(updateInfo, 1);
                              return;
                          }
                      }

                      if (stalenessDays != null) {
                          int days = stalenessDays;
                          if (days >= 15 && updateInfo.isUpdateTypeAllowed(0)) {
                              InAppUpdateManager.this.startUpdateFlow(updateInfo, 0);
                          }
                      }
                  } else if (updateInfo.updatePriority() == 2) {
                      Integer stalenessDays = updateInfo.clientVersionStalenessDays();
                      if (stalenessDays != null) {
                          int days = stalenessDays;
                          if (days >= 90 && updateInfo.isUpdateTypeAllowed(1)) {
                              InAppUpdateManager.this.startUpdateFlow(updateInfo, 1);
                              return;
                          }
                      }

                      if (stalenessDays != null) {
                          int days = stalenessDays;
                          if (days >= 30 && updateInfo.isUpdateTypeAllowed(0)) {
                              InAppUpdateManager.this.startUpdateFlow(updateInfo, 0);
                          }
                      }
                  } else if (updateInfo.updatePriority() == 1) {
                      // Unlike the other branches, this one ignores staleness and skips the
                      // isUpdateTypeAllowed check.
                      InAppUpdateManager.this.startUpdateFlow(updateInfo, 0);
                  }
              }

          }

          @Override
          public Object invoke(Object info) {
              this.handleUpdateInfo((AppUpdateInfo)info);
              return Unit.INSTANCE;
          }
      }
        Function1 availabilityListener = new UpdateAvailabilityListener();
        // The lookup is asynchronous, so the decision runs after the constructor returns. Only
        // success is handled; a failed lookup starts nothing.
        appUpdateInfoTask.addOnSuccessListener(info -> dispatchStatusEvent(availabilityListener, info));
        // Install state keeps arriving until onDestroy is called.
        this.appUpdateManager.registerListener(this);
    }

    public final void showRestartSnackbar() {
        // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until the user acts on
        // it. It is anchored to the activity's root content view.
        Snackbar restartSnackbar = Snackbar.make(this.activity.findViewById(R.id.content),
                LocalizationExtensionsKt.getLocalizedString(this.activity, StringIds.update_download),
                -2);
        // completeUpdate tells Play to install the downloaded update and restart the app.
        restartSnackbar.setAction("RESTART", (it) -> appUpdateManager.completeUpdate());
        restartSnackbar.setActionTextColor(-1);
        restartSnackbar.show();
    }

    @Override
    public void onStateUpdate(InstallState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // onResume shows the same snackbar when the fetched info reports status 11 in flexible
        // mode.
        if (state.installStatus() == 11) {
            this.showRestartSnackbar();
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any flexible result other than -1 (Activity.RESULT_OK) is only logged, and the app keeps
        // running.
        if (requestCode == this.requestCodeFlexible) {
            if (resultCode != -1) {
                Log.e("ERROR", "Update flow failed! Result code: " + resultCode);
            }

        } else if (requestCode == this.requestCodeImmediate) {
            // For the immediate flow, results 0 and 1 show their message and then finish the
            // activity at once; codes other than -1, 0 and 1 do nothing.
            switch(resultCode) {
                case -1:
                    Snackbar startedSnackbar = Snackbar.make(
                            activity.findViewById(R.id.content),
                            LocalizationExtensionsKt.getLocalizedString(this.activity, StringIds.update_start),
                            -2);
                    startedSnackbar.setActionTextColor(-1);
                    startedSnackbar.show();
                    break;
                case 0:
                    Snackbar cancelledSnackbar = Snackbar.make(
                            activity.findViewById(R.id.content),
                            LocalizationExtensionsKt.getLocalizedString(this.activity, StringIds.update_cancel),
                            -2);
                    cancelledSnackbar.setActionTextColor(-1);
                    cancelledSnackbar.show();
                    this.activity.finish();
                    break;
                case 1:
                    Snackbar failedSnackbar = Snackbar.make(
                            activity.findViewById(R.id.content),
                            LocalizationExtensionsKt.getLocalizedString(this.activity, StringIds.update_fail),
                            -2);
                    failedSnackbar.setActionTextColor(-1);
                    failedSnackbar.show();
                    this.activity.finish();
            }

        }
    }

    /**
     * Stops install-state delivery to onStateUpdate, which the constructor registered.
     */
    public final void onDestroy() {
        this.appUpdateManager.unregisterListener(this);
    }

    public final void onResume() {
        Task appUpdateInfoTask = this.appUpdateManager.getAppUpdateInfo();
        final class InstallStatusListener extends Lambda implements Function1 {
            public InstallStatusListener() {
                super(1);
            }

            public final void handleUpdateInfo(AppUpdateInfo updateInfo) {
                // Mode 0 (flexible, also the default) only re-offers the restart. Mode 1 restarts
                // the immediate flow when availability is 3, on every resume that reports it.
                if (InAppUpdateManager.this.updateMode == 0) {
                    if (updateInfo.installStatus() == 11) {
                        InAppUpdateManager.this.showRestartSnackbar();
                    }
                } else if (InAppUpdateManager.this.updateMode == 1 && updateInfo.updateAvailability() == 3) {
                    InAppUpdateManager.this.startUpdateFlow(updateInfo, 1);
                }

            }

            @Override
            public Object invoke(Object info) {
                this.handleUpdateInfo((AppUpdateInfo)info);
                return Unit.INSTANCE;
            }
        }
        Function1 statusListener = new InstallStatusListener();
        appUpdateInfoTask.addOnSuccessListener(info -> dispatchStateEvent(statusListener, info));
    }

    /**
     * The request code follows the type: 1 uses 500 and anything else uses 501, which decides how
     * onActivityResult handles the result.
     */
    public final void startUpdateFlow(AppUpdateInfo updateInfo, int updateType) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    updateInfo,
                    updateType,
                    activity,
                    updateType == 1 ? this.requestCodeImmediate : this.requestCodeFlexible
            );
        } catch (android.content.IntentSender.SendIntentException e) {
            // A failed launch is rethrown unchecked, and updateMode keeps its previous value.
            throw new RuntimeException(e);
        }
        // Records the mode that onResume branches on.
        this.updateMode = updateType;
    }

    /**
     * Both dispatchers pass the task result to a listener; they are the bridges given to
     * addOnSuccessListener.
     */
    public static final void dispatchStatusEvent(Function1 listener, Object value) {
        Intrinsics.checkNotNullParameter(listener, "$tmp0");
        listener.invoke(value);
    }

    public static final void dispatchStateEvent(Function1 listener, Object value) {
        Intrinsics.checkNotNullParameter(listener, "$tmp0");
        listener.invoke(value);
    }
}
