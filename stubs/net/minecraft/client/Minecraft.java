/*
 * Stand-in for Minecraft's client, not the game: the newest one is the client, and the thread that
 * made it the client thread.
 */
package net.minecraft.client;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.level.Level;

public class Minecraft {

    private static Minecraft instance;
    private final Thread thread = Thread.currentThread();
    private final SoundManager soundManager = new SoundManager();
    public Level f_91073_;
    public boolean paused;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public boolean m_91104_() { return paused; }

    public boolean m_18695_() { return Thread.currentThread() == thread; }

    public SoundManager m_91106_() { return soundManager; }
}
