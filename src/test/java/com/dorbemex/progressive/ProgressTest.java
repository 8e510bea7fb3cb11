/*
 * Checks the player's progress: that it is kept across logout and respawn, sent to the client on
 * login, respawn and dimension change, advanced only by boss kills in order, and read or set by
 * the command within its range and permission.
 */
package com.dorbemex.progressive;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ProgressTest extends GameTest {

    private void kill(EntityType<Mob> boss) {
        // Damage from the test player credits the kill to that player.
        new Mob(boss, player.m_9236_()).die(new DamageSource(player));
    }

    private MutableComponent lastMessage() {
        return (MutableComponent) player.messages.get(player.messages.size() - 1);
    }

    private List<Boolean> advancements() {
        return List.of("kill_ender_dragon", "kill_wither", "kill_warden").stream().map(name -> player.m_8960_().isDone(
                server.m_129889_().m_136041_(new ResourceLocation(ProgressiveInventoryMod.MODID, name)))).toList();
    }

    @Test
    void progressIsSavedWithThePlayerAndCopiedOnRespawn() {
        String name = player.m_7755_().getString();
        data(player).setStage(2);
        data(player).getExtra().m_6836_(10, stack(Items.f_41905_, 300));
        server.logout(player);
        // Logging in under the same name must bring back stage 2 and the 300 in extra slot 10, and
        // respawn must copy both.
        player = server.login(name);
        player = server.respawn(player);
        assertEquals(2, data(player).getStage());
        assertEquals(300, data(player).getExtra().m_8020_(10).m_41613_());
    }

    @Test
    void clientGetsTheStageOnLoginRespawnAndDimensionChange() {
        // mc.f_91074_ is the client's player, whose stage comes from the sync packets.
        data(player).setStage(3);
        player = server.respawn(player);
        assertEquals(3, data(mc.f_91074_).getStage());
        data(player).setStage(1);
        server.changeDimension(player, new ResourceLocation("the_nether"));
        assertEquals(1, data(mc.f_91074_).getStage());
        String name = player.m_7755_().getString();
        server.logout(player);
        player = server.login(name);
        assertEquals(1, data(mc.f_91074_).getStage());
    }

    @Test
    void bossesCountOnlyInOrder() {
        // Killing the last boss first is refused. In the order below, each kill raises the stage
        // by one, ending at 3 with all three advancements done and the unlock message last.
        kill(EntityType.f_217015_);
        assertEquals("[MKF] Defeat the previous boss first.", lastMessage().getString());
        kill(EntityType.f_20565_);
        kill(EntityType.f_20496_);
        kill(EntityType.f_217015_);
        assertEquals(3, data(player).getStage());
        assertEquals(3, data(mc.f_91074_).getStage());
        assertEquals(List.of(true, true, true), advancements());
        assertEquals("The Conquest of the Underground World", player.messages.get(player.messages.size() - 2).getString());
        assertEquals("Inventory row 3 unlocked. Press E to see it.", lastMessage().getString());
        // A repeated kill gives a gray notice; after invalidateCaps, the same kill gives a red
        // message.
        kill(EntityType.f_20565_);
        assertEquals("[MKF] This advancement was already completed.", lastMessage().getString());
        assertTrue(lastMessage().style.contains(ChatFormatting.GRAY));
        player.invalidateCaps();
        kill(EntityType.f_20565_);
        assertTrue(lastMessage().style.contains(ChatFormatting.RED));
    }

    @Test
    void commandReportsAndSetsTheStage() {
        // Lowering from 3 to 1 keeps only the first row: the 5 and 7 in slots 9 and 26 drop as 12,
        // the dirt in slot 8 stays, and the later advancements are revoked.
        stage(3);
        assertEquals(3, server.runCommand(player, "/mkfprogress"));
        data(player).getExtra().m_6836_(8, stack(Items.DIRT, 3));
        data(player).getExtra().m_6836_(9, stack(Items.f_41905_, 5));
        data(player).getExtra().m_6836_(26, stack(Items.f_41905_, 7));
        stage(1);
        assertEquals(1, data(mc.f_91074_).getStage());
        assertEquals(12, dropped(Items.f_41905_));
        assertEquals(0, dropped(Items.DIRT));
        assertEquals(List.of(true, false, false), advancements());
        // Stage 5 and permission level 0 both return 0 and leave the stage at 1.
        assertEquals(0, server.runCommand(player, "/mkfprogress 5"));
        player.permissionLevel = 0;
        assertEquals(0, server.runCommand(player, "/mkfprogress"));
        assertTrue(lastMessage().style.contains(ChatFormatting.RED));
        assertEquals(1, data(player).getStage());
    }
}
