// Minecraft stand-in, not the game.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private final List<LivingEntity> passengers = new ArrayList<>();
    private final Map<MobEffects, MobEffectInstance> effects = new EnumMap<>(MobEffects.class);
    protected float maxHealth = 20.0F;
    private float health = maxHealth;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private double x, y, z;
    private boolean fallFlying, totemInHand, removed;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { this.level = level; }

    public UUID getUUID() { return uuid; }

    public Level level() { return level; }

    /**
     * Only runs travel with zero input, so movement stays as it is; the game's tick also runs
     * physics, effects and damage.
     */
    public void tick() { travel(new Vec3(0, 0, 0)); }

    public void discard() { removed = true; }

    public boolean isRemoved() { return removed; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float distanceTo(LivingEntity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public boolean startRiding(LivingEntity vehicle) { return vehicle.passengers.add(this); }

    public boolean isVehicle() { return !passengers.isEmpty(); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }

    public float getMaxHealth() { return maxHealth; }

    public boolean canBeAffected(MobEffectInstance effect) { return true; }

    public boolean addEffect(MobEffectInstance effect) {
        if (!canBeAffected(effect)) return false;
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean hasEffect(MobEffects effect) { return effects.containsKey(effect); }

    public MobEffectInstance getEffect(MobEffects effect) { return effects.get(effect); }

    public boolean removeEffect(MobEffects effect) { return effects.remove(effect) != null; }

    public void setTotemInHand(boolean totemInHand) { this.totemInHand = totemInHand; }

    /**
     * No armour, invulnerability or death here: at zero health the entity stays, and only a held
     * totem resets it, where the game would kill it.
     */
    public void hurt(DamageSource source, float amount) {
        setHealth(health - amount);
        if (health <= 0.0F) checkTotemDeathProtection(source);
    }

    private boolean checkTotemDeathProtection(DamageSource source) {
        if (!totemInHand) return false;
        totemInHand = false;
        setHealth(1.0F);
        effects.clear();
        addEffect(new MobEffectInstance(MobEffects.REGENERATION, 900, 1));
        addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 100, 1));
        addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 800, 0));
        return true;
    }

    public boolean isFallFlying() { return fallFlying; }

    public void setFallFlying(boolean fallFlying) { this.fallFlying = fallFlying; }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    /**
     * Input is added straight to the motion, with no gravity or drag, unlike the game.
     */
    public void travel(Vec3 input) {
        setDeltaMovement(deltaMovement.x + input.x, deltaMovement.y + input.y, deltaMovement.z + input.z);
    }
}
