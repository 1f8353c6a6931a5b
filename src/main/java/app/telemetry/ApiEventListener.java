/*
 * Turns player, error and user callbacks into telemetry reports and hands each one to the
 * telemetry service. Every callback builds a context object of the matching type and fills its own
 * fields. It then calls populateContext to add device, network and app fields before sendReport or
 * sendReportWithExtra wraps the context in a report. All reports share one atomic sequence counter
 * and a timestamp in seconds. App version, device type and device id are read once in the
 * constructor, while the network type is read again for each report.
 */
package app.telemetry;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bradatra.android.tracking.events.ErrorEvents;
import com.bradatra.android.tracking.events.PlayerEvents;
import com.bradatra.android.tracking.events.UserEvents;
import com.bradatra.android.tracking.telemetry.models.TelemetryApiErrorContext;
import com.bradatra.android.tracking.telemetry.models.TelemetryBufferingContext;
import com.bradatra.android.tracking.telemetry.models.TelemetryContextBase;
import com.bradatra.android.tracking.telemetry.models.TelemetryExtraAndroid;
import com.bradatra.android.tracking.telemetry.models.TelemetryPlaybackContext;
import com.bradatra.android.tracking.telemetry.models.TelemetryPlaybackErrorContext;
import com.bradatra.android.tracking.telemetry.models.TelemetryUserClickContext;
import com.bradatra.android.tracking.telemetry.models.TelemetryUserLoginContext;
import com.bradatra.android.tracking.telemetry.models.TelemetryUserPageViewContext;
import com.bradatra.android.tracking.telemetry.models.TelemetryUserSignupContext;
import com.bradatra.android.tracking.telemetry.models.TelemetryUserSubscriptionContext;
import com.bradatra.api.base.request.ApiRequestException;
import com.bradatra.api.service.telemetry.TelemetryService;
import com.bradatra.api.service.telemetry.model.TelemetryContext;
import com.bradatra.api.service.telemetry.model.TelemetryExtra;
import com.bradatra.api.service.telemetry.model.TelemetryReport;
import com.bradatra.api.utils.TimeHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;

import core.Logger;
import app.services.ServiceLocator;
import device.AdsConfig;
import device.DeviceIdProvider;

/**
 * Handle and forward player, error and user events to API.
 */
public final class ApiEventListener implements PlayerEvents, ErrorEvents, UserEvents {

  /**
   * Log tag used when the package info lookup fails.
   */
  public static final String TAG = "a";

  public final ConnectivityManager connectivityManager;
  public final TelemetryService telemetryService;
  /**
   * Shared by both send methods; incrementAndGet makes the first report's seqId 1 and gives each
   * report a distinct id even when callbacks arrive on several threads.
   */
  public final AtomicInteger seqCounter = new AtomicInteger();
  public final String appVersionName;
  public final int appVersionCode;
  public final String deviceType;
  public final String deviceId;

  /**
   * Captures the version, device and service values once; the callbacks use these final fields
   * directly.
   */
  public ApiEventListener(Context context) {
    final PackageInfo packageInfo = loadPackageInfo(context);
    // A failed lookup yields null, so reports carry build -1 and version UNKNOWN instead of
    // construction failing.
    if (packageInfo != null) {
      appVersionCode = packageInfo.versionCode;
      appVersionName = packageInfo.versionName;
    } else {
      appVersionCode = -1;
      appVersionName = "UNKNOWN";
    }
    deviceType = AdsConfig.getDeviceType(context);
    deviceId = DeviceIdProvider.getDeviceId(context);
    telemetryService = ServiceLocator.getInstance().getTelemetryService();
    connectivityManager = (ConnectivityManager) context.getSystemService(
      Context.CONNECTIVITY_SERVICE);
  }

  /**
   * Flags 0 request only the basic package info; a missing package is logged and turned into null
   * for the constructor's fallback.
   */
  public PackageInfo loadPackageInfo(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException exception) {
      Logger.error(TAG, exception);
    }
    return null;
  }

  /**
   * Uses the active network only when it is connected, lowercasing its type name, so a connected
   * WIFI network reports wifi; no active network, or one not connected, reports disconnected.
   */
  private String networkType() {
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    return activeNetworkInfo != null && activeNetworkInfo.isConnected() ? activeNetworkInfo
      .getTypeName().toLowerCase() : "disconnected";
  }

  /**
   * Every event path calls this just before sending, so each report gets the network state at send
   * time plus the fixed device and app values.
   */
  public void populateContext(TelemetryContextBase telemetryContext) {
    telemetryContext.network_type(networkType())
      .device_type(deviceType)
      .device_platform(AdsConfig.getDevicePlatform())
      .device_id(deviceId)
      .device_model(AdsConfig.getDeviceModel())
      .app_build(appVersionCode)
      .app_version(appVersionName);
  }

  /**
   * Skipping the telemetry endpoint keeps a failing telemetry request from producing a new report
   * for that same endpoint, which could fail again and repeat without end.
   */
  @Override
  public void apiError(ApiRequestException apiException) {
    HttpUrl url = apiException.getRequest().url();
    // Errors of the telemetry endpoint itself are not reported.
    if (!url.encodedPath().endsWith("tracker/v1/telemetry-events")) {
      trackApiError(apiException, url);
    }
  }

  /**
   * Scales the milliseconds from TimeHelper to seconds with three decimals and no rounding:
   * 1234567 becomes 1234.567.
   */
  public BigDecimal currentTimestamp() {
    return new BigDecimal(TimeHelper.getActualTimeMillis()).movePointLeft(3);
  }

  /**
   * The key joins error code and encoded path, so code 404 on path /a/b gives key 404: /a/b, while
   * url keeps the full address including host and query. Reported as action api_request, component
   * /, source APP_ERROR.
   */
  public void trackApiError(ApiRequestException apiException, HttpUrl url) {
    TelemetryApiErrorContext telemetryContext =
      new TelemetryApiErrorContext().key(apiException.getErrorCode() + ": " + url.encodedPath())
        .is_success(false)
        .status_code(apiException.getErrorCode())
        .message(apiException.getMessage())
        .url(url.toString());
    populateContext(telemetryContext);
    sendReport(telemetryContext, "api_request", "/", "APP_ERROR");
  }

  /**
   * Same as defaultExtra but also carries the stack trace; only sendReportWithExtra uses it.
   */
  public TelemetryExtra playerErrorExtra(String stackTrace) {
    return TelemetryExtraAndroid.builder()
      .player_version("1.2.1")
      .player_error_stacktrace(stackTrace)
      .build();
  }

  public TelemetryExtra defaultExtra() {
    return TelemetryExtraAndroid.builder()
      .player_version("1.2.1")
      .build();
  }

  /**
   * Differs from sendReport only in the extra, which carries the stack trace; playbackError is its
   * only caller.
   */
  public void sendReportWithExtra(TelemetryContext context, String action, String component,
      String source, String stackTrace) {
    // The id is taken before the report is built, so ids follow call order, not the order in which
    // requests complete.
    final int seqId = seqCounter.incrementAndGet();
    final TelemetryReport report = TelemetryReport.builder()
      .action(action)
      .source(source)
      .component(component)
      .context(context)
      .seqId(seqId)
      .timestamp(currentTimestamp())
      .extra(playerErrorExtra(stackTrace))
      .build();
    // Each report is sent alone in a one-element array; reports are not batched here.
    telemetryService.sendTelemetryEvents(new TelemetryReport[]{report}).enqueue();
  }

  public void sendReport(TelemetryContext context, String action, String component,
      String source) {
    final int seqId = seqCounter.incrementAndGet();
    final TelemetryReport report = TelemetryReport.builder()
      .action(action)
      .source(source)
      .component(component)
      .context(context)
      .seqId(seqId)
      .timestamp(currentTimestamp())
      .extra(defaultExtra())
      .build();
    telemetryService.sendTelemetryEvents(new TelemetryReport[]{report}).enqueue();
  }

  /**
   * elementType is stored as element and elementValue as clickType, while elementName becomes the
   * report component.
   */
  @Override
  public void click(String elementName, String sectionValue, String elementType,
      String elementValue, List indexExtra) {
    TelemetryUserClickContext telemetryContext =
      new TelemetryUserClickContext().section(sectionValue)
        .element(elementType)
        .clickType(elementValue)
        .extras(indexExtra);
    populateContext(telemetryContext);
    sendReport(telemetryContext, "click", elementName, "USER_ACTION");
  }

  /**
   * Builds exactly the same report as click, action click included, so the two cannot be told
   * apart once sent.
   */
  @Override
  public void customEvent(String elementName, String sectionValue, String elementType,
      String elementValue, List indexExtra) {
    TelemetryUserClickContext telemetryContext =
      new TelemetryUserClickContext().section(sectionValue)
        .element(elementType)
        .clickType(elementValue)
        .extras(indexExtra);
    populateContext(telemetryContext);
    sendReport(telemetryContext, "click", elementName, "USER_ACTION");
  }

  /**
   * Shared by playbackPlay and playbackPause. Protocol is fixed to dash, and position gets the
   * same three-place shift as the timestamp: 90500 becomes 90.500.
   */
  public void trackPlayback(String action, long position, String playlistUrl, String assetId,
      int videoBitrate, int audioBitrate) {
    TelemetryPlaybackContext telemetryContext =
      new TelemetryPlaybackContext().playback_protocol("dash")
        .playlist_url(playlistUrl)
        .asset_id(assetId)
        .playback_video_bitrate(videoBitrate)
        .playback_audio_bitrate(audioBitrate)
        .playback_position(new BigDecimal(position).movePointLeft(3));
    populateContext(telemetryContext);
    sendReport(telemetryContext, action, "/player/playback", "APP_ACTION");
  }

  /**
   * Only the provider name is added; action and component are both login.
   */
  @Override
  public void login(String authProvider) {
    TelemetryUserLoginContext telemetryContext = new TelemetryUserLoginContext();
    telemetryContext.provider(authProvider);
    populateContext(telemetryContext);
    sendReport(telemetryContext, "login", "login", "USER_ACTION");
  }

  /**
   * page becomes the component; the context carries only the common fields from populateContext.
   */
  @Override
  public void pageView(String page, Activity currentActivity) {
    TelemetryUserPageViewContext telemetryContext = new TelemetryUserPageViewContext();
    populateContext(telemetryContext);
    sendReport(telemetryContext, "page_view", page, "USER_ACTION");
  }

  /**
   * Like trackPlayback but adds a buffering type and duration and is always sent as action
   * playback_buffering; position comes last here, unlike trackPlayback.
   */
  public void trackBuffering(String bufferingType, int bufferingTime, String playlistUrl,
      String assetId, int videoBitrate, int audioBitrate, long position) {
    TelemetryPlaybackContext telemetryContext = new TelemetryBufferingContext()
      .playback_buffering_type(bufferingType)
      .duration(bufferingTime)
      .playback_protocol("dash")
      .playlist_url(playlistUrl)
      .asset_id(assetId)
      .playback_video_bitrate(videoBitrate)
      .playback_audio_bitrate(audioBitrate)
      .playback_position(new BigDecimal(position).movePointLeft(3));
    populateContext(telemetryContext);
    sendReport(telemetryContext, "playback_buffering", "/player/playback", "APP_ACTION");
  }

  /**
   * The three buffering callbacks differ only in the type passed on: initial, intermediate or
   * seek.
   */
  @Override
  public void playbackBufferingInitial(int bufferingTime, String playlistUrl, String assetId,
      int videoBitrate, int audioBitrate, long position) {
    trackBuffering("initial", bufferingTime, playlistUrl, assetId, videoBitrate, audioBitrate,
      position);
  }

  @Override
  public void playbackBufferingIntermediate(int bufferingTime, String playlistUrl, String assetId,
      int videoBitrate, int audioBitrate, long position) {
    trackBuffering("intermediate", bufferingTime, playlistUrl, assetId, videoBitrate, audioBitrate,
      position);
  }

  @Override
  public void playbackBufferingSeek(int bufferingTime, String playlistUrl, String assetId,
      int videoBitrate, int audioBitrate, long position) {
    trackBuffering("seek", bufferingTime, playlistUrl, assetId, videoBitrate, audioBitrate,
      position);
  }

  /**
   * audioCode is stored as error_id, variantCode as error_code and errorMessage as error_name; the
   * stack trace travels in the extra rather than the context.
   */
  @Override
  public void playbackError(String audioCode, String errorMessage, int variantCode,
      String playlistUrl, String assetId, String stackTrace) {
    TelemetryPlaybackErrorContext telemetryContext =
      new TelemetryPlaybackErrorContext().playback_protocol("dash")
        .playlist_url(playlistUrl)
        .asset_id(assetId)
        .error_id(audioCode)
        .error_code(variantCode)
        .error_name(errorMessage);
    populateContext(telemetryContext);
    sendReportWithExtra(telemetryContext, "playback_error", "/player/playback", "APP_ERROR",
      stackTrace);
  }

  /**
   * Pause and play differ only in the action name handed to trackPlayback.
   */
  @Override
  public void playbackPause(long position, String playlistUrl, String assetId, int videoBitrate,
      int audioBitrate) {
    trackPlayback("playback_pause", position, playlistUrl, assetId, videoBitrate, audioBitrate);
  }

  @Override
  public void playbackPlay(long position, String playlistUrl, String assetId, int videoBitrate,
      int audioBitrate) {
    trackPlayback("playback_play", position, playlistUrl, assetId, videoBitrate, audioBitrate);
  }

  /**
   * Same shape as login, with action and component signup.
   */
  @Override
  public void signup(String authProvider) {
    TelemetryUserSignupContext telemetryContext = new TelemetryUserSignupContext();
    telemetryContext.provider(authProvider);
    populateContext(telemetryContext);
    sendReport(telemetryContext, "signup", "signup", "USER_ACTION");
  }

  /**
   * Subscribe and unsubscribe share component subscription and differ only in action.
   */
  @Override
  public void subscribeToPackage(String packId) {
    TelemetryUserSubscriptionContext telemetryContext = new TelemetryUserSubscriptionContext();
    telemetryContext.packId(packId);
    populateContext(telemetryContext);
    sendReport(telemetryContext, "subscribe", "subscription", "USER_ACTION");
  }

  @Override
  public void unSubscribeFromPackage(String packId) {
    TelemetryUserSubscriptionContext telemetryContext = new TelemetryUserSubscriptionContext();
    telemetryContext.packId(packId);
    populateContext(telemetryContext);
    sendReport(telemetryContext, "unsubscribe", "subscription", "USER_ACTION");
  }
}
