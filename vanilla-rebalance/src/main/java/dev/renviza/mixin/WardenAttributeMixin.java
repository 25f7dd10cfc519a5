/*
 * When warden changes are enabled, sets the warden's base max health to 100 on the attribute
 * builder that createAttributes returns.
 */
package dev.renviza.mixin;

import dev.renviza.VanillaRebalanceConfig;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.warden.Warden;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Warden.class)
public class WardenAttributeMixin {
    @Inject(method = "createAttributes", at = @At("RETURN"))
    private static void reduceHealth(CallbackInfoReturnable<AttributeSupplier.Builder> cir) {
        // The config is read only while createAttributes runs, so turning the option on or off
        // later does not change a builder that has already been made.
        if (VanillaRebalanceConfig.get().wardenChanges) {
            cir.getReturnValue().add(Attributes.MAX_HEALTH, 100.0);
        }
    }
}
