// Stand-in for Bukkit's FileConfiguration: values by dotted path, else from the jar's defaults.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {

    private final Object values;
    private final Object defaults;

    public FileConfiguration(Object values, Object defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    private Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object node, String path) {
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    /**
     * Returns itself; Bukkit returns a separate options object.
     */
    public FileConfiguration options() {
        return this;
    }

    // Nothing here saves the config, so there is nothing to copy the defaults into.
    public FileConfiguration copyDefaults(boolean copy) {
        return this;
    }
}
