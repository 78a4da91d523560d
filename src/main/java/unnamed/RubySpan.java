/*
 * Immutable language-feature span holding ruby annotation text and an integer position for it.
 */
package unnamed;

import com.google.android.exoplayer2.text.span.LanguageFeatureSpan;

public final class RubySpan implements LanguageFeatureSpan {
  public final String rubyText;
  public final int position;

  public RubySpan(String rubyText, int position) {
    this.rubyText = rubyText;
    this.position = position;
  }
}
