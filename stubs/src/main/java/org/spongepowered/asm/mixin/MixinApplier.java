/*
 * Runs matching @Inject handlers by reflection when a target calls head or atReturn, where Mixin
 * weaves them into bytecode.
 */
package org.spongepowered.asm.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Stand-in for Mixin's weaving, which can't be had here: a stand-in target method calls this at
 * its HEAD and RETURN points, and it runs the matching static @Inject handlers of the mixin
 * classes listed in the mixin configs that fabric.mod.json names.
 */
public final class MixinApplier {
    private static List<Class<?>> mixins;

    private MixinApplier() {
    }

    public static void head(Class<?> target, String method, Object... args) {
        inject(target, method, "HEAD", new CallbackInfo(), args);
    }

    public static <R> R atReturn(Class<?> target, String method, R value, Object... args) {
        CallbackInfoReturnable<R> info = new CallbackInfoReturnable<>(value);
        inject(target, method, "RETURN", info, args);
        return info.getReturnValue();
    }

    private static synchronized List<Class<?>> mixins() {
        if (mixins == null) {
            mixins = new ArrayList<>();
            FabricLoader loader = FabricLoader.getInstance();
            for (JsonObject mod : loader.getMods()) {
                for (JsonElement configName : mod.has("mixins") ? mod.getAsJsonArray("mixins") : List.<JsonElement>of()) {
                    JsonObject config = loader.readJson(configName.getAsString());
                    // Client mixins load here in every environment and any server list is ignored,
                    // whereas Mixin applies each list only on its own side.
                    for (String side : List.of("mixins", "client")) {
                        if (config.has(side)) {
                            for (JsonElement name : config.getAsJsonArray(side)) {
                                mixins.add(loader.loadClass(config.get("package").getAsString() + "." + name.getAsString()));
                            }
                        }
                    }
                }
            }
        }
        return mixins;
    }

    private static void inject(Class<?> target, String method, String point, CallbackInfo info, Object[] args) {
        for (Class<?> mixin : mixins()) {
            if (!Arrays.asList(mixin.getAnnotation(Mixin.class).value()).contains(target)) {
                continue;
            }
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject == null || !Arrays.asList(inject.method()).contains(method)
                        || Arrays.stream(inject.at()).noneMatch(at -> at.value().equals(point))) {
                    continue;
                }
                Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
                handlerArgs[args.length] = info;
                try {
                    handler.setAccessible(true);
                    // Only static handlers can run here, with a null receiver.
                    handler.invoke(null, handlerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
