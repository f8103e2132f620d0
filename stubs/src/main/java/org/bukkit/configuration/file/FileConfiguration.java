// Stand-in for the Bukkit API: top-level settings from config.yml, or the jar's until saved.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values;
	private final File file;

	public FileConfiguration(File file) {
		this.file = file;
		try (InputStream in = file.exists() ? Files.newInputStream(file.toPath()) : getClass().getResourceAsStream("/config.yml")) {
			values = new Yaml().load(in);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		((List<?>) values.getOrDefault(path, list)).forEach(value -> list.add(String.valueOf(value)));
		return list;
	}

	public int getInt(String path) {
		// A value that is not a number throws ClassCastException here, whereas Bukkit's getInt
		// returns the default 0.
		return ((Number) values.getOrDefault(path, 0)).intValue();
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save() {
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), new Yaml().dump(values));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

}
