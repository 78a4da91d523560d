/*
 * Holds an immutable description of one fetch: wanted object ids and ref names, thin-pack and tag
 * flags, filter refs and client capabilities, with haves, shallows, depth, limits and filter mode
 * handed to FetchRequestBase. Instances are assembled through the mutable nested Builder, reached
 * by builder(), whose add and set methods chain and whose build() passes its collections to the
 * constructor. The getters return the stored lists as they are.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;

public final
class FetchRequest
        extends
            FetchRequestBase
{
    /**
     * Kept in the order added, duplicates included, unlike the haves and shallows the builder
     * collects in sets.
     */
    private final
    List<ObjectId> wants;
    private final
    List<String> wantRefs;
    private final
    boolean thinPack;
    @NonNull
    private final
    List<String> filters;
    private final
    boolean includeTags;
    @NonNull
    private final
    List<String> clientCapabilities;
    
    /**
     * filterList goes to the superclass, while filters is a separate list stored here; wants and
     * wantRefs are stored without a copy, so later additions to the builder lists they came from
     * still show through getWants and getWantRefs.
     */
    public FetchRequest(@NonNull final List<ObjectId> wants, @NonNull final List<String> wantRefs, @NonNull final Set<ObjectId> haves, @NonNull final Set<ObjectId> shallows, final int maxCount, @NonNull final List<String> filterList, final int depth, @NonNull final FilterMode mode, final boolean thinPack, @NonNull final Set<String> capabilities, @Nullable final String prefix, @NonNull final List<String> filters, final boolean includeTags, @NonNull final List<String> clientCapabilities) {
        super(haves, depth, shallows, mode, capabilities, maxCount, filterList, prefix);
        this.wants = Objects.requireNonNull(wants);
        this.wantRefs = Objects.requireNonNull(wantRefs);
        this.thinPack = thinPack;
        this.filters = Objects.requireNonNull(filters);
        this.includeTags = includeTags;
        this.clientCapabilities = clientCapabilities;
    }
    
    /**
     * The new builder starts empty: no wants or haves, mode NONE, depth and maxCount 0, and both
     * flags false.
     */
    public static Builder builder() {
        return new Builder(null);
    }
    
    @NonNull
    public List<ObjectId> getWants() {
        return this.wants;
    }
    
    @NonNull
    public List<String> getWantRefs() {
        return this.wantRefs;
    }
    
    public boolean getIncludeTags() {
        return this.includeTags;
    }
    
    public boolean getThinPack() {
        return this.thinPack;
    }
    
    @NonNull
    public List<String> getFilters() {
        return this.filters;
    }
    
    @NonNull
    public List<String> getClientCapabilities() {
        return this.clientCapabilities;
    }
    
    /**
     * Collects request fields in public mutable fields and chaining setters; requests built twice
     * from one builder share its wants and wantRefs lists.
     */
    public static final
    class Builder {
        @Nullable
        public
        String prefix;
        public
        boolean includeTags;
        public
        boolean thinPack;
        public
        int depth;
        public
        int maxCount;
        public final
        List<ObjectId> wants;
        public final
        List<String> wantRefs;
        public final
        Set<ObjectId> haves;
        public final
        Set<ObjectId> shallows;
        public final
        List<String> filterList;
        public final
        Set<String> capabilities;
        public
        FilterMode mode;
        public final
        List<String> filterRefs;
        public final
        List<String> clientCapabilities;
        
        /**
         * Gives mode a non-null starting value, and setMode rejects null with a
         * NullPointerException.
         */
        private Builder() {
            this.wants = new ArrayList<>();
            this.wantRefs = new ArrayList<>();
            this.haves = new HashSet<>();
            this.shallows = new HashSet<>();
            this.filterList = new ArrayList<>();
            this.capabilities = new HashSet<>();
            this.mode = FilterMode.NONE;
            this.filterRefs = new ArrayList<>();
            this.clientCapabilities = new ArrayList<>();
        }
        
        public Builder addCapability(final String s) {
            this.capabilities.add(s);
            return this;
        }
        
        public int getDepth() {
            return this.depth;
        }
        
        /**
         * Filter refs end up as getFilters() on the built request, separate from the filter
         * strings added by addFilter, which go to FetchRequestBase.
         */
        public Builder addFilterRef(@NonNull final String s) {
            this.filterRefs.add(s);
            return this;
        }
        
        public Builder setMaxCount(final int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
        
        public Builder setPrefix(@Nullable final String prefix) {
            this.prefix = prefix;
            return this;
        }
        
        /**
         * Thin pack can only be turned off again by writing the public field.
         */
        public Builder enableThinPack() {
            this.thinPack = true;
            return this;
        }
        
        public Builder setMode(@NonNull final FilterMode mode) {
            this.mode = Objects.requireNonNull(mode);
            return this;
        }
        
        public Builder setDepth(final int depth) {
            this.depth = depth;
            return this;
        }
        
        /**
         * Looks only at entries from addFilter; refs from addFilterRef don't count.
         */
        public boolean hasFilters() {
            return !this.filterList.isEmpty();
        }
        
        public int getMaxCount() {
            return this.maxCount;
        }
        
        public Builder setIncludeTags(final boolean includeTags) {
            this.includeTags = includeTags;
            return this;
        }
        
        public Builder addFilter(final String s) {
            this.filterList.add(s);
            return this;
        }
        
        /**
         * Haves, shallows and capabilities are sets, so adding the same value twice keeps one
         * copy.
         */
        public Builder addHave(final ObjectId objectId) {
            this.haves.add(objectId);
            return this;
        }
        
        public Builder addShallow(final ObjectId objectId) {
            this.shallows.add(objectId);
            return this;
        }
        
        public Builder addClientCapability(@NonNull final String s) {
            this.clientCapabilities.add(s);
            return this;
        }
        
        public Builder addWant(final ObjectId objectId) {
            this.wants.add(objectId);
            return this;
        }
        
        public Builder addWantRef(final String s) {
            this.wantRefs.add(s);
            return this;
        }
        
        /**
         * Only filterRefs and clientCapabilities are wrapped read-only here; the other collections
         * are passed as the builder holds them.
         */
        public FetchRequest build() {
            return new FetchRequest(this.wants, this.wantRefs, this.haves, this.shallows, this.maxCount, this.filterList, this.depth, this.mode, this.thinPack, this.capabilities, this.prefix, Collections.unmodifiableList(this.filterRefs), this.includeTags, Collections.unmodifiableList(this.clientCapabilities));
        }
        
        // The argument is ignored; used by FetchRequest.builder().
        public Builder(final Builder other) {
            this();
        }
    }
}
