/*
 * Shared fixture for the game tests: the server is kept in a static field and reused, while each
 * test logs in a player under a new name and logs it out afterwards. Helpers read a player's
 * progress, set the stage through the command, build stacks, sum dropped items and advance server
 * ticks.
 */
package com.dorbemex.progressive;

import com.dorbemex.progressive.data.ProgressData;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** The game as the stand-in's start runs it: the mod loaded once, one server, a fresh player per test. */
public abstract class GameTest {

    protected static MinecraftServer server;
    private static int players;
    protected final Minecraft mc = Minecraft.m_91087_();
    protected ServerPlayer player;

    @BeforeAll
    static void start() throws Exception {
        ModLoader.load();
        // Only the first test class to start creates the server; later ones reuse it.
        if (server == null) {
            server = new MinecraftServer();
        }
    }

    @BeforeEach
    void login() {
        // The counter yields Player1, Player2 and so on, so each login gets a name no earlier test
        // used.
        player = server.login("Player" + ++players);
        // Cleared so that dropped() counts only what this test drops.
        player.m_9236_().entities.clear();
    }

    @AfterEach
    void logout() {
        server.logout(player);
    }

    protected static ProgressData data(Player player) {
        return ProgressData.get(player).map(data -> data).orElseThrow();
    }

    protected void stage(int stage) {
        server.runCommand(player, "/mkfprogress " + stage);
    }

    protected static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    protected int dropped(Item item) {
        return player.m_9236_().entities.stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == item)
                .mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
    }

    protected void ticks(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
        }
    }
}
