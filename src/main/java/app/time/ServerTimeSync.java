/*
 * Static helpers that start an API session and align local time with the server. After the session
 * starts, they request server time, then record the offset on success or clear it on failure. They
 * also register the telemetry listener with the API error hub once per process. Session failures
 * go to the optional callback first and then to the shared error hub.
 */
package app.time;

import android.content.Context;

import app.api.ApiErrorHub;

import app.telemetry.ApiEventListener;

import com.bradatra.api.base.request.ApiFailureCallback;
import com.bradatra.api.base.request.ApiRequestException;
import com.bradatra.api.clientapi.RestServices;
import com.bradatra.api.service.time.model.Time;
import com.bradatra.api.utils.TimeHelper;

import app.services.ServiceLocator;

public abstract class ServerTimeSync {
  /**
   * Set after the first registration so that later sessions don't register the listener again.
   */
  public static boolean registered = false;

  public static void syncServerTime() {
    getRestServices().getTimeService().getServerTime().enqueue(ServerTimeSync::applyServerTime,
        ServerTimeSync::clearServerTimeOffset);
  }

  public static RestServices getRestServices() {
    return ServiceLocator.getRestServices();
  }

  public static void startSession(Context context, String baseUrl, String channelId,
      String deviceToken, boolean pinGate) {
    startSessionWithCallback(context, baseUrl, channelId, deviceToken, pinGate, null);
  }

  public static void startSessionWithCallback(Context context, String baseUrl, String channelId,
      String deviceToken, boolean pinGate, ApiFailureCallback errorCallback) {
    ServiceLocator.startSession(context, baseUrl, channelId, pinGate, deviceToken,
        exception -> notifyFailure(errorCallback, exception));
    syncServerTime();
    registerApiListeners(context);
  }

  public static void setDeviceToken(String token) {
    ServiceLocator.setDeviceToken(token);
  }

  public static void applyServerTime(Time serverTime) {
    // The server reports seconds, which are turned into milliseconds, so 1000 becomes 1000000.
    long deviceTimeMillis = serverTime.getNowUnixtime() * 1000L;
    TimeHelper.calculateTimeDifference(deviceTimeMillis);
  }

  public static void clearServerTimeOffset(ApiRequestException exception) {
    // A failed request clears any earlier offset.
    TimeHelper.clearTimeDifference();
  }

  public static void notifyFailure(ApiFailureCallback errorCallback,
      ApiRequestException exception) {
    // The caller's callback, if any, runs before the hub is told of the error.
    if (errorCallback != null) {
      errorCallback.onFailure(exception);
    }
    ApiErrorHub.getInstance().apiError(exception);
  }

  public static void registerApiListeners(Context context) {
    if (!registered) {
      ApiEventListener apiEventListener = new ApiEventListener(context);
      ApiErrorHub.getHub().registerListener(apiEventListener);
      ApiErrorHub.getHub().registerObserver(apiEventListener);
      registered = true;
    }
  }
}
