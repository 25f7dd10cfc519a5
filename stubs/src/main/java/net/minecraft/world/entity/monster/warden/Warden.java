// Minecraft stand-in, not the game.
package net.minecraft.world.entity.monster.warden;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Warden extends Mob {
    public Warden(EntityType<? extends Warden> type, Level level) {
        super(type, level);
        maxHealth = (float) createAttributes().getValue(Attributes.MAX_HEALTH);
        setHealth(maxHealth);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return new AttributeSupplier.Builder()
                .add(Attributes.MAX_HEALTH, 500.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    /**
     * Runs none of the game's warden tick logic, such as anger and sonic boom.
     */
    @Override
    public void tick() { super.tick(); }
}
