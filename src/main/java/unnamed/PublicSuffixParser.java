/*
 * Turns a compact text encoding of a label tree into an immutable map from joined names to
 * PublicSuffixType. Each label is read reversed and pushed onto a stack of segments. When a label
 * ends in '!', '?', ':' or ',', the whole stack is joined into a name and recorded with the type
 * coded by that character. Labels not ending in '?' or ',' are followed by children, which are
 * parsed recursively until a '?' or ',' closes them; the label is then popped.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableMap;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.Deque;

@GwtCompatible
public final class PublicSuffixParser {

    private static final LabelJoiner LABEL_JOINER = LabelJoiner.on("");

    // Parses one label and its nested children; returns the number of characters consumed.
    private static int parseLabels(
        Deque<CharSequence> segments,
        CharSequence raw,
        int offset,
        ImmutableMap.Builder<String, PublicSuffixType> outcomes
    ) {
        final int length = raw.length();
        char ch = 0;
        int end;

        // Stops at the first delimiter or at end of input; ch keeps the last character read, so
        // input that ends without a delimiter records nothing.
        for (end = offset; end < length; end++) {
            ch = raw.charAt(end);
            if (ch == '&' || ch == '?' || ch == '!' || ch == ':' || ch == ',') {
                break;
            }
        }

        // Deque.push adds at the head and iteration runs head first, so the joined name lists the
        // deepest label before its parents.
        segments.push(reverse2(raw.subSequence(offset, end)));

        if (ch == '!' || ch == '?' || ch == ':' || ch == ',') {
            String merged = LABEL_JOINER.join(segments);
            if (merged.length() > 0) {
                outcomes.put(merged, PublicSuffixType.fromCode(ch));
            }
        }

        // Steps past the delimiter. For "ab!cd??" at offset 0, the scan stops at 2 on '!'; the
        // child call at 3 consumes "cd?" and returns 3, so end becomes 6; the '?' there is taken,
        // and 7 is returned.
        end++;

        if (ch != '?' && ch != ',') {
            while (end < length) {
                end += parseLabels(segments, raw, end, outcomes);
                if (raw.charAt(end) == '?' || raw.charAt(end) == ',') {
                    end++;
                    break;
                }
            }
        }

        // Popping restores the stack, so sibling labels join with the same parents.
        segments.pop();
        return end - offset;
    }

    private static CharSequence reverse2(CharSequence input) {
        return new StringBuilder(input).reverse();
    }

    public static ImmutableMap<String, PublicSuffixType> parseSuffixTypes(CharSequence data) {
        ImmutableMap.Builder<String, PublicSuffixType> builder = ImmutableMap.builder();
        int limit = data.length();
        int index = 0;

        while (index < limit) {
            // Each top-level label starts with a fresh stack.
            index += parseLabels(LabelStackFactory.newStack(), data, index, builder);
        }

        return builder.build();
    }
}
