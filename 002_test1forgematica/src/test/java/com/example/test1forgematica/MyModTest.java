/*
 * Loads the mod through StandInHost and checks that its only registered item is the forgematica
 * stick and that MyMod.FORGEMATICA_STICK resolves to that same object.
 */
package com.example.test1forgematica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.neoforged.fml.StandInHost;

import org.junit.jupiter.api.Test;

class MyModTest {
    @Test
    void registersTheForgematicaStick() throws Exception {
        Map<String, Object> items = StandInHost.load(MyMod.class.getName()).registries.get(Registries.ITEM);
        assertEquals(List.of("test1forgematica:forgematica_stick"), List.copyOf(items.keySet()));
        assertSame(items.get("test1forgematica:forgematica_stick"), MyMod.FORGEMATICA_STICK.get());
    }
}
