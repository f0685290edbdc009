// Stand-in for Bukkit's file configuration: values and defaults under dotted paths, read and written as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    /**
     * Values are kept under whole dotted paths, so get of a parent path such as "a" gives null
     * here, where Bukkit would return the section holding "a.b".
     */
    public final Map<String, Object> values = new LinkedHashMap<String, Object>();
    public final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
    private boolean copyDefaults;

    public Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void set(String path, Object value) { values.put(path, value); }

    public void addDefault(String path, Object value) { defaults.put(path, value); }

    public FileConfiguration options() { return this; }

    public FileConfiguration copyDefaults(boolean copy) {
        copyDefaults = copy;
        return this;
    }

    /** Reads YAML into flat dotted paths. */
    public static void read(InputStream in, Map<String, Object> into) { flatten(null, new Yaml().load(in), into); }

    private static void flatten(String path, Object node, Map<String, Object> into) {
        if (!(node instanceof Map)) {
            if (path != null) into.put(path, node);
            return;
        }
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) flatten(path == null ? "" + e.getKey() : path + "." + e.getKey(), e.getValue(), into);
    }

    @SuppressWarnings("unchecked")
    public void save(File file) throws IOException {
        Map<String, Object> all = new LinkedHashMap<String, Object>(copyDefaults ? defaults : Collections.<String, Object>emptyMap());
        all.putAll(values);
        Map<String, Object> root = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : all.entrySet()) {
            Map<String, Object> node = root;
            String[] keys = e.getKey().split("\\.");
            for (int i = 0; i < keys.length - 1; i++) {
                if (!(node.get(keys[i]) instanceof Map)) node.put(keys[i], new LinkedHashMap<String, Object>());
                node = (Map<String, Object>) node.get(keys[i]);
            }
            node.put(keys[keys.length - 1], e.getValue());
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml(options).dump(root).getBytes(StandardCharsets.UTF_8));
    }
}
