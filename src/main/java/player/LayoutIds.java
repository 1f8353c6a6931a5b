/*
 * Holds three R.layout ids as its own constants, each the same int as its R entry.
 */
package player;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under LayoutIds.
 */
public final class LayoutIds {
    public static final int activity_player_test = R.layout.activity_player_test;
    public static final int bradatra_player_view = R.layout.bradatra_player_view;
    public static final int track_picker_row = R.layout.track_picker_row;
}
