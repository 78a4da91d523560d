package unnamed;

/** Turns a request's or response's text into its coded form (JsonResponseHandler's encryptor and decryptor). */
public interface Crypto {
    String transform(String text);
}
