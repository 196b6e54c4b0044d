/*
 * Unlike YACL's option, this one has no listeners, availability or reset; values change only
 * through requestSet and applyValue.
 */
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for YACL's option: keeps a pending value, read from its getter, that reaches its setter
 * only when applied.
 */
public final class Option<T> {
    private final Component name;
    private final OptionDescription description;
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private ControllerBuilder<T> controller;
    private T pendingValue;

    private Option(Builder<T> builder) {
        name = builder.name;
        description = builder.description;
        getter = builder.getter;
        setter = builder.setter;
        pendingValue = getter.get();
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public Component name() {
        return name;
    }

    public OptionDescription description() {
        return description;
    }

    public ControllerBuilder<T> controller() {
        return controller;
    }

    public T pendingValue() {
        return pendingValue;
    }

    public void requestSet(T value) {
        pendingValue = value;
    }

    public boolean changed() {
        return !Objects.equals(pendingValue, getter.get());
    }

    /** Hands a changed pending value to the setter. */
    public void applyValue() {
        if (changed()) {
            setter.accept(pendingValue);
        }
    }

    public static final class Builder<T> {
        private Component name;
        /**
         * An option built without a description keeps null here, where YACL falls back to an empty
         * description.
         */
        private OptionDescription description;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            this.description = description;
            return this;
        }

        /** The default is what a reset would restore; nothing resets here. */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            Option<T> option = new Option<>(this);
            option.controller = controller.apply(option);
            return option;
        }
    }
}
