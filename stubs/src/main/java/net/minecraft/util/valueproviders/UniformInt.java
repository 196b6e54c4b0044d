package net.minecraft.util.valueproviders;

/** Stand-in for Minecraft's uniform integer range, both ends included. */
public record UniformInt(int min, int max) {
    public static UniformInt of(int min, int max) {
        return new UniformInt(min, max);
    }
}
