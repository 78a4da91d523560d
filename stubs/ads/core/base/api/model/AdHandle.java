// Stand-in for ads.core.base.api.model.AdHandle (an ad SDK's handle of one loaded ad, which no registry serves): AdStateFlags only keeps it.
package ads.core.base.api.model;

public class AdHandle {
}
