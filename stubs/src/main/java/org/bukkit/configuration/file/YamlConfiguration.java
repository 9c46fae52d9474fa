// Stand-in for the Bukkit API: a YAML file read and written through SnakeYAML, with dotted paths
// into nested sections and an optional set of defaults behind it.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> root = new LinkedHashMap<String, Object>();
    private YamlConfiguration defaults;
    private boolean copyDefaults;

    public void load(File file) throws IOException {
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            load(reader);
        }
    }

    public void load(Reader reader) {
        Map<String, Object> loaded = new Yaml().load(reader);
        root = loaded == null ? new LinkedHashMap<String, Object>() : loaded;
    }

    /** Writes the values, and with copyDefaults(true) the defaults that they lack, to the file. */
    public void save(File file) throws IOException {
        if (copyDefaults && defaults != null)
            copyMissing(defaults.root, root);
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
            new Yaml(options).dump(root, writer);
        }
    }

    @SuppressWarnings("unchecked")
    private static void copyMissing(Map<String, Object> from, Map<String, Object> to) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object have = to.get(entry.getKey());
            if (have instanceof Map && entry.getValue() instanceof Map)
                copyMissing((Map<String, Object>) entry.getValue(), (Map<String, Object>) have);
            else if (have == null)
                to.put(entry.getKey(), entry.getValue());
        }
    }

    public void setDefaults(YamlConfiguration defaults) {this.defaults = defaults;}

    /** The options are the file's own: copyDefaults is all there is to set. */
    public YamlConfiguration options() {return this;}

    public YamlConfiguration copyDefaults(boolean copy) {
        copyDefaults = copy;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++)
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
        // Bukkit's set removes the key when the value is null; here the null is stored, and save
        // writes it out.
        section.put(keys[keys.length - 1], value);
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\."))
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
