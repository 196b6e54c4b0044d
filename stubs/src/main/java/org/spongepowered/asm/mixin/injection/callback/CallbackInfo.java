package org.spongepowered.asm.mixin.injection.callback;

/** Stand-in for Mixin's callback info handed to an injection handler. */
public class CallbackInfo {
}
