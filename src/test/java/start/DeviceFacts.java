/*
 * Makes the host look to the app as a phone would. apply stores an HTTP agent, an active and
 * connected Wi-Fi network with unmetered internet capabilities, and free space for the files
 * directory. decoders registers two fake decoders, both in Robolectric's codec list and in its
 * codec shadow. AppStart and TestHost both call apply before the app's first activity is built.
 * decoders is for tests that play media only.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/**
 * Facts a device always gives, which Robolectric's host leaves unset: the HTTP agent string and an
 * active, connected Wi-Fi network with its type name and its capabilities (unmetered), and storage
 * with free space (2 GB of 4) for the app's files. The start and the tests set them this way.
 */
public final class DeviceFacts {
    private DeviceFacts() {
    }

    public static void apply(Application app) {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is written by reflection into the platform class's field, because
        // newInstance takes no name; the field name must match that class.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        // The capabilities are attached to the network the manager reports as active.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The arguments are block count, free blocks and available blocks. With Robolectric's
        // 4,096-byte blocks, 1,048,576 blocks make 4 GB in all, and 524,288 make 2 GB both free
        // and available.
        ShadowStatFs.registerStats(app.getFilesDir(), 1 << 20, 1 << 19, 1 << 19);
    }

    /**
     * The device's decoders for the streams it plays (H.264, AAC), run by Robolectric's codec: a
     * picture's bytes as they come, an AAC frame's 1024 samples (16-bit) as silence. Only a test that
     * plays media through them adds them: Robolectric's audio track takes the decoded sound at once,
     * so the player's clock then runs by the data, not by the main looper's clock. The list of codecs
     * Robolectric keeps ends with the test; media3's list of them is read anew.
     */
    public static void decoders() {
        // Robolectric's list is emptied first, so calling this twice does not register each
        // decoder twice. media3's cached decoder lookups are then cleared, so they are read from
        // the new list.
        ShadowMediaCodecList.reset();
        MediaCodecUtil.clearDecoderInfoCache();
        decoder("c2.android.avc.decoder", MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080),
                MediaCodecInfo.CodecProfileLevel.AVCProfileHigh, MediaCodecInfo.CodecProfileLevel.AVCLevel51, (in, out) -> out.put(in));
        decoder("c2.android.aac.decoder", MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2),
                MediaCodecInfo.CodecProfileLevel.AACObjectLC, 0, (in, out) -> out.put(new byte[2048]));
    }

    private static void decoder(String name, MediaFormat format, int profile, int level, ShadowMediaCodec.CodecConfig.Codec codec) {
        MediaCodecInfo.CodecProfileLevel profileLevel = new MediaCodecInfo.CodecProfileLevel();
        profileLevel.profile = profile;
        profileLevel.level = level;
        MediaCodecInfoBuilder.CodecCapabilitiesBuilder capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {profileLevel});
        // Only the video format carries a width, so only the AVC decoder gets a color format.
        if (format.containsKey(MediaFormat.KEY_WIDTH)) {
            capabilities.setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible});
        }
        // Input and output buffers are 65,536 bytes each. The name links this shadow codec to the
        // list entry added next, so both use the same string.
        ShadowMediaCodec.addDecoder(name, new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16, codec));
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsSoftwareOnly(true)
                .setCapabilities(capabilities.build()).build());
    }
}
