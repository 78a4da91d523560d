package unnamed;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.transport.RefSpec;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.util.FS;

/**
 * Typed getters for values of a {@link Config}.
 */
public interface ConfigReader {

    /**
     * Read a path setting.
     * <p>
     * {@code "~/"} is expanded to the value of {@link FileResolver2#getHome()}.
     * <p>
     * All other paths are resolved against {@code local}.
     *
     * @param cfg         configuration to read.
     * @param section     section of the configuration to read.
     * @param subsection  subsection of the configuration to read;
     *                    {@code null} to read from top-level of section.
     * @param name        name of the setting.
     * @param resolver    file resolver used to build the resulting path
     * @param local       directory that paths not starting with {@code "~/"}
     *                    are resolved against
     * @param defaultPath
     * @return the requested value, or {@code defaultPath}.
     */
    default Path resolvePath(Config cfg,
                             String section, String subsection, String name,
                             @NonNull FS resolver, File local, Path defaultPath) {
        String path = cfg.getString(section, subsection, name);
        if (path == null) {
            return defaultPath;
        }

        if (path.startsWith("~/")) {
            return resolver.resolve(resolver.userHome(), path.substring(2)).toPath();
        }
        return resolver.resolve(local, path).toPath();
    }

    /**
     * Get an integer value from the configuration.
     *
     * @param cfg          configuration to read.
     * @param section      section of the configuration to read.
     * @param subsection   subsection of the configuration to read; {@code null} to
     *                     read from top-level of section.
     * @param name         name of the setting.
     * @param defaultValue default to return the caller if the setting was not
     *                     specified in the configuration.
     * @return the requested value, or {@code defaultValue}.
     */
    int getInt(Config cfg, String section, String subsection,
               String name, int defaultValue);

    /**
     * Get a long value from the configuration.
     *
     * @param cfg          configuration to read.
     * @param section      section of the configuration to read.
     * @param subsection   subsection of the configuration to read; {@code null} to
     *                     read from top-level of section.
     * @param name         name of the setting.
     * @param defaultValue default to return the caller if the setting was not
     *                     specified in the configuration.
     * @return the requested value, or {@code defaultValue}.
     */
    long getLong(Config cfg, String section, String subsection,
                 String name, long defaultValue);

    /**
     * Get a boolean value from the configuration.
     *
     * @param cfg          configuration to read.
     * @param section      section of the configuration to read.
     * @param subsection   subsection of the configuration to read; {@code null} to
     *                     read from top-level of section.
     * @param name         name of the setting.
     * @param defaultValue default to return the caller if the setting was not
     *                     specified in the configuration.
     * @return the requested value, or {@code defaultValue}.
     */
    boolean getBoolean(Config cfg, String section, String subsection, String name,
                       boolean defaultValue);

    /**
     * Parse an enumeration from the configuration.
     *
     * @param <T>          type of enumeration to parse.
     * @param cfg          configuration to read.
     * @param values       the possible values.
     * @param section      section of the configuration to read.
     * @param subsection   subsection of the configuration to read; {@code null} to
     *                     read from top-level of section.
     * @param name         name of the setting.
     * @param defaultValue default to return the caller if the setting was not
     *                     specified in the configuration.
     * @return the requested value, or {@code defaultValue}.
     */
    <T extends Enum<?>> T getEnum(Config cfg, T[] values, String section,
                                  String subsection, String name, T defaultValue);

    /**
     * Obtain an integer from the configuration, expressed in terms of a unit.
     *
     * @param cfg          configuration to read.
     * @param section      section of the configuration to read.
     * @param subsection   subsection of the configuration to read; {@code null} to
     *                     read from top-level of section.
     * @param name         name of the setting.
     * @param defaultValue default value
     * @param units        the units of time.
     * @return the requested value, or {@code defaultValue}.
     */
    long getTimeInUnit(Config cfg, String section, String subsection, String name, long defaultValue,
                       TimeUnit units);

    /**
     * Obtain a list of {@link RefSpec}s from a configuration.
     *
     * @param cfg        configuration to read.
     * @param section    section of the configuration to read.
     * @param subsection subsection of the configuration to read; {@code null} to
     *                   read from top-level of section.
     * @param name       name of the setting.
     * @return the requested value.
     */
    @NonNull
    List<RefSpec> getRefSpecs(Config cfg, String section, String subsection,
                              String name);
}
