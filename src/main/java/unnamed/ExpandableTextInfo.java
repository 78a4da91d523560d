/*
 * Holds a block of text and the list of links found in it. Each LinkInfo records start and end
 * offsets and a link type, plus either a url or a text and display text, depending on which
 * constructor built it. Both classes are plain mutable holders: nothing checks that offsets fall
 * inside the text or that the list is non-null.
 */
package unnamed;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

import java.util.List;

public class ExpandableTextInfo {
    private String text;
    /**
     * Null until setLinks is called.
     */
    private List<LinkInfo> links;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<LinkInfo> getLinks() {
        return links;
    }

    public void setLinks(List<LinkInfo> links) {
        this.links = links;
    }

    /**
     * 链接相关信息
     */
    public static class LinkInfo {
        private int start;
        private int end;
        private String url;
        private String text;
        private String displayText;
        private LinkType linkType;

        /**
         * Used for url links; text and displayText stay null.
         */
        public LinkInfo(int start, int end, String url, LinkType linkType) {
            this.start = start;
            this.end = end;
            this.url = url;
            this.linkType = linkType;
        }
        /**
         * Used for links shown with their own label; url stays null until setUrl is called.
         */
        public LinkInfo(int start, int end, String text, String displayText, LinkType linkType) {
            this.start = start;
            this.end = end;
            this.text = text;
            this.displayText = displayText;
            this.linkType = linkType;
        }
        public int getStart() {
            return start;
        }

        public void setLinkType(LinkType linkType) {
            this.linkType = linkType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getDisplayText() {
            return displayText;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public String getEnd() {
            return text;
        }

        /**
         * Returns the same field as getStart.
         */
        public int getStartIndex() {
            return start;
        }

        public LinkType getLinkType() {
            return linkType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }
    }
}
