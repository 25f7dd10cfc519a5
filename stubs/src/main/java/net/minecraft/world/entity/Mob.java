// Minecraft stand-in, not the game.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    /**
     * Not tied to the mob or its level, unlike the game's createNavigation.
     */
    private final PathNavigation navigation = new PathNavigation();
    private boolean bodyArmor;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() {
    }

    @Override
    public void tick() {
        super.tick();
        goalSelector.tick();
    }

    public PathNavigation getNavigation() { return navigation; }

    public boolean isWearingBodyArmor() { return bodyArmor; }

    public void setBodyArmor(boolean bodyArmor) { this.bodyArmor = bodyArmor; }
}
