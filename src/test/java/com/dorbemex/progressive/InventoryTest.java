/*
 * Checks stage-based stack limits on the player's inventory: trimming of oversized stacks on the
 * 20th tick, where carried excess goes, pickup into the unlocked extra rows, dropping of those
 * rows on death, and the limit at each stage.
 */
package com.dorbemex.progressive;

import static org.junit.jupiter.api.Assertions.*;

import com.dorbemex.progressive.logic.StackLimits;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.stats.Stats;
import net.minecraft.world.Container;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

class InventoryTest extends GameTest {

    private Inventory inventory() {
        return player.m_150109_();
    }

    private Container extra() {
        return data(player).getExtra();
    }

    @Test
    void stacksAboveTheLimitAreTrimmedEveryTwentyTicks() {
        stage(1);
        inventory().f_35974_.set(0, stack(Items.f_41905_, 300));
        // Stage 1 allows 128 of this item; the 300 survive 19 ticks, then the 20th trims the slot
        // to 128 and drops the other 172.
        ticks(19);
        assertEquals(300, inventory().m_8020_(0).m_41613_());
        ticks(1);
        assertEquals(128, inventory().m_8020_(0).m_41613_());
        assertEquals(172, dropped(Items.f_41905_));
    }

    @Test
    void carriedExcessGoesBackFirstAndCreativeAndSpectatorDropNothing() {
        stage(1);
        player.f_36096_.setCarried(stack(Items.f_41905_, 300));
        ticks(20);
        // The carried 300 is cut to 128, and the 172 excess goes back into slots 0 and 1 as 128
        // and 44.
        assertEquals(List.of(128, 128, 44), List.of(player.f_36096_.m_142621_().m_41613_(),
                inventory().m_8020_(0).m_41613_(), inventory().m_8020_(1).m_41613_()));
        // Index 0 of this list reads back as slot 40. In creative it is still trimmed to 128 with
        // nothing dropped; in spectator it stays at 300.
        player.gameMode = GameType.CREATIVE;
        inventory().f_35976_.set(0, stack(Items.f_41905_, 300));
        ticks(20);
        assertEquals(128, inventory().m_8020_(40).m_41613_());
        player.gameMode = GameType.SPECTATOR;
        inventory().f_35976_.set(0, stack(Items.f_41905_, 300));
        ticks(20);
        assertEquals(300, inventory().m_8020_(40).m_41613_());
        assertEquals(0, dropped(Items.f_41905_));
    }

    @Test
    void pickupFillsVanillaSlotsThenUnlockedRows() {
        stage(2);
        IntStream.range(0, 36).forEach(i -> inventory().f_35974_.set(i, stack(Items.DIRT, 1)));
        ItemEntity item = new ItemEntity(player.m_9236_(), stack(Items.f_41905_, 600));
        player.m_9236_().entities.add(item);
        // A pickup delay of 1 blocks the first touch until one tick has passed.
        item.pickupDelay = 1;
        item.playerTouch(player);
        assertEquals(600, item.m_32055_().m_41613_());
        ticks(1);
        item.playerTouch(player);
        // With all 36 slots full and 256 allowed at stage 2, the 600 split as 256, 256 and 88.
        assertEquals(List.of(256, 256, 88, 0), IntStream.range(0, 4).mapToObj(i -> extra().m_8020_(i).m_41613_()).toList());
        assertFalse(player.m_9236_().entities.contains(item));
        item = new ItemEntity(player.m_9236_(), stack(Items.f_41905_, 5000));
        item.playerTouch(player);
        // Two rows give 18 extra slots of 256, or 4608 in all. With 600 already in, 4008 of the
        // 5000 are taken and 992 stay on the ground, while the pickup statistic counts 4608.
        assertEquals(5000 - (18 * 256 - 600), item.m_32055_().m_41613_());
        assertEquals(18 * 256, player.stats.get(Stats.f_12984_.m_12902_(Items.f_41905_)));
        assertTrue(extra().m_8020_(18).m_41619_());
        assertTrue(IntStream.range(36, 41).allMatch(i -> inventory().m_8020_(i).m_41619_()));
    }

    @Test
    void deathDropsTheExtraRowsUnlessKeepInventory() {
        stage(3);
        extra().m_6836_(26, stack(Items.f_41905_, 200));
        player.die(new DamageSource(null));
        assertEquals(200, dropped(Items.f_41905_));
        player = server.respawn(player);
        extra().m_6836_(0, stack(Items.DIRT, 9));
        server.gameRules.set(GameRules.f_46133_, true);
        player.die(new DamageSource(null));
        player = server.respawn(player);
        server.gameRules.set(GameRules.f_46133_, false);
        assertEquals(0, dropped(Items.DIRT));
        assertEquals(9, extra().m_8020_(0).m_41613_());
    }

    @Test
    void limitsFollowTheStageAndKeepMaximumOneItems() {
        for (int stage = 0; stage <= 3; stage++) {
            data(player).setStage(stage);
            assertEquals(List.of(16 << stage, 1), List.of(StackLimits.limitFor(player, stack(Items.f_42584_, 1)),
                    StackLimits.limitFor(player, stack(Items.f_42390_, 1))));
        }
    }
}
