/*
 * While a player is gliding, cancels a firework rocket's use and returns PASS whenever the config
 * blocks rockets in the dimension of the level where it is used.
 */
package dev.renviza.mixin;

import dev.renviza.VanillaRebalanceConfig;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FireworkRocketItem.class)
public class FireworkRocketItemMixin {

    @Inject(at = @At(value = "HEAD"), method = {"use"}, cancellable = true)
    private void disableElytraBoost(Level world, Player user, InteractionHand hand,
                                    CallbackInfoReturnable<InteractionResult> cir) {
        // Only use while gliding is checked; a player who is not gliding reaches the vanilla
        // method unchanged.
        if (!user.isFallFlying()) return;

        VanillaRebalanceConfig cfg = VanillaRebalanceConfig.get();
        // A dimension other than these three matches no clause, so rockets stay usable there
        // whatever the settings.
        boolean shouldBlock =
            (world.dimension() == Level.OVERWORLD && cfg.blockFireworkInOverworld) ||
            (world.dimension() == Level.NETHER    && cfg.blockFireworkInNether)    ||
            (world.dimension() == Level.END       && cfg.blockFireworkInEnd);

        if (shouldBlock) {
            // Setting a return value at HEAD skips the whole vanilla method, so no boost happens
            // and no rocket is used up.
            cir.setReturnValue(InteractionResult.PASS);
        }
    }
}
