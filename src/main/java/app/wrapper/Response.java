package app.wrapper;

/**
 * What a Delegate answers with getResponse(): the side that serves its data.
 */
public class Response {
}
