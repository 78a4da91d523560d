package unnamed;

public interface Provider2 {
    Session getDelegate();
}
