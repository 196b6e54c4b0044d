package net.neoforged.neoforge.registries;

/** Stand-in for NeoForge's deferred holder: bound to its value when the registry event runs. */
public class DeferredHolder<R, T extends R> {
    final String id;
    private T value;

    DeferredHolder(String id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    void bind(Object value) {
        this.value = (T) value;
    }

    public T get() {
        if (value == null) {
            throw new IllegalStateException("Trying to access unbound value: " + id);
        }
        return value;
    }
}
