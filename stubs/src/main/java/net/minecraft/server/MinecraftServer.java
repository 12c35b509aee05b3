// Stand-in for Minecraft's MinecraftServer: only its identity is used.
package net.minecraft.server;

public class MinecraftServer {
}
