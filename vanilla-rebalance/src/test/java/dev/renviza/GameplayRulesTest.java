package dev.renviza;

import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.renviza.VanillaRebalanceConfig.TotemMode;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class GameplayRulesTest {
    /**
     * JUnit builds a new test instance per method by default, so this fetches the current shared
     * object each time, following any load() that replaced it.
     */
    private final VanillaRebalanceConfig config = VanillaRebalanceConfig.get();
    private final ServerLevel overworld = new ServerLevel(Level.OVERWORLD);

    @Test
    void rocketsDoNotBoostGlidersWhereTheirDimensionIsBlocked() {
        config.blockFireworkInNether = true;
        config.blockFireworkInEnd = false;
        Player inNether = glider(new ServerLevel(Level.NETHER));
        Player inEnd = glider(new ServerLevel(Level.END));
        assertEquals(InteractionResult.PASS, new FireworkRocketItem().use(inNether.level(), inNether, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.SUCCESS, new FireworkRocketItem().use(inEnd.level(), inEnd, InteractionHand.MAIN_HAND));
        assertEquals(List.of(0.0, 1.5), List.of(inNether.getDeltaMovement().x, inEnd.getDeltaMovement().x));
    }

    @Test
    void glidingHorizontalSpeedIsCappedKeepingDirectionAndFall() {
        Player gliding = glider(overworld);
        Player walking = new Player(overworld);
        List.of(gliding, walking).forEach(player -> {
            // Horizontal speed starts at 5 from (3, 4). The cap scales both axes by 0.36 to 1.08
            // and 1.44, a speed of 1.8 since 1.08² + 1.44² = 3.24, while y stays -0.5 and the
            // walking player keeps 3.0.
            player.setDeltaMovement(3.0, -0.5, 4.0);
            player.tick();
        });
        Vec3 capped = gliding.getDeltaMovement();
        assertArrayEquals(new double[] {1.08, -0.5, 1.44, 3.0}, new double[] {capped.x, capped.y, capped.z, walking.getDeltaMovement().x}, 1e-9);
    }

    @Test
    void saddledCamelWithoutRiderForgetsWhereItWalks() {
        config.preventMountWandering = true;
        Camel camel = new Camel(null, overworld);
        camel.setSaddled(true);
        // Saddled but unridden, one tick drops the walk target; once a player rides it, the same
        // tick keeps it.
        assertFalse(remembersWalkTargetAfterTick(camel));
        new Player(overworld).startRiding(camel);
        assertTrue(remembersWalkTargetAfterTick(camel));
    }

    @Test
    void tamedSaddledHorseWithoutRiderStops() {
        config.preventMountWandering = true;
        AbstractHorse ridden = horse(true);
        new Player(overworld).startRiding(ridden);
        // Only the tamed, saddled, unridden horse stops; an untamed horse and a ridden one keep
        // following their path.
        assertFalse(keepsMoving(horse(true)));
        assertTrue(keepsMoving(horse(false)));
        assertTrue(keepsMoving(ridden));
    }

    @Test
    void happyGhastIsFasterAndStopsWhenHarnessed() {
        AttributeSupplier.Builder attributes = HappyGhast.createAttributes();
        assertEquals(0.075, attributes.getValue(Attributes.FLYING_SPEED));
        assertEquals(0.075, attributes.getValue(Attributes.MOVEMENT_SPEED));
        config.preventMountWandering = true;
        HappyGhast ghast = new HappyGhast(null, overworld);
        ghast.setBodyArmor(true);
        // With body armor set, the ghast stops only while preventMountWandering is true; a ghast
        // without armor is not checked.
        assertFalse(keepsMoving(ghast));
        config.preventMountWandering = false;
        assertTrue(keepsMoving(ghast));
    }

    @Test
    void nightVisionKeepsDarknessAwayOnlyWithWardenChanges() {
        MobEffectInstance darkness = new MobEffectInstance(DARKNESS, 260, 0);
        Player player = new Player(overworld);
        config.wardenChanges = true;
        player.addEffect(new MobEffectInstance(NIGHT_VISION, 3600, 0));
        // With wardenChanges on, the player holding night vision refuses darkness, so addEffect
        // returns false, while a fresh player takes it; with the switch off the same player takes
        // it.
        assertFalse(player.addEffect(darkness));
        assertTrue(new Player(overworld).addEffect(darkness));
        config.wardenChanges = false;
        assertTrue(player.addEffect(darkness));
    }

    @Test
    void wardenMaxHealthIs100WithWardenChanges() {
        config.wardenChanges = true;
        assertEquals(100.0F, new Warden(null, overworld).getMaxHealth());
        config.wardenChanges = false;
        assertEquals(500.0F, new Warden(null, overworld).getMaxHealth());
    }

    @Test
    void wardenBossBarShowsItsHealthToPlayersWithin64Blocks() {
        config.wardenChanges = true;
        Warden warden = new Warden(null, overworld);
        ServerPlayer near = new ServerPlayer(overworld);
        ServerPlayer far = new ServerPlayer(overworld);
        // Near at 64 blocks from the origin gets the bar and far at 65 does not, so 64 itself is
        // in range.
        near.setPos(0, 0, 64);
        far.setPos(65, 0, 0);
        warden.hurt(new DamageSource(), 25);
        warden.tick();
        // getBossBars returns a copy, but bar is the event object, so its player set can be
        // watched as near moves.
        ServerBossEvent bar = near.getBossBars().iterator().next();
        // 25 damage out of 100 max health leaves 75, so progress is 75 / 100 = 0.75.
        assertEquals(0.75F, bar.getProgress());
        assertEquals(Set.of(near), Set.copyOf(bar.getPlayers()));
        // Moving near to 65 empties the bar's players; later, turning wardenChanges off removes
        // the bar from near entirely.
        near.setPos(0, 0, 65);
        warden.tick();
        assertTrue(bar.getPlayers().isEmpty());
        near.setPos(0, 0, 0);
        warden.tick();
        config.wardenChanges = false;
        warden.tick();
        assertTrue(near.getBossBars().isEmpty());
        config.wardenChanges = true;
        // Switched back on for one tick, then discarded: after the next tick near again has no
        // boss bar.
        warden.tick();
        warden.discard();
        warden.tick();
        assertTrue(near.getBossBars().isEmpty());
    }

    @Test
    void totemSavesWithTheGameEffectsCurseOrNotAtAllByMode() {
        // VANILLA checks only which effects exist; HARD checks the exact instances and nothing
        // else; HARDCORE leaves none.
        assertEquals(Set.of(ABSORPTION, REGENERATION, FIRE_RESISTANCE),
                effectsAfterLethalHit(TotemMode.VANILLA).keySet());
        assertEquals(Set.of(new MobEffectInstance(WEAKNESS, 3600, 0), new MobEffectInstance(SLOWNESS, 3600, 1)),
                Set.copyOf(effectsAfterLethalHit(TotemMode.HARD).values()));
        assertTrue(effectsAfterLethalHit(TotemMode.HARDCORE).isEmpty());
    }

    private Map<MobEffects, MobEffectInstance> effectsAfterLethalHit(VanillaRebalanceConfig.TotemMode mode) {
        config.totemMode = mode;
        Player player = new Player(overworld);
        player.setTotemInHand(true);
        player.hurt(new DamageSource(), 30);
        // A 30-point hit with a totem in hand leaves survivors at exactly 1.0 health, while
        // HARDCORE lets the player reach 0.0.
        assertEquals(mode == TotemMode.HARDCORE ? 0.0F : 1.0F, player.getHealth());
        // Enum values are distinct, so toMap never meets a duplicate key.
        return Arrays.stream(MobEffects.values()).filter(player::hasEffect).collect(Collectors.toMap(e -> e, player::getEffect));
    }

    private static Player glider(Level level) {
        Player player = new Player(level);
        player.setFallFlying(true);
        return player;
    }

    private AbstractHorse horse(boolean tamed) {
        AbstractHorse horse = new AbstractHorse(null, overworld) {};
        horse.setTamed(tamed);
        horse.setSaddled(true);
        return horse;
    }

    /**
     * Sets a path toward (10, 64, 10) at speed 1.0 and ticks once, so a mob whose tick stops
     * navigation returns false.
     */
    private static boolean keepsMoving(Mob mob) {
        mob.getNavigation().moveTo(10, 64, 10, 1.0);
        mob.tick();
        return mob.getNavigation().isInProgress();
    }

    private static boolean remembersWalkTargetAfterTick(Camel camel) {
        // The memory is set before every tick, so the camel test's second check does not see the
        // first check's clearing.
        camel.getBrain().setMemory(MemoryModuleType.WALK_TARGET, "oasis");
        camel.tick();
        return camel.getBrain().hasMemoryValue(MemoryModuleType.WALK_TARGET);
    }
}
