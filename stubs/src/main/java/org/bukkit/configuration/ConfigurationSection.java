// Bukkit stand-in; keys are strings, as on a real server.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {

    protected final Map<String, Object> values = new LinkedHashMap<>();

    public ConfigurationSection(Map<?, ?> map) { map.forEach((key, value) -> values.put(String.valueOf(key), value)); }

    public Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) return values.get(path);
        ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
        return section == null ? null : section.get(path.substring(dot + 1));
    }

    public boolean isSet(String path) { return get(path) != null; }

    /**
     * Ignores deep and gives only top-level keys, unlike Bukkit, which gives nested paths when
     * deep is true.
     */
    public Set<String> getKeys(boolean deep) { return values.keySet(); }

    public boolean isConfigurationSection(String path) { return get(path) instanceof Map; }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> map ? new ConfigurationSection(map) : null;
    }

    public String getString(String path) { return getString(path, null); }

    public String getString(String path, String def) { return isSet(path) ? get(path).toString() : def; }

    public double getDouble(String path, double def) { return get(path) instanceof Number n ? n.doubleValue() : def; }

    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean b ? b : def; }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }
}
