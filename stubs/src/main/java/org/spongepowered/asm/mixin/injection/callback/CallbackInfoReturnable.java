package org.spongepowered.asm.mixin.injection.callback;

/** Stand-in for Mixin's callback info at a RETURN point: the value being returned. */
public class CallbackInfoReturnable<R> extends CallbackInfo {
    /**
     * This is final with no setter, so handlers can't replace the result, unlike Mixin's
     * setReturnValue.
     */
    private final R returnValue;

    public CallbackInfoReturnable(R returnValue) {
        this.returnValue = returnValue;
    }

    public R getReturnValue() {
        return returnValue;
    }
}
