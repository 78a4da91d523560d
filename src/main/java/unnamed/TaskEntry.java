/*
 * Mutable holder for one task's values: two long timestamps, an index, a priority, three flags, a
 * size, a label, an owner and a count, exposed through getters and setters, with value-based
 * equals, hashCode and toString. Nearly every method wraps its single read or write in the same
 * timing block. That block takes System.currentTimeMillis before and after the work and prints the
 * elapsed milliseconds only when they exceed a fixed threshold; it never changes the value stored
 * or returned. Only active is volatile, so a setActive in one thread is seen by isActive in
 * another without locking. equals and hashCode use the same ten fields and leave count out.
 */
package unnamed;

/**
 * Has no constructor logic, so every field keeps its Java default (0, false or null) until a
 * setter runs.
 */
public class TaskEntry {

    /**
     * 当前任务插入时间
     */
    private long startTime;

    /**
     * 当前任务过期时间
     */
    private long expiry;

    /**
     * 当前任务索引
     */
    private int index;

    /**
     * 当前任务优先级
     */
    private int priority;

    /**
     * 当前任务活跃状态
     */
    private volatile boolean active;

    /**
     * 当前任务可见状态
     */
    private boolean visible;

    /**
     * 当前任务可用状态
     */
    private boolean enabled;

    /**
     * 当前任务长度
     */
    private int size;

    /**
     * 当前任务标签
     */
    private String label;

    /**
     * 当前任务归宿
     */
    private AdPosition owner;
    /**
     * 当前任务次数
     */
    private int count;

    //~ Methods============================================================================================= = = =

    public boolean canEqual(Object o) {
        // Lets a subclass refuse equality. equals asks the other object's canEqual, so both sides
        // must accept each other before any field is compared.
        long s = System.currentTimeMillis();
        boolean result = o instanceof TaskEntry;
        long elapsed = System.currentTimeMillis() - s;
        // The elapsed time is printed only when it passes this fixed threshold. The result is
        // returned either way, so the check never affects the outcome of the method.
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public boolean isVisible() {
        long s = System.currentTimeMillis();
        // The field is read into a local first, so the timing block can finish before the value is
        // returned.
        boolean result = visible;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public long getExpiry() {
        long s = System.currentTimeMillis();
        // Returned exactly as stored; nothing here compares it with startTime or with the clock.
        long result = expiry;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void setSize(int size) {
        long s = System.currentTimeMillis();
        // Stored without any range check, so zero and negative sizes are accepted.
        this.size = size;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
    }

    public void setOwner(AdPosition owner) {
        long s = System.currentTimeMillis();
        // Keeps the given reference, null included; no copy is made here.
        this.owner = owner;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
    }

    public void setActive(boolean active) {
        long s = System.currentTimeMillis();
        // active is the only volatile field, so this write is visible to any thread that later
        // calls isActive, without locking.
        this.active = active;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
    }

    public void setVisible(boolean visible) {
        long s = System.currentTimeMillis();
        // visible is not volatile, so another thread may not see this write without outside
        // synchronization.
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
    }

    @Override public boolean equals(Object o) {
        long s = System.currentTimeMillis();
        // The same instance returns true before any field is read.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        // instanceof is false for null, so null and objects that are not TaskEntry are rejected
        // here.
        if (!(o instanceof TaskEntry)) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        final TaskEntry other = (TaskEntry) o;
        // Asks the other side rather than this one, so a subclass that narrows canEqual keeps
        // equals symmetric.
        if (!other.canEqual((Object) this)) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Primitive fields are compared with != in declaration order, and the first mismatch
        // returns false at once.
        if (this.getStartTime() != other.getStartTime()) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (this.getExpiry() != other.getExpiry()) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (this.getSize() != other.getSize()) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        // Null-safe label check: two null labels match, a null against a non-null does not, and
        // otherwise String.equals decides.
        if (this$label == null ?
            other$label != null :
            !this$label.equals(other$label)) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        final Object this$owner = this.getOwner();
        final Object other$owner = other.getOwner();
        // Owner equality is left to AdPosition's own equals, under the same null rules as label.
        if (this$owner == null ?
            other$owner != null :
            !this$owner.equals(other$owner)) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // count is never consulted, so two entries that differ only in count are equal.
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override public int hashCode() {
        long s = System.currentTimeMillis();
        // Hashes the same ten fields that equals compares, in the same order. It starts at 1, then
        // multiplies by 59 and adds each field's part, letting int overflow wrap.
        final int PRIME = 59;
        int result = 1;
        final long $startTime = this.getStartTime();
        // A long is folded to an int by XOR-ing its high 32 bits into the low ones. For
        // 0x100000001 this gives 1 ^ 0x100000001 = 0x100000000, which casts to 0.
        result = result * PRIME + (int) ($startTime >>> 32 ^ $startTime);
        final long $expiry = this.getExpiry();
        result = result * PRIME + (int) ($expiry >>> 32 ^ $expiry);
        result = result * PRIME + this.getIndex();
        result = result * PRIME + this.getPriority();
        // A boolean adds 79 when true and 97 when false, so flipping a flag changes the hash.
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + this.getSize();
        final Object $label = this.getLabel();
        // A null reference adds 43 instead of calling hashCode. This keeps the method null-safe
        // and agrees with equals treating two nulls as equal.
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $owner = this.getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        long s = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
    }

    public void setLabel(String label) {
        long s = System.currentTimeMillis();
        // Null is allowed, because equals, hashCode and toString all handle a null label.
        this.label = label;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
    }

    public void setIndex(int index) {
        long s = System.currentTimeMillis();
        // Stored as given, with no bounds check.
        this.index = index;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
    }

    @Override public String toString() {
        long s = System.currentTimeMillis();
        // Joins the results of StringCipherUtil.encode with the fields in this order: startTime,
        // expiry, index, priority, label, owner, active, visible, enabled, size. encode runs
        // eleven times per call, and count is not included. A null label or owner appears as null
        // through string concatenation.
        String result = StringCipherUtil.encode("") +
            this.getStartTime() + StringCipherUtil.encode("") + this.getExpiry() + StringCipherUtil.encode("") +
            this.getIndex() + StringCipherUtil.encode("") + this.getPriority() + StringCipherUtil.encode("") +
            this.getLabel() + StringCipherUtil.encode("") + this.getOwner() + StringCipherUtil.encode("") +
            this.isActive() + StringCipherUtil.encode("") + this.isVisible() + StringCipherUtil.encode("") +
            this.isEnabled() + StringCipherUtil.encode("") + this.getSize() + StringCipherUtil.encode("");
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public boolean isActive() {
        long s = System.currentTimeMillis();
        // A plain read of the volatile field, so it sees the latest setActive from any thread.
        boolean result = active;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void setStartTime(long startTime) {
        long s = System.currentTimeMillis();
        // Not checked against expiry; the two timestamps are set independently.
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
    }

    public void setExpiry(long expiry) {
        long s = System.currentTimeMillis();
        this.expiry = expiry;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
    }

    public AdPosition getOwner() {
        long s = System.currentTimeMillis();
        // May be null, either because setOwner was never called or because it was given null.
        AdPosition result = this.owner;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public int getPriority() {
        long s = System.currentTimeMillis();
        // Only stored and returned; nothing in this class orders entries by priority.
        int result = priority;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public int getIndex() {
        long s = System.currentTimeMillis();
        int result = index;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public int getSize() {
        long s = System.currentTimeMillis();
        // Returns the raw int from setSize; it is not derived from label or any other field.
        int result = size;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void setPriority(int priority) {
        long s = System.currentTimeMillis();
        // Any int is accepted, negative values included.
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
    }

    public long getStartTime() {
        long s = System.currentTimeMillis();
        long result = this.startTime;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getLabel() {
        long s = System.currentTimeMillis();
        // Can return null, as equals and hashCode already allow.
        String result = this.label;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public boolean isEnabled() {
        long s = System.currentTimeMillis();
        // Starts as false until setEnabled(true) runs.
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1756375972614L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public int getCount() {
        // Unlike the other accessors, getCount and setCount skip the timing block.
        return count;
    }

    public void setCount(int count) {
        // Changing count alters neither equality nor the hash, so it can be updated while the
        // entry is held in a hash-based collection.
        this.count = count;
    }
}
