package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.UniformInt;

/** Stand-in for Minecraft's ore block that drops experience in a range when mined. */
public class DropExperienceBlock extends Block {
    private final UniformInt xpRange;

    public DropExperienceBlock(UniformInt xpRange, Properties properties) {
        super(properties);
        this.xpRange = xpRange;
    }

    public UniformInt xpRange() {
        return xpRange;
    }
}
