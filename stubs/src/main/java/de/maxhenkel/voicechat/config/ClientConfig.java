/*
 * Settings live only in memory here, with no config file behind them.
 */
package de.maxhenkel.voicechat.config;

import de.maxhenkel.voicechat.voice.client.GroupPlayerIconOrientation;

/** Stand-in for the voice chat mod's client config: the group HUD settings, plain values to set. */
public class ClientConfig {
    public final ConfigEntry<Boolean> showGroupHud = new ConfigEntry<>(true);
    public final ConfigEntry<Boolean> showOwnGroupIcon = new ConfigEntry<>(true);
    public final ConfigEntry<Double> groupHudIconScale = new ConfigEntry<>(1.0);
    public final ConfigEntry<Integer> groupPlayerIconPosX = new ConfigEntry<>(4);
    public final ConfigEntry<Integer> groupPlayerIconPosY = new ConfigEntry<>(4);
    public final ConfigEntry<GroupPlayerIconOrientation> groupPlayerIconOrientation =
            new ConfigEntry<>(GroupPlayerIconOrientation.VERTICAL);

    public static final class ConfigEntry<T> {
        private T value;

        ConfigEntry(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }
}
