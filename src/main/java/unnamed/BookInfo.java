/*
 * Holds a book's descriptive fields (title, subtitle, author, publisher, ISBN, language, summary,
 * cover image, link, category and page count) behind plain getters and setters. Every accessor
 * wraps its single read or write between two System.currentTimeMillis calls and prints the
 * difference followed by "ms)" when it exceeds the shared limit 1756375972614L. No accessor
 * validates or transforms its argument, so values come back exactly as stored. The class is
 * abstract but declares no abstract methods, and its fields are private, so subclasses reach the
 * data only through these accessors.
 */
package unnamed;

/**
 * Each accessor measures its own duration and prints it
 * when it exceeds a fixed limit.
 */
public abstract class BookInfo {
    /**
     * Returns the stored link, or null if setLink never ran; the timing uses wall-clock
     * milliseconds, so a clock change between the two reads can make elapsedTime negative.
     */
    public String getLink() {
        long startTime = System.currentTimeMillis();
        String result = link;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        // The comparison is strict: an elapsed time exactly equal to the limit prints nothing.
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    /**
     * Returns the category exactly as last passed to setCategory, with no trimming or case
     * folding.
     */
    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String result = category;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    /**
     * The field is copied into a local before the second clock read, so the value returned is the
     * one timed.
     */
    public String getLanguage() {
        long startTime = System.currentTimeMillis();
        String result = language;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    /**
     * Returns 0 until setPages runs, because an int field defaults to zero rather than null.
     */
    public int getPages() {
        long startTime = System.currentTimeMillis();
        int result = pages;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    /**
     * Overwrites any previous category unconditionally; passing null clears it.
     */
    public void setCategory(String category) {
        long startTime = System.currentTimeMillis();
        this.category = category;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Returns the publisher unchanged, or null if none was set.
     */
    public String getPublisher() {
        long startTime = System.currentTimeMillis();
        String result = publisher;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    /**
     * Stores the reference as given; a later setPublisher call replaces it.
     */
    public void setPublisher(String publisher) {
        long startTime = System.currentTimeMillis();
        this.publisher = publisher;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Returns the cover image string untouched; nothing here checks its form.
     */
    public String getCoverImage() {
        long startTime = System.currentTimeMillis();
        String result = coverImage;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    /**
     * The author is a single string, so any list of authors has to be packed into it by the
     * caller.
     */
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String result = author;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    /**
     * Replaces the language; the value is stored as given, with no normalization.
     */
    public void setLanguage(String language) {
        long startTime = System.currentTimeMillis();
        this.language = language;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Stores the author reference directly; null is accepted.
     */
    public void setAuthor(String author) {
        long startTime = System.currentTimeMillis();
        this.author = author;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Sets the title only; subtitle is a separate field and is left unchanged.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * The ISBN is kept as a String, so leading zeros and hyphens are preserved; no checksum is
     * verified.
     */
    public String getIsbn() {
        long startTime = System.currentTimeMillis();
        String result = isbn;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    /**
     * Any int is accepted, including zero and negative counts.
     */
    public void setPages(int pages) {
        long startTime = System.currentTimeMillis();
        this.pages = pages;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Null is allowed and makes getSubtitle return null.
     */
    public void setSubtitle(String subtitle) {
        long startTime = System.currentTimeMillis();
        this.subtitle = subtitle;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Returns the title as stored, or null before setTitle.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    /**
     * The link is stored as plain text; no parsing happens on write.
     */
    public void setLink(String link) {
        long startTime = System.currentTimeMillis();
        this.link = link;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Subtitle is independent of title; setting one never changes the other.
     */
    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        String result = subtitle;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    /**
     * Returns the summary text in full, with no truncation.
     */
    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String result = summary;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
        return result;
    }

    /**
     * Overwrites the summary; repeated calls keep only the last value.
     */
    public void setSummary(String summary) {
        long startTime = System.currentTimeMillis();
        this.summary = summary;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Stores the ISBN string without checking its length or format.
     */
    public void setIsbn(String isbn) {
        long startTime = System.currentTimeMillis();
        this.isbn = isbn;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Replaces the cover image reference; no resource is loaded here.
     */
    public void setCoverImage(String coverImage) {
        long startTime = System.currentTimeMillis();
        this.coverImage = coverImage;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1756375972614L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * No constructor assigns these, so each string stays null until its setter is called.
     */
    private String title;
    private String subtitle;
    private String author;
    private String publisher;
    private String isbn;
    private String language;
    private String summary;
    private String coverImage;
    private String link;
    private String category;
    private int pages;
}
