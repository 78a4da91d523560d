/*
 * Holds a slot's settings as public mutable fields: an id, an optional size, one option entry, and
 * three lists. The lists start empty and are final, so their contents can change but the list
 * references cannot.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class SlotConfig {
  public String slotId;

  /**
   * May be null, so readers must check it before using value.
   */
  @Nullable public SizeInfo size;

  public OptionEntry option;
  @NonNull public final List<ComponentInfo> components = new ArrayList<>();
  @NonNull public final List<FlagEntry> flags = new ArrayList<>();
  @NonNull public final List<KeyValue> pairs = new ArrayList<>();
  public static final class SizeInfo {
    public int value;
  }

  public static final class OptionEntry {
    public String name;
    public boolean enabled;
  }

  public static final class ComponentInfo {
    public int priority;
    public String label;
    public int flags;

	/**
	 * Bit 16, the value 65536.
	 */
	private final static int FLAG_EXTRA = 1 << 16;
    /**
     * Only bit 16 is tested, so flags 0x10003 gives true and 0x0003 gives false.
     */
    public boolean hasExtraFlag() {
      return (flags & FLAG_EXTRA) != 0;
    }
  }

  public static final class FlagEntry {
    public String name;
    public boolean enabled;
  }

  public static final class KeyValue {
    public String key;
    public String value;
  }
}
