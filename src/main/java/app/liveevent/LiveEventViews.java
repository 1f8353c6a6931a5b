/*
 * Binds live-event badges and airing-time views for a playable, and starts catch-up playback.
 * bindLiveEventIcon compares the current UTC time with the playable's start time and catch-up
 * stop, both in epoch seconds, to pick one state: ended, live with a progress bar, live, airing
 * later today, or a future date. playViewable finds a playable on a video viewable or a channel
 * and passes it to launchCatchup. That method starts the player only for live events that have an
 * entitlement and whose start has passed. The singleton keeps no state of its own.
 */
package app.liveevent;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.details.DetailsMapper;
import app.details.PlaybackMetadata;
import app.di.ViewIds;
import app.extensions.ViewExtensionsKt;
import app.localization.LocalizationExtensionsKt;
import app.misc.DrawableRes;
import app.misc.StringIds;
import playback.ViewableType;
import kotlin.jvm.internal.Intrinsics;
import app.services.ServiceLocator;
import app.ui.binding.LocaleProvider;
import app.ui.util.AppContextKt;

import com.bradatra.android.mamo.api.model.Playable;
import com.bradatra.android.mamo.api.model.PlayableKind;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;
import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import player2.PlayerProperties;

public final class LiveEventViews {
   public static final LiveEventViews INSTANCE = new LiveEventViews();

   // Applies the defaults of the optional parameters whose bits are set in the mask.
   public static void bindLiveEventIcon$default(LiveEventViews views, TextView liveEventIcon, LinearLayout airTimeContainer, Playable playable, LinearLayout progressContainer, boolean showAiringTime, int mask, Object marker) {
      // Mask bit 8 defaults progressContainer to null and bit 16 defaults showAiringTime to false;
      // the marker argument is never read.
      if((mask & 8) != 0) {
         progressContainer = null;
      }

      if((mask & 16) != 0) {
         showAiringTime = false;
      }

      views.bindLiveEventIcon(liveEventIcon, airTimeContainer, playable, progressContainer, showAiringTime);
   }

   public final void launchCatchup(Playable playable, Context context, ViewableInterface viewable) {
      if(playable.getKind() == PlayableKind.LIVE_EVENT && ModelExtensionsKt.hasEntitlement(viewable)) {
         Number startTimeUtc = playable.getStartTimeUtc();
         if(startTimeUtc != null) {
            // The start time is read in seconds and narrowed to int before it is turned into
            // milliseconds.
            int startSeconds = startTimeUtc.intValue();
            long startMillis = TimeUnit.SECONDS.toMillis((long)startSeconds);
            // Playback starts only once the start time has passed; the catch-up stop is not
            // checked here, so an event whose catch-up window has ended still launches.
            if(Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() > startMillis) {
               // Mask 4 gives the third argument of mapViewable its default value; a null mapping
               // starts nothing.
               PlaybackMetadata metadata = DetailsMapper.mapViewable$default(DetailsMapper.INSTANCE, context, viewable, null, 4, null);
               if(metadata != null) {
                  String viewableId;
                  // A null viewable id becomes an empty string in the player properties, and
                  // broadcasts pass no playable id; mask 24 gives the fourth and fifth
                  // PlayerProperties arguments their defaults.
                  AppContextKt.startPlayer(context, metadata.getViewableId(),
                        new PlayerProperties(metadata.getType(), (viewableId = metadata.getViewableId()) == null ? "" : viewableId,
                              metadata.getType() != ViewableType.BROADCAST ? metadata.getPlayableId() : null, null, null, 24, null),
                        viewable.getTypeName());
               }
            }
         }
      }

   }

   public final void bindLiveEventIcon(TextView liveEventIcon, LinearLayout airTimeContainer, Playable playable, LinearLayout progressContainer, boolean showAiringTime) {
      // Stays non-null when the catch-up branch fully handled the icon; null falls back to the plain live state.
      Object result = progressContainer;
      Intrinsics.checkNotNullParameter(liveEventIcon, "liveEventIcon");
      Intrinsics.checkNotNullParameter(airTimeContainer, "airTimeContainer");
      // A null playable, another kind, or a null start time leaves every view as it was.
      if(playable != null && playable.getKind() == PlayableKind.LIVE_EVENT) {
         Number startTimeUtc = playable.getStartTimeUtc();
         if(startTimeUtc != null) {
            int startSeconds = startTimeUtc.intValue();
            ViewExtensionsKt.setVisibleOrGone(liveEventIcon, true);
            TimeUnit seconds = TimeUnit.SECONDS;
            long startMillis = seconds.toMillis((long)startSeconds);
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Next UTC midnight is fetched up front but used only in the not-yet-started branch,
            // where it is checked for null.
            Long endOfDayMillis = LocaleProvider.getTomorrowMidnightMillis("UTC");
            if(now.getTimeInMillis() > startMillis) {
               Number catchupStop = playable.getCatchupStop();
               // With no catch-up stop, control skips to the plain live state below.
               if(catchupStop != null) {
                  long stopMillis = seconds.toMillis(catchupStop.longValue());
                  // Past the catch-up stop the badge uses the upcoming drawable with the ended
                  // text, and the air time is hidden.
                  if(now.getTimeInMillis() > stopMillis) {
                     liveEventIcon.setBackgroundResource(DrawableRes.ic_live_event_upcoming);
                     Context context = liveEventIcon.getContext();
                     Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                     liveEventIcon.setText(LocalizationExtensionsKt.getLocalizedString(context, StringIds.viewable_live_event_live_ended));
                     ViewExtensionsKt.setVisibleOrGone(airTimeContainer, false);
                     result = Unit.INSTANCE;
                  } else {
                     liveEventIcon.setBackgroundResource(DrawableRes.ic_live_event);
                     Context context = liveEventIcon.getContext();
                     Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                     liveEventIcon.setText(LocalizationExtensionsKt.getLocalizedString(context, StringIds.viewable_live_event_live));
                     ViewExtensionsKt.setVisibleOrGone(airTimeContainer, false);
                     if(progressContainer != null) {
                        ViewExtensionsKt.setVisibleOrGone(progressContainer, true);
                        // Elapsed share of the window: start 0, stop 3600000 ms, now 900000 ms
                        // gives 100 - 2700000/3600000*100 = 25.
                        int progress = (int)(100.0D - (double)(stopMillis - now.getTimeInMillis()) / (double)(stopMillis - startMillis) * 100.0D);
                        ProgressBar progressBar = (ProgressBar)progressContainer.findViewById(ViewIds.liveEventProgress);
                        if(progressBar != null) {
                           progressBar.setProgress(progress);
                        }

                        TimeUnit milliseconds = TimeUnit.MILLISECONDS;
                        // toMinutes truncates, so with 45000 ms left this gives 0 and the else
                        // branch shows 45 seconds instead.
                        long minutesLeft = milliseconds.toMinutes(stopMillis - now.getTimeInMillis());
                        if(minutesLeft > 0L) {
                           BradatraTextView remainingTime = (BradatraTextView)progressContainer.findViewById(ViewIds.liveEventRemainingTime);
                           if(remainingTime != null) {
                              Context remainingContext = remainingTime.getContext();
                              Intrinsics.checkNotNullExpressionValue(remainingContext, "getContext(...)");
                              remainingTime.setText(minutesLeft + " " + LocalizationExtensionsKt.getLocalizedString(remainingContext, StringIds.viewable_live_event_minutes_left));
                           }
                        } else {
                           long secondsLeft = milliseconds.toSeconds(stopMillis - now.getTimeInMillis());
                           BradatraTextView remainingTime = (BradatraTextView)progressContainer.findViewById(ViewIds.liveEventRemainingTime);
                           if(remainingTime != null) {
                              Context remainingContext = remainingTime.getContext();
                              Intrinsics.checkNotNullExpressionValue(remainingContext, "getContext(...)");
                              remainingTime.setText(secondsLeft + " " + LocalizationExtensionsKt.getLocalizedString(remainingContext, StringIds.viewable_live_event_seconds_left));
                           }
                        }
                     } else {
                        // Without a progress container, the null result sends control on to the
                        // plain live block, which sets the same live badge.
                        result = null;
                     }
                  }

                  // Result stays non-null after the ended state or after the progress branch,
                  // where it still holds the container, so those cases stop here.
                  if(result != null) {
                     return;
                  }
               }

               liveEventIcon.setBackgroundResource(DrawableRes.ic_live_event);
               Context context = liveEventIcon.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
               liveEventIcon.setText(LocalizationExtensionsKt.getLocalizedString(context, StringIds.viewable_live_event_live));
               ViewExtensionsKt.setVisibleOrGone(airTimeContainer, false);
            } else {
               Intrinsics.checkNotNull(endOfDayMillis);
               // The start is still ahead but before next UTC midnight, so the badge reads today
               // and shows the airing time and clock; a start exactly equal to now fails this test
               // and is shown as a future date.
               if(startMillis < endOfDayMillis.longValue() && startMillis > now.getTimeInMillis()) {
                  liveEventIcon.setBackgroundResource(DrawableRes.ic_live_event_upcoming);
                  Context context = liveEventIcon.getContext();
                  Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                  liveEventIcon.setText(LocalizationExtensionsKt.getLocalizedString(context, StringIds.viewable_live_event_today));
                  ViewExtensionsKt.setVisibleOrGone(airTimeContainer, true);
                  // Expects the container to hold the airing-time text and clock views; time style
                  // 3 is DateFormat.SHORT in the service locale.
                  TextView airingTime = (BradatraTextView)airTimeContainer.findViewById(ViewIds.airingTime);
                  Context containerContext = airTimeContainer.getContext();
                  Intrinsics.checkNotNullExpressionValue(containerContext, "getContext(...)");
                  airingTime.setText(LocalizationExtensionsKt.getLocalizedString(containerContext, StringIds.viewable_live_event_airing_at) + " " + DateFormat.getTimeInstance(3, ServiceLocator.getLocale()).format(Long.valueOf(startMillis)));
                  ((LiveAnalogClock)airTimeContainer.findViewById(ViewIds.airingClock)).setClock(startMillis);
                  return;
               }

               // Later days hide the air time unless the caller asks for it with showAiringTime.
               ViewExtensionsKt.setVisibleOrGone(airTimeContainer, false);
               if(showAiringTime) {
                  ViewExtensionsKt.setVisibleOrGone(airTimeContainer, true);
                  TextView airingTime = (BradatraTextView)airTimeContainer.findViewById(ViewIds.airingTime);
                  Context containerContext = airTimeContainer.getContext();
                  Intrinsics.checkNotNullExpressionValue(containerContext, "getContext(...)");
                  airingTime.setText(LocalizationExtensionsKt.getLocalizedString(containerContext, StringIds.viewable_live_event_airing_at) + " " + DateFormat.getTimeInstance(3, ServiceLocator.getLocale()).format(Long.valueOf(startMillis)));
                  ((LiveAnalogClock)airTimeContainer.findViewById(ViewIds.airingClock)).setClock(startMillis);
               }

               liveEventIcon.setBackgroundResource(DrawableRes.ic_live_event_upcoming);
               // The badge text becomes the start date as day and month.
               liveEventIcon.setText(LocaleProvider.formatDayMonth(startMillis));
            }
         }
      }

   }

   public final void playViewable(Context context, ViewableInterface viewable) {
      Intrinsics.checkNotNullParameter(context, "context");
      Playable defaultPlayable;
      // A video viewable uses its default playable and a channel uses its own; a null playable
      // returns quietly, and any other type is logged and ignored.
      if(viewable instanceof ViewableInterface.VideoViewable) {
         defaultPlayable = ((ViewableInterface.VideoViewable)viewable).getDefaultPlayable();
         if(defaultPlayable == null) {
            return;
         }
      } else {
         if(!(viewable instanceof ViewableInterface.Channel)) {
            Log.e(LiveEventViews.class.getSimpleName(), "this viewable is not supported");
            return;
         }

         defaultPlayable = ((ViewableInterface.Channel)viewable).getPlayable();
         if(defaultPlayable == null) {
            return;
         }
      }

      // Calls through INSTANCE, the same object as this singleton.
      INSTANCE.launchCatchup(defaultPlayable, context, viewable);
   }
}
