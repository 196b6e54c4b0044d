/*
 * Voice chat plugin whose initialize call sets the IntegrationState flag that the HUD overlay in
 * VoicechatNames waits for.
 */
package dev.lorretro.voicechatNames;

import de.maxhenkel.voicechat.api.VoicechatApi;
import de.maxhenkel.voicechat.api.VoicechatPlugin;

public class VoicechatNamesPlugin implements VoicechatPlugin {
	@Override
	public String getPluginId() {
		return "voicechat-names";
	}

	@Override
	public void initialize(VoicechatApi api) {
		IntegrationState.setVoicechatReady(true);
	}
}
