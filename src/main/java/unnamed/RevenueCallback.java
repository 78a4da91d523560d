package unnamed;

/**
 * Hears the revenue figure (ARPU) that a RevenueReporter works out.
 */
public interface RevenueCallback {

    void onRevenue(String arpu);
}
