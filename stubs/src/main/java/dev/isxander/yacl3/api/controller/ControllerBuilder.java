package dev.isxander.yacl3.api.controller;

/**
 * Stand-in for YACL's controller builder. With no widgets here, a controller is what turns typed
 * text into an option value, within its bounds, and a value back into text.
 */
public interface ControllerBuilder<T> {
    T parse(String text);

    default String format(T value) {
        return String.valueOf(value);
    }
}
