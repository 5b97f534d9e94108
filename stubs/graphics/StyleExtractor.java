// Stand-in for androidx.core's font style extractor (package-private there).
package graphics;

public interface StyleExtractor {
    int getWeight(Object entry);

    boolean isItalic(Object entry);
}
