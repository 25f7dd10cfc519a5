// Minecraft stand-in, not the game.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public abstract boolean canUse();

    public boolean canContinueToUse() { return canUse(); }

    public void start() {
    }

    /** The stand-in's goal selector weighs no flags. */
    public void setFlags(EnumSet<Flag> flags) { }

    public enum Flag { MOVE }
}
