// Minecraft stand-in, not the game.
package net.minecraft.world.entity.animal.camel;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.level.Level;

public class Camel extends AbstractHorse {
    private final Brain brain = new Brain();

    public Camel(EntityType<? extends Camel> type, Level level) { super(type, level); }

    public Brain getBrain() { return brain; }

    @Override
    public void tick() { super.tick(); }
}
