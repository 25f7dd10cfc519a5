/*
 * Gives each warden a purple boss bar, shown to players within 64 blocks while warden changes are
 * on. The bar is made lazily on the first server-side tick and kept in a field of that warden.
 * Each tick sets its progress from health, adds players in range and removes those out of range.
 * Turning the option off clears the bar's viewers and drops it, so a fresh bar is built if the
 * option is turned back on.
 */
package dev.renviza.mixin;

import dev.renviza.VanillaRebalanceConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Warden.class)
public abstract class WardenBossBarMixin extends LivingEntity {
    @Unique
    private ServerBossEvent bossEvent;

    protected WardenBossBarMixin(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Unique
    private ServerBossEvent getOrCreateBossEvent() {
        if (this.bossEvent == null) {
            // The warden's UUID is used as the bar's id, giving each warden its own bar.
            this.bossEvent = new ServerBossEvent(getUUID(),
                Component.translatable("entity.minecraft.warden"),
                BossEvent.BossBarColor.PURPLE,
                BossEvent.BossBarOverlay.PROGRESS);
        }
        return this.bossEvent;
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void tickBossBar(CallbackInfo ci) {
        if (!VanillaRebalanceConfig.get().wardenChanges) {
            if (this.bossEvent != null) {
                this.bossEvent.removeAllPlayers();
                this.bossEvent = null;
            }
            return;
        }
        // Boss bars are server objects, so a warden on the client side stops here.
        if (!(this.level() instanceof ServerLevel serverLevel)) return;

        ServerBossEvent bar = getOrCreateBossEvent();
        // A removed warden hides the bar from all viewers but keeps the object in the field.
        if (this.isRemoved()) { bar.removeAllPlayers(); return; }

        // Progress is a fraction of full health; 60 of 100 health gives 0.6.
        bar.setProgress(this.getHealth() / this.getMaxHealth());
        List<ServerPlayer> nearby = serverLevel.getPlayers(p -> p.distanceTo(this) <= 64.0F);
        Set<ServerPlayer> nearbySet = new HashSet<>(nearby);
        nearby.forEach(bar::addPlayer);
        // A copy is iterated because removePlayer changes the player collection being read;
        // nearbySet keeps each lookup from scanning the list.
        List.copyOf(bar.getPlayers()).stream()
            .filter(p -> !nearbySet.contains(p))
            .forEach(bar::removePlayer);
    }
}
