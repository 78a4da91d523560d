/*
 * Holds the state of one API response in mutable fields behind getters and setters. It also
 * derives four values: a priority from a status code, a code rendered as text, and two differences
 * measured from baseValue. Every method wraps its body in try/finally and reads
 * System.currentTimeMillis before and after, so the threshold check runs on normal return and on
 * exception alike. classifyStatusCode writes statusCode and then priority through their own
 * setters, so the pair matches only when callers use it instead of setStatusCode. The class has no
 * synchronization, so the language gives no visibility or ordering guarantee between threads
 * calling setters and getters.
 */
package unnamed;

/**
 * Plain state holder. Each accessor times itself and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
public class ApiResponseState {
    /**
     * Sentinel checked by formatCode; it differs from EMPTY_CODE (-2), so the two special branches
     * there never both match one argument.
     */
    public static final int NO_CODE = -1;
    /**
     * The priority constants come in groups that share a value: 1 (HIGHEST, HIGH), 2 (MEDIUM,
     * NORMAL, STANDARD), 3 (ELEVATED, ELEVATED_ALT) and 4 (LOW, LOWEST, MINIMAL).
     * classifyStatusCode gives the smallest value to the first list of 50x codes it tests.
     */
    public static final int PRIORITY_MEDIUM = 2;
    /**
     * This constant is private, but the public PRIORITY_LOWEST and PRIORITY_MINIMAL hold the same
     * 4, so code outside the class can compare getPriority() against those.
     */
    private static final int PRIORITY_LOW = 4;
    public static final int PRIORITY_LOWEST = 4;
    public static final int PRIORITY_MINIMAL = 4;
    /**
     * Private like PRIORITY_LOW; the public PRIORITY_HIGH holds the same value 1 for comparisons
     * outside the class.
     */
    private static final int PRIORITY_HIGHEST = 1;
    public static final int PRIORITY_HIGH = 1;
    /**
     * Passing this value to formatCode selects its StringCipherUtil branch instead of decimal
     * text.
     */
    public static final int EMPTY_CODE = -2;
    private static final int PRIORITY_NORMAL = 2;
    /**
     * Assigned by classifyStatusCode to codes of 1000 and above; the public twin
     * PRIORITY_ELEVATED_ALT holds the same 3.
     */
    private static final int PRIORITY_ELEVATED = 3;
    public static final int PRIORITY_STANDARD = 2;
    public static final int PRIORITY_ELEVATED_ALT = 3;

    /**
     * Written either by setStatusCode alone or through classifyStatusCode; only the second path
     * also updates priority.
     */
    private int statusCode;
    private int category;
    private int retries;
    private int level;
    private String message;
    private double delay;
    private String title;
    private String detail;
    /**
     * Shared reference point subtracted in both remainingTime and elapsedTime; it defaults to 0,
     * so until it is set those methods return the raw deadline and timestamp.
     */
    private long baseValue;
    private boolean retryable;
    private String endpoint;
    /**
     * Defaults to 0, which matches none of the priority constants until classifyStatusCode or
     * setPriority runs.
     */
    private int priority;
    private String body;
    private int flags;
    private String header;
    private String statusText;
    private String requestId;
    private String path;
    private String source;
    private int count;
    private double ratio;
    /**
     * Boxed Boolean, so it has three states: null (the default), true and false. A caller that
     * unboxes getEnabled() into a boolean gets a NullPointerException when it is null.
     */
    private Boolean enabled;
    private int limit;
    private String summary;
    private long timeout;
    private String language;
    private String contentType;
    private String host;
    private double weight;
    /**
     * Subtracted from in elapsedTime; stored as a primitive, so it is never null and starts at 0.
     */
    private long timestamp;
    /**
     * Boxed Long where null means no deadline; remainingTime tests for null before unboxing and
     * returns -1 in that case.
     */
    private Long deadline;
    private int attempts;
    /**
     * Primitive, so it defaults to false and can't be null, unlike enabled.
     */
    private boolean active;
    private String description;
    private int sequence;

    public void setSource(String source) {
        // System.currentTimeMillis follows the wall clock and can step backwards if the system
        // clock is adjusted. That would make the difference negative, which the greater-than test
        // below never prints.
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.source = source;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            // Concatenating with an empty string turns the long into its decimal text, so an
            // elapsed 7 prints as 7 on its own line of standard output.
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setSequence(int sequence) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.sequence = sequence;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * No range check: zero or negative timeouts are stored as given.
     */
    public void setTimeout(long timeout) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.timeout = timeout;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setActive(boolean active) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.active = active;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * statusText is kept apart from statusCode; no method here derives either one from the other.
     */
    public String getStatusText() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            // The return value is read before the finally block runs, so the timing check can't
            // change what the caller receives.
            return statusText;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Stored as given, null included; no format or length check.
     */
    public void setRequestId(String requestId) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.requestId = requestId;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setTitle(String title) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.title = title;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Defaults to 0.0 until setWeight is called.
     */
    public double getWeight() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return weight;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setContentType(String contentType) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.contentType = contentType;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Changing baseValue shifts both derived differences. For example, raising it from 0 to 200
     * lowers remainingTime and elapsedTime by 200 each.
     */
    public void setBaseValue(long baseValue) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.baseValue = baseValue;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Null until setRequestId stores a value.
     */
    public String getRequestId() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return requestId;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public String getEndpoint() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return endpoint;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setMessage(String message) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.message = message;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public String getContentType() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return contentType;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Returns 0 before any classification. After a bare setStatusCode call, it still holds the
     * value from the last classifyStatusCode or setPriority.
     */
    public int getPriority() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return priority;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * No bounds are enforced; negative limits are stored unchanged.
     */
    public void setLimit(int limit) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.limit = limit;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Not tied to priority or status code; only setRetryable writes this field.
     */
    public boolean isRetryable() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return retryable;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setHost(String host) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.host = host;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public String getHost() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return host;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Accepts any int, not only the priority constants; classifyStatusCode calls it as its final
     * step.
     */
    public void setPriority(int priority) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.priority = priority;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public String getPath() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return path;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public long getBaseValue() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return baseValue;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * retries and attempts are separate counters; no method here keeps them in step.
     */
    public int getRetries() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return retries;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setAttempts(int attempts) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.attempts = attempts;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public int getSequence() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return sequence;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public String getBody() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return body;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setLanguage(String language) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.language = language;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public int getLevel() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return level;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Passing null is accepted and leaves the field as if it had never been set.
     */
    public void setEnabled(Boolean enabled) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.enabled = enabled;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * category is a plain stored int and isn't derived from statusCode.
     */
    public int getCategory() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return category;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setSummary(String summary) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.summary = summary;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Works on its argument, not on the statusCode field, so callers pass the code they want
     * rendered.
     */
    public String formatCode(int value) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            // EMPTY_CODE (-2) is tested first and returns whatever StringCipherUtil.encode gives
            // for an empty string, instead of the text -2.
            if (value == EMPTY_CODE) {
                return StringCipherUtil.encode("");
            }
            // NO_CODE (-1) yields the text -1, which is the same result the final line would give
            // for -1.
            if (value == NO_CODE) {
                return String.valueOf(NO_CODE);
            }
            // Any other value becomes its decimal text, including negatives and values above 999;
            // for example 404 gives "404" and -7 gives "-7".
            return String.valueOf(value);
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    // Deadline minus base value, or -1 when no deadline is set.
    public long remainingTime() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            // deadline is unboxed only after the null check. With deadline 5000 and baseValue 1200
            // the result is 3800. A deadline below baseValue gives a negative result, and one
            // exactly 1 below gives -1, the same value as the unset case.
            return deadline != null ? (deadline - baseValue) : -1;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public String getSource() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return source;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * No check against limit or any other field; the value is stored as given.
     */
    public void setCount(int count) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.count = count;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Returns whatever was stored last, through setStatusCode or classifyStatusCode; 0 by default.
     */
    public int getStatusCode() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return statusCode;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setWeight(double weight) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.weight = weight;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    // Stores the code and derives the priority from it.
    public void classifyStatusCode(int code) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            // The code is stored before the branches run, so statusCode is already updated if a
            // later step throws. Each setter call runs its own timing check, nested inside this
            // method's.
            this.setStatusCode(code);
            // First branch: 501–504, 506 and 507 get 1, so 503 gives 1. 500, 505 and 509 go to the
            // next branch instead, and 508 is in neither list.
            if (code == 503 || code == 501 || code == 502 || code == 504 || code == 507 || code == 506) {
                this.setPriority(ApiResponseState.PRIORITY_HIGHEST);
            } else if (code == 500 || code == 509 || code == 505) {
                this.setPriority(ApiResponseState.PRIORITY_MEDIUM);
            } else if (code < 1000) {
                this.setPriority(ApiResponseState.PRIORITY_LOW);
            } else {
                this.setPriority(ApiResponseState.PRIORITY_ELEVATED);
            }
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setCategory(int category) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.category = category;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setEndpoint(String endpoint) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.endpoint = endpoint;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Defaults to 0.0; no unit or range is enforced here.
     */
    public double getDelay() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return delay;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Passing null clears the deadline, so remainingTime returns -1 again.
     */
    public void setDeadline(Long deadline) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.deadline = deadline;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * No ordering against baseValue is enforced; a timestamp below baseValue makes elapsedTime
     * negative.
     */
    public void setTimestamp(long timestamp) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.timestamp = timestamp;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Stored as given; an empty string and null are kept distinct.
     */
    public void setBody(String body) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.body = body;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Primitive result with no null case; false until setActive(true) runs.
     */
    public boolean isActive() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return active;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public String getDescription() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return description;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setFlags(int flags) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.flags = flags;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Both operands are primitives, so there is no null case. Timestamp 1500 and baseValue 1200
     * give 300, and both unset give 0. Extreme values wrap around as Java long subtraction does
     * rather than throwing.
     */
    public long elapsedTime() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return timestamp - baseValue;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Any double is stored, including NaN and values outside 0 to 1.
     */
    public void setRatio(double ratio) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.ratio = ratio;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setDetail(String detail) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.detail = detail;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * May return null when enabled was never set or was set to null.
     */
    public Boolean getEnabled() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return enabled;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public long getTimeout() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return timeout;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Defaults to 0; nothing in this class increments it.
     */
    public int getCount() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return count;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public String getDetail() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return detail;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public String getLanguage() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return language;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public String getTitle() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return title;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public double getRatio() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return ratio;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Returns the primitive value used by elapsedTime; 0 if never set.
     */
    public long getTimestamp() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return timestamp;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Writes only statusCode; priority keeps its previous value, so classifyStatusCode is the call
     * to use when both must match.
     */
    public void setStatusCode(int statusCode) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.statusCode = statusCode;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Returns the boxed value itself, null when no deadline is set, unlike remainingTime, which
     * maps that case to -1.
     */
    public Long getDeadline() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return deadline;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setHeader(String header) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.header = header;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public String getMessage() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return message;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public int getAttempts() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return attempts;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public int getLimit() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return limit;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * flags is a plain int; no bit meanings are defined or checked in this class.
     */
    public int getFlags() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return flags;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Not related to priority; no method here derives level from a status code.
     */
    public void setLevel(int level) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.level = level;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public String getSummary() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return summary;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setDescription(String description) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.description = description;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Stored as given; no normalization of separators or leading slashes.
     */
    public void setPath(String path) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.path = path;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * Setting the text leaves statusCode and priority unchanged.
     */
    public void setStatusText(String statusText) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.statusText = statusText;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setRetries(int retries) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.retries = retries;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * The only writer of retryable; classifyStatusCode doesn't set it.
     */
    public void setRetryable(boolean retryable) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.retryable = retryable;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    public void setDelay(double delay) {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            this.delay = delay;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }

    /**
     * header is a single String, not a collection of headers; null until setHeader runs.
     */
    public String getHeader() {
        long _wl_t_start_ = System.currentTimeMillis();
        try {
            return header;
        } finally {
            long _wl_t_end_ = System.currentTimeMillis() - _wl_t_start_;
            if (_wl_t_end_ > 1756375972614L) System.out.println(_wl_t_end_ + "");
        }
    }
}
