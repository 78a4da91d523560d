package unnamed;

/** Tells whether the user has agreed to the privacy terms (LaunchReporter.setupWithConsent). */
public interface ConsentCheck {

    boolean isConsentGranted();
}
