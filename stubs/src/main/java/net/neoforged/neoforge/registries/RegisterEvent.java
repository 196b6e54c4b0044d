package net.neoforged.neoforge.registries;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's registry event, fired on the mod bus once for each registry. */
public class RegisterEvent extends Event {
    private final ResourceKey registryKey;
    private final Map<String, Object> registry;

    public RegisterEvent(ResourceKey registryKey, Map<String, Object> registry) {
        this.registryKey = registryKey;
        this.registry = registry;
    }

    public ResourceKey getRegistryKey() {
        return registryKey;
    }

    /**
     * No duplicate-id check here, unlike Minecraft's registries, which reject an id registered
     * twice.
     */
    public void register(String id, Object value) {
        registry.put(id, value);
        if (value instanceof BlockItem blockItem) {
            Item.BY_BLOCK.put(blockItem.getBlock(), blockItem);
        }
    }
}
