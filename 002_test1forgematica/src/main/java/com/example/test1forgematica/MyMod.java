package com.example.test1forgematica;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * 主模组类:
 * - 使用 @Mod 注解注册模组。
 * - 在构造函数中，将物品注册到 NeoForge 的总线上。
 * - 使用 DeferredRegister 来注册物品。
 */
@Mod(MyMod.MODID)
public class MyMod {
    public static final String MODID = "test1forgematica";

    // DeferredRegister 用于物品:
    // 用于在后期加载阶段注册物品。
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    // 注册物品:
    // 创建一个简单的物品 "forgematica_stick" 并通过 DeferredRegister 进行注册。
    public static final DeferredItem<Item> FORGEMATICA_STICK = ITEMS.register("forgematica_stick",
            () -> new Item(new Item.Properties()));

    /**
     * NeoForge passes the mod event bus to this constructor; ITEMS must be attached here so its
     * registry event fires, otherwise FORGEMATICA_STICK never gets registered and resolving it
     * fails.
     */
    public MyMod(IEventBus modEventBus) {
        // 注册物品:
        // 通过 modEventBus 将物品注册监听器绑定到事件总线上，
        // 确保物品能在正确的时机进行注册。
        ITEMS.register(modEventBus);
    }
}
