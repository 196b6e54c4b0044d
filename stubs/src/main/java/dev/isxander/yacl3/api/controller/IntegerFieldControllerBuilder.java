/*
 * No range here; create ignores its option.
 */
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/** Stand-in for YACL's integer field: any whole number. */
public final class IntegerFieldControllerBuilder implements ControllerBuilder<Integer> {
    public static IntegerFieldControllerBuilder create(Option<Integer> option) {
        return new IntegerFieldControllerBuilder();
    }

    @Override
    public Integer parse(String text) {
        return Integer.valueOf(text);
    }
}
