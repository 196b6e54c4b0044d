/*
 * Process-wide flag telling the HUD overlay whether the voice chat plugin has initialized;
 * volatile so writes from another thread become visible.
 */
package dev.lorretro.voicechatNames;

public final class IntegrationState {
    private static volatile boolean voicechatReady = false;

    private IntegrationState() {
    }

    public static boolean isVoicechatReady() {
        return voicechatReady;
    }

    public static void setVoicechatReady(boolean ready) {
        voicechatReady = ready;
    }
}
