// Stand-in for com.ctetin.expandabletextviewlibrary.app.LinkType (the expandable text view library, which no registry serves): the kind of a link in the text.
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
}
