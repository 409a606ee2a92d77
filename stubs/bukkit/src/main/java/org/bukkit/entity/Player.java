/* Part of the server stand-in (stubs/bukkit): the Bukkit 1.8.8 API members that Essentials calls. */
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Bukkit's Player takes most of these, such as getLocation, getHealth and teleport, from entity
 * supertypes, and also extends OfflinePlayer; here Player declares them itself.
 */
public interface Player extends HumanEntity, CommandSender {
	UUID getUniqueId();

	InetSocketAddress getAddress();

	boolean isBanned();

	void kickPlayer(String message);

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	double getHealth();

	void setHealth(double health);

	double getMaxHealth();

	int getFoodLevel();

	void setFoodLevel(int value);

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	boolean isFlying();

	void setFlying(boolean value);

	float getWalkSpeed();

	void setWalkSpeed(float value);

	int getLevel();

	void giveExpLevels(int amount);

	int getExpToLevel();

	void hidePlayer(Player player);

	void showPlayer(Player player);

	boolean canSee(Player player);

	void playSound(Location location, Sound sound, float volume, float pitch);
}
