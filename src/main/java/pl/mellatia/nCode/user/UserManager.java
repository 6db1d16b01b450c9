/*
 * Holds every player's redeemed codes in one static map shared by all instances, keyed by UUID,
 * with codes compared ignoring case and added in lowercase.
 */
package pl.mellatia.nCode.user;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;

public class UserManager {

    @Getter
    private static Map<UUID, List<String>> codes = new HashMap<>();

    public List<String> getCodes(UUID uuid) {
        // A player with no entry gets a fresh empty list that is not put in the map, so adding to
        // it changes nothing.
        return codes.getOrDefault(uuid, new ArrayList<>());
    }

    public boolean addCode(UUID uuid, String code) {
        List<String> userCodes = codes.computeIfAbsent(uuid, k -> new ArrayList<>());
        if (userCodes.stream().anyMatch(cd -> cd.equalsIgnoreCase(code))) return false;
        return userCodes.add(code.toLowerCase());
    }

    public boolean isUsed(UUID uuid, String code) {
        if (codes.get(uuid) == null) return false;
        return codes.get(uuid).stream().anyMatch(cd -> cd.equalsIgnoreCase(code));
    }

    public boolean removeCode(UUID uuid, String code) {
        if (!isUsed(uuid, code)) return false;
        codes.get(uuid).removeIf(cd -> cd.equalsIgnoreCase(code));
        // The entry is dropped once its list is empty, so a missing entry and an empty list mean
        // the same thing.
        if (codes.get(uuid).isEmpty()) codes.remove(uuid);
        return true;
    }
}
