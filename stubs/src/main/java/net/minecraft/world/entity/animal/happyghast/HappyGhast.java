// Minecraft stand-in, not the game.
package net.minecraft.world.entity.animal.happyghast;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class HappyGhast extends Mob {
    public HappyGhast(EntityType<? extends HappyGhast> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return new AttributeSupplier.Builder()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.FLYING_SPEED, 0.05)
                .add(Attributes.MOVEMENT_SPEED, 0.05);
    }

    /**
     * Adds no goals, unlike the game's happy ghast.
     */
    @Override
    protected void registerGoals() {
    }
}
