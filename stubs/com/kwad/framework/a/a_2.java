// Stand-in for com.kwad.framework.a.a_2 (the Kuaishou SDK's build flags, under the name the project's files give it; no registry serves it): oy is the debug flag.
package com.kwad.framework.a;

public final class a_2 {
    public static boolean oy = false;

    private a_2() {
    }
}
