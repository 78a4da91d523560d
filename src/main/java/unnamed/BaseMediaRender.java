package unnamed;

/**
 * Base of the renders that put an ad's media into the banner area of a template.
 */
public abstract class BaseMediaRender implements AdListener3 {
}
