/*
 * create ignores its option; parse clamps to the range, then rounds to the nearest step from min.
 */
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/** Stand-in for YACL's integer slider: a whole number kept in its range, on its steps. */
public final class IntegerSliderControllerBuilder implements ControllerBuilder<Integer> {
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;
    private int step = 1;

    public static IntegerSliderControllerBuilder create(Option<Integer> option) {
        return new IntegerSliderControllerBuilder();
    }

    public IntegerSliderControllerBuilder range(int min, int max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public IntegerSliderControllerBuilder step(int step) {
        this.step = step;
        return this;
    }

    @Override
    public Integer parse(String text) {
        int value = Math.max(min, Math.min(max, Integer.parseInt(text)));
        return min + Math.round((value - min) / (float) step) * step;
    }
}
