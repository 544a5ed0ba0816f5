/*
 * Gives chest rewards: every static command runs for the player, then a random number of dynamic
 * rewards is drawn by weight. setUpChest parses the dynamic entries and caches the weights, their
 * total and the reward count range, so it must run before openedChest. openedChest then dispatches
 * console commands, sends messages and takes one item from the player's main hand.
 */
package xyz.renvatix.crystalchest.managers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import xyz.renvatix.crystalchest.CrystalChest;

public class ChestManager {

    public CrystalChest plugin;
    public ChestManager(CrystalChest pl) {
        plugin = pl;
    }

    public List<String> dynamicRewardsList;

    public void setUpChest() {
        dynamicRewardsList = plugin.getConfig().getStringList("rewards.dynamic.commands");
        total = 0;
        dynamicOdds = new ArrayList<>();
        maxRewards = plugin.getConfig().getInt("rewards.dynamic.maximumRewards");
        minRewards = plugin.getConfig().getInt("rewards.dynamic.minimumRewards");
        // With minimum 1 and maximum 3, possibles is 2 and the later draw adds 0 to 2, giving 1 to
        // 3 rewards; a maximum below the minimum makes nextInt throw.
        possibles = maxRewards - minRewards;
        String[] split = new String[0];
        // Each entry has the form command/message/weight
        for (int i = 0; i < dynamicRewardsList.size(); i++) {
            split = dynamicRewardsList.get(i).split("/");
            // The weight must parse as an integer and each entry needs at least three parts, or
            // setup throws.
            total += Integer.valueOf(split[2]);
            dynamicOdds.add(split[2]);
        }
    }

    int total;
    ArrayList<String> dynamicOdds;
    int maxRewards;
    int minRewards;
    int possibles;

    public void openedChest(Player p) {
        if (!p.hasPermission("crystalchest.open")) { return; }
        plugin.sendMessage(p, ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("openedChest")));
        if (!plugin.getConfig().getStringList("rewards.static.commands").isEmpty()) {
            for (int i = 0; i < plugin.getConfig().getStringList("rewards.static.commands").size(); i++) {
                Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), plugin.getConfig().getStringList("rewards.static.commands").get(i).replaceAll("%player%", p.getName()));
            }
        }
        Random r = new Random();
        int numChance = r.nextInt(possibles+1);
        int amount = minRewards + numChance;
        int roll;
        int num;
        int weightSum;
        String[] split = new String[0];
        // With a total weight of 0, no dynamic reward is drawn.
        for (int given = 0; given < amount && total > 0; ) {
            r = new Random();
            // Weighted pick: the first reward whose cumulative weight exceeds the roll
            roll = r.nextInt(total);
            num = 0;
            weightSum = 0;
            for (int i = 0; i < dynamicOdds.size(); i++) {
                weightSum += Integer.valueOf(dynamicOdds.get(i));
                // With weights 5, 3, 2 the total is 10; a roll of 6 passes the sum 5 but not 8, so
                // the reward at index 1 is picked.
                if (weightSum > roll) {
                    num = i;
                    break;
                }
            }
            split = dynamicRewardsList.get(num).split("/");
            given++;
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), split[0].replaceAll("%player%", p.getName()));
            plugin.sendMessage(p, split[1]);
            if (given == amount) { break; }
        }
        // One item is removed from the held stack, which the click listener has matched to the
        // full key; a single item leaves the hand empty.
        if (p.getInventory().getItemInMainHand().getAmount() > 1) {
            ItemStack item = p.getInventory().getItemInMainHand();
            item.setAmount(item.getAmount() - 1);
            p.getInventory().setItemInMainHand(item);
        } else {
            p.getInventory().setItemInMainHand(null);
        }
    }
}
