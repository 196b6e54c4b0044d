/*
 * Holds the latest head entries and side shared with the HUD overlay. update swaps in a fresh
 * unmodifiable copy, so a reader holding the old list is unaffected by later updates.
 */
package dev.lorretro.voicechatNames.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpeakingHeadsState {
	private static final GroupNameRenderer.Side DEFAULT_SIDE = GroupNameRenderer.Side.AUTO;
	private static volatile GroupNameRenderer.Side side = DEFAULT_SIDE;
	private static volatile List<GroupNameRenderer.HeadEntry> heads = Collections.emptyList();

	private SpeakingHeadsState() {
	}

	public static GroupNameRenderer.Side getSide() {
		return side;
	}

	public static List<GroupNameRenderer.HeadEntry> getHeads() {
		return heads;
	}

	public static void update(GroupNameRenderer.Side s, List<GroupNameRenderer.HeadEntry> list) {
		// A null side resets to AUTO, and a null or empty list becomes the shared empty list.
		side = s == null ? DEFAULT_SIDE : s;
		if (list == null || list.isEmpty()) {
			heads = Collections.emptyList();
		} else {
			heads = Collections.unmodifiableList(new ArrayList<>(list));
		}
	}
}
