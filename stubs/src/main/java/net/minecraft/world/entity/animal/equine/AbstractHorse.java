// Minecraft stand-in, not the game.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Mob {
    private boolean tamed, saddled;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }

    /**
     * Adds no goals, whereas the game's horses register several, such as panicking and wandering.
     */
    @Override
    protected void registerGoals() {
    }

    public boolean isTamed() { return tamed; }

    public void setTamed(boolean tamed) { this.tamed = tamed; }

    public boolean isSaddled() { return saddled; }

    public void setSaddled(boolean saddled) { this.saddled = saddled; }
}
