// Minecraft stand-in, not the game.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FireworkRocketItem {
    /** A gliding player is boosted along +x, the way the stand-in player faces. */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (!player.isFallFlying()) return InteractionResult.PASS;
        Vec3 movement = player.getDeltaMovement();
        player.setDeltaMovement(movement.x + 1.5, movement.y, movement.z);
        return InteractionResult.SUCCESS;
    }
}
