package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * Holds a shared {@code Escaper} that replaces the characters {@code ", ', &, <, >} with their
 * HTML entities.
 */
@GwtCompatible
public final class HtmlEscapers {

  private static final Escaper HTML_ESCAPER =
      UnicodeEscapers.builder()
          .addEscape('"', "&quot;")
          .addEscape('\'', "&#39;")
          .addEscape('&', "&amp;")
          .addEscape('<', "&lt;")
          .addEscape('>', "&gt;")
          .build();

  private HtmlEscapers() {}

  /** Returns the shared HTML escaper. */
  public static Escaper getHtmlEscaper() {
    return HTML_ESCAPER;
  }
}
