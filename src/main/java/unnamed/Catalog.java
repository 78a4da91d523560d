/*
 * Models a three-level tree of plain data. A Catalog holds two lists of Group2; each Group2 holds
 * a title, a label, a rank and a list of Section; each Section holds three ints, a list of Measure
 * and a list of string labels; each Measure holds four numbers. Equality and hashing run down the
 * whole tree, because the list fields delegate to their elements' equals and hashCode. Every
 * accessor and override brackets its work with two clock reads and prints the elapsed time only
 * when it passes a fixed threshold; the value returned does not depend on that check. Setters
 * store the given references, so callers and the tree share the same lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. Both list fields stay null until their setters are called, and equals,
 * hashCode and toString all accept null lists.
 */
public class Catalog
{
    public static final int DEFAULT_LIMIT = 5;
    public static final int MIN_COUNT = 2;
    /**
     * Compared before secondaryGroups in equals, so a mismatch here ends the comparison without
     * looking at the secondary list.
     */
    private ArrayList<Group2> primaryGroups;
    private ArrayList<Group2> secondaryGroups;

    /**
     * Returns true for a Catalog or any subclass instance. equals calls it on the other object
     * rather than on this, so a subclass that overrides canEqual to refuse plain Catalogs keeps
     * equality symmetric.
     */
    public boolean canEqual(Object other)
    {
        // Timing wrapper repeated in every method: two currentTimeMillis reads around the work,
        // with a print only when the difference exceeds the constant. The result is computed
        // before the second read, so this block never changes the value returned.
        long start_ = System.currentTimeMillis();
        boolean ret = other instanceof Catalog;
        long end_ = System.currentTimeMillis();
        long delta_ = end_ - start_;
        if (delta_ > 1756375972474L)
        {
            System.out.println(delta_ + "");
        }
        return ret;
    }

    @Override
    public boolean equals(Object o)
    {
        long start_ = System.currentTimeMillis();
        if (o == this)
        {
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return true;
        }
        if (!(o instanceof Catalog))
        {
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return false;
        }
        final Catalog other = (Catalog) o;
        // Called on other with this as the argument. A Catalog subclass that narrows canEqual can
        // then reject a base Catalog even when this side's instanceof test passed.
        if (!other.canEqual((Object) this))
        {
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return false;
        }
        final Object this$primaryGroups = this.getPrimaryGroups();
        final Object other$primaryGroups = other.getPrimaryGroups();
        // Both null counts as equal, and one null counts as unequal. Otherwise ArrayList.equals
        // compares size and then each Group2 pair in order, so the same groups in a different
        // order are unequal.
        if (this$primaryGroups == null ? other$primaryGroups != null : !this$primaryGroups.equals(other$primaryGroups))
        {
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return false;
        }
        // Reached only when the primary lists matched, with the same null rules.
        final Object this$secondaryGroups = this.getSecondaryGroups();
        final Object other$secondaryGroups = other.getSecondaryGroups();
        if (this$secondaryGroups == null ? other$secondaryGroups != null : !this$secondaryGroups.equals(other$secondaryGroups))
        {
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return false;
        }
        long end_ = System.currentTimeMillis();
        long delta_ = end_ - start_;
        if (delta_ > 1756375972474L)
        {
            System.out.println(delta_ + "");
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        long start_ = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final Object $primaryGroups = this.getPrimaryGroups();
        // ArrayList.hashCode combines each Group2's hashCode in list order, so the whole subtree
        // feeds this value.
        result = result * PRIME + ($primaryGroups == null ? 43 : $primaryGroups.hashCode());
        final Object $secondaryGroups = this.getSecondaryGroups();
        result = result * PRIME + ($secondaryGroups == null ? 43 : $secondaryGroups.hashCode());
        long end_ = System.currentTimeMillis();
        long delta_ = end_ - start_;
        if (delta_ > 1756375972474L)
        {
            System.out.println(delta_ + "");
        }
        return result;
    }

    @Override
    public String toString()
    {
        long start_ = System.currentTimeMillis();
        // String concatenation turns a null list into "null". Non-null lists print each element
        // through its own toString, so the output nests down to Measure. The encode results are
        // placed between the fields as returned.
        String ret = StringCipherUtil.encode("") + this.getPrimaryGroups() + StringCipherUtil.encode("") + this.getSecondaryGroups() + StringCipherUtil.encode("");
        long end_ = System.currentTimeMillis();
        long delta_ = end_ - start_;
        if (delta_ > 1756375972474L)
        {
            System.out.println(delta_ + "");
        }
        return ret;
    }

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to it alter this
     * Catalog's equals and hashCode results.
     */
    public ArrayList<Group2> getSecondaryGroups()
    {
        long start_ = System.currentTimeMillis();
        ArrayList<Group2> ret = this.secondaryGroups;
        long end_ = System.currentTimeMillis();
        long delta_ = end_ - start_;
        if (delta_ > 1756375972474L)
        {
            System.out.println(delta_ + "");
        }
        return ret;
    }

    /**
     * Same live-reference behaviour as getSecondaryGroups.
     */
    public ArrayList<Group2> getPrimaryGroups()
    {
        long start_ = System.currentTimeMillis();
        ArrayList<Group2> ret = this.primaryGroups;
        long end_ = System.currentTimeMillis();
        long delta_ = end_ - start_;
        if (delta_ > 1756375972474L)
        {
            System.out.println(delta_ + "");
        }
        return ret;
    }

    /**
     * Keeps the caller's list by reference. Null is accepted and later treated as equal only to
     * another null.
     */
    public void setPrimaryGroups(ArrayList<Group2> primaryGroups)
    {
        long start_ = System.currentTimeMillis();
        this.primaryGroups = primaryGroups;
        long end_ = System.currentTimeMillis();
        long delta_ = end_ - start_;
        if (delta_ > 1756375972474L)
        {
            System.out.println(delta_ + "");
        }
    }

    /**
     * Same by-reference storage as setPrimaryGroups.
     */
    public void setSecondaryGroups(ArrayList<Group2> secondaryGroups)
    {
        long start_ = System.currentTimeMillis();
        this.secondaryGroups = secondaryGroups;
        long end_ = System.currentTimeMillis();
        long delta_ = end_ - start_;
        if (delta_ > 1756375972474L)
        {
            System.out.println(delta_ + "");
        }
    }

    /**
     * Leaf of the tree. It is not final, so it uses the canEqual handshake in equals like Catalog
     * does.
     */
    public static class Measure
    {
        private int width;
        private int height;
        /**
         * The only floating-point field. equals and hashCode both go through its bit pattern, so
         * they agree on NaN and signed zero.
         */
        private double ratio;
        private int depth;

        /**
         * Accepts a Measure or any subclass. equals calls it on the other side for symmetry with
         * subclasses.
         */
        public boolean canEqual(Object other)
        {
            long start_ = System.currentTimeMillis();
            boolean ret = other instanceof Measure;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        public void setWidth(int width)
        {
            long start_ = System.currentTimeMillis();
            this.width = width;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
        }

        @Override
        public boolean equals(Object o)
        {
            long start_ = System.currentTimeMillis();
            if (o == this)
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return true;
            }
            if (!(o instanceof Measure))
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            final Measure other = (Measure) o;
            if (!other.canEqual((Object) this))
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            if (this.getWidth() != other.getWidth())
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            if (this.getHeight() != other.getHeight())
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            // Double.compare treats NaN as equal to NaN, and 0.0 as different from -0.0. That
            // matches the doubleToLongBits step in hashCode, which an == test would not.
            if (Double.compare(this.getRatio(), other.getRatio()) != 0)
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            if (this.getDepth() != other.getDepth())
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            long start_ = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getWidth();
            result = result * PRIME + this.getHeight();
            // Takes the raw 64-bit IEEE pattern, so values that Double.compare calls equal always
            // produce the same bits here.
            final long $ratio = Double.doubleToLongBits(this.getRatio());
            // Folds the 64 bits into an int by XORing the high half into the low half and dropping
            // the rest, so both halves affect the hash.
            result = result * PRIME + (int) ($ratio >>> 32 ^ $ratio);
            result = result * PRIME + this.getDepth();
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return result;
        }

        @Override
        public String toString()
        {
            long start_ = System.currentTimeMillis();
            // Prints the four fields in the same order equals compares them, with encode results
            // between them.
            String ret = StringCipherUtil.encode("") + this.getWidth() + StringCipherUtil.encode("") + this.getHeight() + StringCipherUtil.encode("") + this.getRatio() + StringCipherUtil.encode("") + this.getDepth() + StringCipherUtil.encode("");
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        public int getHeight()
        {
            long start_ = System.currentTimeMillis();
            int ret = this.height;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        public void setHeight(int height)
        {
            long start_ = System.currentTimeMillis();
            this.height = height;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
        }

        public int getWidth()
        {
            long start_ = System.currentTimeMillis();
            int ret = this.width;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        public int getDepth()
        {
            long start_ = System.currentTimeMillis();
            int ret = this.depth;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        /**
         * Returns the stored double unchanged, including NaN or negative zero if one was set.
         */
        public double getRatio()
        {
            long start_ = System.currentTimeMillis();
            double ret = this.ratio;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        public void setDepth(int depth)
        {
            long start_ = System.currentTimeMillis();
            this.depth = depth;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
        }

        /**
         * Accepts any double. NaN stored here still compares equal to another NaN in equals.
         */
        public void setRatio(double ratio)
        {
            long start_ = System.currentTimeMillis();
            this.ratio = ratio;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
        }
    }

    /**
     * Middle level of the tree. Being final, it cannot be subclassed, so equals uses a plain
     * instanceof test without a canEqual handshake.
     */
    public static final class Section
    {
        /**
         * start, count and end are independent ints. The setters accept any value, and nothing
         * here checks how the three relate.
         */
        private int start;
        private int count;
        private int end;
        /**
         * Compared element by element through Measure.equals, so the order of measures matters for
         * equality.
         */
        private ArrayList<Measure> measures;
        private List<String> labels;

        public int getStart()
        {
            long start_ = System.currentTimeMillis();
            int ret = this.start;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        public void setStart(int start)
        {
            long start_ = System.currentTimeMillis();
            this.start = start;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
        }

        @Override
        public boolean equals(Object o)
        {
            long start_ = System.currentTimeMillis();
            if (o == this)
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return true;
            }
            if (!(o instanceof Section))
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            final Section other = (Section) o;
            if (this.getStart() != other.getStart())
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            if (this.getCount() != other.getCount())
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            if (this.getEnd() != other.getEnd())
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            final Object this$measures = this.getMeasures();
            final Object other$measures = other.getMeasures();
            // A null list equals only a null list. Otherwise ArrayList.equals checks size and then
            // each Measure pair in order.
            if (this$measures == null ? other$measures != null : !this$measures.equals(other$measures))
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            final Object this$labels = this.getLabels();
            final Object other$labels = other.getLabels();
            // Declared as List, so the contract of List.equals applies: any two lists with equal
            // strings in the same order match, even if they are different List types.
            if (this$labels == null ? other$labels != null : !this$labels.equals(other$labels))
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            long start_ = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getStart();
            result = result * PRIME + this.getCount();
            result = result * PRIME + this.getEnd();
            final Object $measures = this.getMeasures();
            result = result * PRIME + ($measures == null ? 43 : $measures.hashCode());
            final Object $labels = this.getLabels();
            result = result * PRIME + ($labels == null ? 43 : $labels.hashCode());
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return result;
        }

        @Override
        public String toString()
        {
            long start_ = System.currentTimeMillis();
            // Field order matches equals. A null measures or labels list prints as "null".
            String ret = StringCipherUtil.encode("") + this.getStart() + StringCipherUtil.encode("") + this.getCount() + StringCipherUtil.encode("") + this.getEnd() + StringCipherUtil.encode("") + this.getMeasures() + StringCipherUtil.encode("") + this.getLabels() + StringCipherUtil.encode("");
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        public void setEnd(int end)
        {
            long start_ = System.currentTimeMillis();
            this.end = end;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
        }

        /**
         * Returns the live list. Adding a Measure through it changes this Section's equality and
         * hash, and so the enclosing Group2's and Catalog's.
         */
        public ArrayList<Measure> getMeasures()
        {
            long start_ = System.currentTimeMillis();
            ArrayList<Measure> ret = this.measures;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        /**
         * Stores whatever List implementation is passed. A null is allowed and matches only
         * another null in equals.
         */
        public void setLabels(List<String> labels)
        {
            long start_ = System.currentTimeMillis();
            this.labels = labels;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
        }

        public List<String> getLabels()
        {
            long start_ = System.currentTimeMillis();
            List<String> ret = this.labels;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        public int getCount()
        {
            long start_ = System.currentTimeMillis();
            int ret = this.count;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        public int getEnd()
        {
            long start_ = System.currentTimeMillis();
            int ret = this.end;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        /**
         * Stored by reference without copying. The same list may therefore be shared by several
         * Sections.
         */
        public void setMeasures(ArrayList<Measure> measures)
        {
            long start_ = System.currentTimeMillis();
            this.measures = measures;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
        }

        public void setCount(int count)
        {
            long start_ = System.currentTimeMillis();
            this.count = count;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
        }
    }

    /**
     * Final, like Section, so equals relies on instanceof alone. It sits between Catalog and
     * Section in the tree.
     */
    public static final class Group2
    {
        private String title;
        private String label;
        private int rank;
        /**
         * Holds the child Sections. Their order affects equality and the hash through
         * ArrayList.equals and ArrayList.hashCode.
         */
        private ArrayList<Section> sections;

        public ArrayList<Section> getSections()
        {
            long start_ = System.currentTimeMillis();
            ArrayList<Section> ret = this.sections;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        public void setRank(int rank)
        {
            long start_ = System.currentTimeMillis();
            this.rank = rank;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
        }

        @Override
        public boolean equals(Object o)
        {
            long start_ = System.currentTimeMillis();
            if (o == this)
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return true;
            }
            if (!(o instanceof Group2))
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            final Group2 other = (Group2) o;
            if (this.getRank() != other.getRank())
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            final Object this$sections = this.getSections();
            final Object other$sections = other.getSections();
            if (this$sections == null ? other$sections != null : !this$sections.equals(other$sections))
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            final Object this$title = this.getTitle();
            final Object other$title = other.getTitle();
            // Null-safe String comparison: two null titles are equal, and otherwise String.equals
            // compares characters exactly, with case counting.
            if (this$title == null ? other$title != null : !this$title.equals(other$title))
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            final Object this$label = this.getLabel();
            final Object other$label = other.getLabel();
            // Same null-safe rule for label. It is the last field checked before returning true.
            if (this$label == null ? other$label != null : !this$label.equals(other$label))
            {
                long end_ = System.currentTimeMillis();
                long delta_ = end_ - start_;
                if (delta_ > 1756375972474L)
                {
                    System.out.println(delta_ + "");
                }
                return false;
            }
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            long start_ = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getRank();
            final Object $sections = this.getSections();
            result = result * PRIME + ($sections == null ? 43 : $sections.hashCode());
            final Object $title = this.getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            final Object $label = this.getLabel();
            result = result * PRIME + ($label == null ? 43 : $label.hashCode());
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return result;
        }

        @Override
        public String toString()
        {
            long start_ = System.currentTimeMillis();
            // Puts sections first here, though equals compares rank first. The output order does
            // not affect equality.
            String ret = StringCipherUtil.encode("") + this.getSections() + StringCipherUtil.encode("") + this.getRank() + StringCipherUtil.encode("") + this.getTitle() + StringCipherUtil.encode("") + this.getLabel() + StringCipherUtil.encode("");
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        public String getTitle()
        {
            long start_ = System.currentTimeMillis();
            String ret = this.title;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        public void setTitle(String title)
        {
            long start_ = System.currentTimeMillis();
            this.title = title;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
        }

        public int getRank()
        {
            long start_ = System.currentTimeMillis();
            int ret = this.rank;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        public String getLabel()
        {
            long start_ = System.currentTimeMillis();
            String ret = this.label;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
            return ret;
        }

        /**
         * Keeps the caller's list by reference. Later changes to it show up in this group's equals
         * and hashCode.
         */
        public void setSections(ArrayList<Section> sections)
        {
            long start_ = System.currentTimeMillis();
            this.sections = sections;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
        }

        /**
         * Any string, including null, is accepted. It takes part in equality and the hash exactly
         * as stored.
         */
        public void setLabel(String label)
        {
            long start_ = System.currentTimeMillis();
            this.label = label;
            long end_ = System.currentTimeMillis();
            long delta_ = end_ - start_;
            if (delta_ > 1756375972474L)
            {
                System.out.println(delta_ + "");
            }
        }
    }
}
