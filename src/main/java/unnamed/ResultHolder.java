package unnamed;

/** A finished result that may hold the throwable it failed with (ResultUtils). */
public interface ResultHolder {
    Throwable getThrowable();
}
