// Stand-in for com.kwad.components.core.request.model.a_2 (the Kuaishou SDK's request model, under the name the project's files give it; no registry serves it).
package com.kwad.components.core.request.model;

public class a_2 {
}
